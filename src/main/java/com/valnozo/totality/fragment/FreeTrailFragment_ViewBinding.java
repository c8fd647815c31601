/*
 * Assigns FreeTrailFragment's email and name fields, title and submit button from the source view
 * by id. Each lookup throws when its view is missing or of another type, with the quoted field
 * name in the message, and unbind leaves the fields as they are.
 */
package com.valnozo.totality.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valnozo.totality.R;

import butterknife.internal.Utils;

public class FreeTrailFragment_ViewBinding implements Unbinder {
  public FreeTrailFragment_ViewBinding(FreeTrailFragment target, View source) {
    target.et_email = Utils.findRequiredViewAsType(source, R.id.et_email, "field \'et_email\'", EditText.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field \'et_name\'", EditText.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field \'tv_title\'", TextView.class);
    target.btn_free_trail = Utils.findRequiredViewAsType(source, R.id.btn_free_trail, "field \'btn_free_trail\'", Button.class);
  }

  public void unbind() {
  }
}

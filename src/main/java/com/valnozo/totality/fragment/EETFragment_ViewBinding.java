/*
 * Assigns EETFragment's title, close icon, list and save button from the source view by id. Each
 * lookup throws if its view is missing or of the wrong type, naming the quoted field, and unbind
 * leaves the fields set.
 */
package com.valnozo.totality.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valnozo.totality.R;

import butterknife.internal.Utils;

public class EETFragment_ViewBinding implements Unbinder {
  public EETFragment_ViewBinding(EETFragment target, View source) {
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field \'tv_title\'", TextView.class);
    target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field \'iv_close\'", ImageView.class);
    target.lv_eet = Utils.findRequiredViewAsType(source, R.id.lv_eet, "field \'lv_eet\'", ListView.class);
    target.btn_save = Utils.findRequiredViewAsType(source, R.id.btn_save, "field \'btn_save\'", Button.class);
  }

  public void unbind() {
  }
}

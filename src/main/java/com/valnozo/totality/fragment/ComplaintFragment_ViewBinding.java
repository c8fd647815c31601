/*
 * Binding for ComplaintFragment that looks up a required TextView with the tv_title id in the
 * source view; that lookup throws when the view is absent or of another type.
 */
package com.valnozo.totality.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valnozo.totality.R;

import butterknife.internal.Utils;

public class ComplaintFragment_ViewBinding implements Unbinder {
  public ComplaintFragment_ViewBinding(ComplaintFragment target, View source) {
    TextView titleView = Utils.findRequiredViewAsType(source, R.id.tv_title, "field \'tv_title\'", TextView.class);
    throw null;
  }

  public void unbind() {
  }
}

package com.valnozo.totality.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valnozo.totality.R;

import f.b.c;

public class ComplaintFragment_ViewBinding implements Unbinder {
  public ComplaintFragment_ViewBinding(ComplaintFragment target, View source) {
    TextView titleView = c.c(source, R.id.tv_title, "field \'tv_title\'", TextView.class);
    throw null;
  }

  public void unbind() {
  }
}

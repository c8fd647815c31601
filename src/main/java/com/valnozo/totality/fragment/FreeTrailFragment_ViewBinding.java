package com.valnozo.totality.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valnozo.totality.R;

import f.b.c;

public class FreeTrailFragment_ViewBinding implements Unbinder {
  public FreeTrailFragment_ViewBinding(FreeTrailFragment target, View source) {
    target.et_email = c.c(source, R.id.et_email, "field \'et_email\'", EditText.class);
    target.et_name = c.c(source, R.id.et_name, "field \'et_name\'", EditText.class);
    target.tv_title = c.c(source, R.id.tv_title, "field \'tv_title\'", TextView.class);
    target.btn_free_trail = c.c(source, R.id.btn_free_trail, "field \'btn_free_trail\'", Button.class);
  }

  public void unbind() {
  }
}

package com.valnozo.totality.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import cn.gavinliu.android.lib.scale.ScaleLinearLayout;

import com.valnozo.totality.R;

import f.b.c;

public class GlossaryFragment_ViewBinding implements Unbinder {
  public GlossaryFragment_ViewBinding(GlossaryFragment target, View source) {
    target.iv_close = c.c(source, R.id.iv_close, "field \'iv_close\'", ImageView.class);
    target.tv_title = c.c(source, R.id.tv_title, "field \'tv_title\'", TextView.class);
    target.tv_content = c.c(source, R.id.tv_content, "field \'tv_content\'", TextView.class);
    target.ll_sublist = c.c(source, R.id.ll_sublist, "field \'ll_sublist\'", ScaleLinearLayout.class);
  }

  public void unbind() {
  }
}

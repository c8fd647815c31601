package com.valnozo.totality;

import android.view.View;

import butterknife.Unbinder;

import cn.gavinliu.android.lib.scale.ScaleLinearLayout;

import f.b.c;

public class TherapeuticProblemActivity_ViewBinding implements Unbinder {
  public TherapeuticProblemActivity_ViewBinding(TherapeuticProblemActivity target, View source) {
    target.ll_cell = c.c(source, R.id.ll_cell, "field 'll_cell'", ScaleLinearLayout.class);
  }
}

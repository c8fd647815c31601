/*
 * ButterKnife binding that fills PlanningAndProgrammingActivity.ll_cell from source;
 * findRequiredViewAsType throws when that id is missing or isn't a ScaleLinearLayout.
 */
package com.valnozo.totality;

import android.view.View;

import butterknife.Unbinder;

import cn.gavinliu.android.lib.scale.ScaleLinearLayout;

import butterknife.internal.Utils;

public class PlanningAndProgrammingActivity_ViewBinding implements Unbinder {
  public PlanningAndProgrammingActivity_ViewBinding(PlanningAndProgrammingActivity target, View source) {
    target.ll_cell = Utils.findRequiredViewAsType(source, R.id.ll_cell, "field 'll_cell'", ScaleLinearLayout.class);
  }

  @Override
  public void unbind() {
  }
}

/*
 * ButterKnife binding that assigns PlanActivity.rv_plan from source; findRequiredViewAsType throws
 * if the id is absent or not a RecyclerView.
 */
package com.valnozo.totality;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class PlanActivity_ViewBinding implements Unbinder {
  public PlanActivity_ViewBinding(PlanActivity target, View source) {
    target.rv_plan = Utils.findRequiredViewAsType(source, R.id.rv_plan, "field 'rv_plan'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}

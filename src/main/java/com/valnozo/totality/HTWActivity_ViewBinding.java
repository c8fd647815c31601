/*
 * ButterKnife binding that sets HTWActivity.ll_sublist from source; findRequiredViewAsType throws
 * if that id is missing or not a ScaleLinearLayout.
 */
package com.valnozo.totality;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import cn.gavinliu.android.lib.scale.ScaleLinearLayout;

public class HTWActivity_ViewBinding implements Unbinder {
  public HTWActivity_ViewBinding(HTWActivity target, View source) {
    target.ll_sublist = Utils.findRequiredViewAsType(source, R.id.ll_sublist, "field 'll_sublist'", ScaleLinearLayout.class);
  }

  @Override
  public void unbind() {
  }
}

/*
 * Finds the required ll_cell view in the given root and assigns it to the activity's field; unbind
 * releases nothing, so the field keeps its view.
 */
package com.valnozo.totality;

import android.view.View;

import butterknife.Unbinder;

import cn.gavinliu.android.lib.scale.ScaleLinearLayout;

import butterknife.internal.Utils;

public class GeneralManagementActivity_ViewBinding implements Unbinder {

    public GeneralManagementActivity_ViewBinding(GeneralManagementActivity activity, View view) {
        activity.ll_cell = Utils.findRequiredViewAsType(view, R.id.ll_cell, "field 'll_cell'", ScaleLinearLayout.class);
    }

    @Override
    public void unbind() {
    }
}

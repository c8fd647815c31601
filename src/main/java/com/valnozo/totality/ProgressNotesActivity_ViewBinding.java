/*
 * Wires the activity's ll_cell field from the given root view, looking up R.id.ll_cell as a
 * ScaleLinearLayout; unbind releases nothing.
 */
package com.valnozo.totality;

import android.view.View;

import butterknife.Unbinder;

import cn.gavinliu.android.lib.scale.ScaleLinearLayout;

import butterknife.internal.Utils;

public class ProgressNotesActivity_ViewBinding implements Unbinder {
    public ProgressNotesActivity_ViewBinding(ProgressNotesActivity target, View source) {
        target.ll_cell = Utils.findRequiredViewAsType(source, R.id.ll_cell, "field 'll_cell'", ScaleLinearLayout.class);
    }

    @Override
    public void unbind() {
    }
}

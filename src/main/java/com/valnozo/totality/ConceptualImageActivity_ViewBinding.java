/*
 * Binds the three grid containers of ConceptualImageActivity by id. Each lookup requires the view
 * to exist with the given type, and otherwise ButterKnife throws with the field name in its
 * message. unbind does nothing, so the fields stay set.
 */
package com.valnozo.totality;

import android.view.View;

import butterknife.Unbinder;

import cn.gavinliu.android.lib.scale.ScaleLinearLayout;

import butterknife.internal.Utils;

public class ConceptualImageActivity_ViewBinding implements Unbinder {

    public ConceptualImageActivity_ViewBinding(ConceptualImageActivity target, View source) {
        target.ll_col_header = Utils.findRequiredViewAsType(source, R.id.ll_col_header, "field 'll_col_header'", ScaleLinearLayout.class);
        target.ll_row_header = Utils.findRequiredViewAsType(source, R.id.ll_row_header, "field 'll_row_header'", ScaleLinearLayout.class);
        Utils.findRequiredViewAsType(source, R.id.ll_table, "field 'll_table'", ScaleLinearLayout.class);
        target.ll_cell = Utils.findRequiredViewAsType(source, R.id.ll_cell, "field 'll_cell'", ScaleLinearLayout.class);
    }

    @Override
    public void unbind() {
    }
}

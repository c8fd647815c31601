/*
 * Binds TableActivity's three layout fields from its view tree. Each lookup is required, so a
 * missing id or a wrong view type fails during binding.
 */
package com.valnozo.totality;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gavinliu.android.lib.scale.ScaleLinearLayout;

public class TableActivity_ViewBinding implements Unbinder {

    public TableActivity_ViewBinding(TableActivity tableActivity, View view) {
        tableActivity.ll_col_header = Utils.findRequiredViewAsType(view,R.id.ll_col_header,"field 'll_col_header'", ScaleLinearLayout.class);
        tableActivity.ll_row_header = Utils.findRequiredViewAsType(view,R.id.ll_row_header,"field 'll_row_header'", ScaleLinearLayout.class);
        // Looked up only so binding fails when the layout lacks ll_table; the result is not
        // stored.
        ScaleLinearLayout ll_table = Utils.findRequiredViewAsType(view,R.id.ll_table,"field 'll_table'", ScaleLinearLayout.class);
        tableActivity.ll_cell = Utils.findRequiredViewAsType(view,R.id.ll_cell,"field 'll_cell'", ScaleLinearLayout.class);
    }

    @Override
    public void unbind() {
    }
}

package com.valnozo.totality;

import android.view.View;

import butterknife.Unbinder;

import cn.gavinliu.android.lib.scale.ScaleLinearLayout;

import f.b.c;

public class ConceptualImageActivity_ViewBinding implements Unbinder {

    public ConceptualImageActivity_ViewBinding(ConceptualImageActivity target, View source) {
        target.ll_col_header = c.c(source, R.id.ll_col_header, "field 'll_col_header'", ScaleLinearLayout.class);
        target.ll_row_header = c.c(source, R.id.ll_row_header, "field 'll_row_header'", ScaleLinearLayout.class);
        c.c(source, R.id.ll_table, "field 'll_table'", ScaleLinearLayout.class);
        target.ll_cell = c.c(source, R.id.ll_cell, "field 'll_cell'", ScaleLinearLayout.class);
    }

}

package com.valnozo.totality;

import android.view.View;

import butterknife.Unbinder;

import cn.gavinliu.android.lib.scale.ScaleLinearLayout;

import f.b.c;

public class ProgressNotesActivity_ViewBinding implements Unbinder {
    public ProgressNotesActivity_ViewBinding(ProgressNotesActivity target, View source) {
        target.ll_cell = c.c(source, R.id.ll_cell, "field 'll_cell'", ScaleLinearLayout.class);
    }
}

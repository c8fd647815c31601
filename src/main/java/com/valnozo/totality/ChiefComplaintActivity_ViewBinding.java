/*
 * Binds ll_cell and btn_add_row on the activity to the views with those ids, failing with an
 * exception if either is missing or of the wrong type; unbind leaves both fields in place.
 */
package com.valnozo.totality;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import cn.gavinliu.android.lib.scale.ScaleLinearLayout;

import butterknife.internal.Utils;

public class ChiefComplaintActivity_ViewBinding implements Unbinder {
    public ChiefComplaintActivity_ViewBinding(ChiefComplaintActivity target, View source) {
        target.ll_cell = Utils.findRequiredViewAsType(source, R.id.ll_cell, "field 'll_cell'", ScaleLinearLayout.class);
        target.btn_add_row = Utils.findRequiredViewAsType(source, R.id.btn_add_row, "field 'btn_add_row'", Button.class);
    }

    @Override
    public void unbind() {
    }
}

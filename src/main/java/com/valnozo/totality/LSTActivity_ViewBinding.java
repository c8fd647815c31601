/*
 * Binds LSTActivity's two view fields by looking up each id in the root view.
 * findRequiredViewAsType fails if a view is missing or of another type, and unbind leaves the
 * fields set.
 */
package com.valnozo.totality;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import cn.gavinliu.android.lib.scale.ScaleLinearLayout;

import butterknife.internal.Utils;

public class LSTActivity_ViewBinding implements Unbinder {
    public LSTActivity_ViewBinding(LSTActivity activity, View view) {
        activity.ll_cell = Utils.findRequiredViewAsType(view, R.id.ll_cell, "field 'll_cell'", ScaleLinearLayout.class);
        activity.btn_add_row = Utils.findRequiredViewAsType(view, R.id.btn_add_row, "field 'btn_add_row'", Button.class);
    }

    @Override
    public void unbind() {
    }
}

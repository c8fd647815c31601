/*
 * Binds a ColorPaletteView's llColorContainer field to the LinearLayout with id ll_color_container
 * found inside the source view, which must be present; unbind clears nothing.
 */
package com.valnozo.totality.utils;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.valnozo.totality.R;

import butterknife.internal.Utils;

public class ColorPaletteView_ViewBinding implements Unbinder {
    public ColorPaletteView_ViewBinding(ColorPaletteView target, View source) {
        target.llColorContainer =
                Utils.findRequiredViewAsType(source, R.id.ll_color_container, "field 'llColorContainer'",
                        LinearLayout.class);
    }

    @Override
    public void unbind() {
    }
}

/*
 * Builds one square swatch per COLORS entry inside llColorContainer, each tagged with its colour
 * string and given a ColorClickListener. setSelectedColor dims the matching swatch to half opacity
 * and restores the rest by comparing those tags, so the string passed must match a COLORS entry
 * exactly, including case.
 */
package com.valnozo.totality.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import app.util.ColorClickListener;
import app.util.ColorSwatch;
import butterknife.ButterKnife;

import com.valnozo.totality.R;

/** A row of colours; tapping one selects it and reports it to the listener. */
public class ColorPaletteView extends LinearLayout {

    public interface OnColorChangeListener {
        void onColorChanged(String color);
    }

    public static final String[] COLORS = {"#000000", "#F44336", "#2196F3", "#4CAF50", "#FFEB3B", "#9C27B0"};

    public LinearLayout llColorContainer;
    public OnColorChangeListener listener;

    public ColorPaletteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_color_palette, this, true);
        ButterKnife.bind(this, this);
        // 32dp in pixels, e.g. 96px at density 3, with margins of size/8, here 12px, on each side.
        int size = (int) (32 * getResources().getDisplayMetrics().density);
        for (String color : COLORS) {
            ColorSwatch swatch = new ColorSwatch(context, color);
            swatch.setTag(color);
            swatch.setOnClickListener(new ColorClickListener(this, color, swatch));
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(size / 8, size / 8, size / 8, size / 8);
            llColorContainer.addView(swatch, params);
        }
    }

    public void setOnColorChangeListener(OnColorChangeListener listener) {
        this.listener = listener;
    }

    public void setSelectedColor(String color) {
        for (int i = 0; i < llColorContainer.getChildCount(); i++) {
            // A null color throws NullPointerException here; a colour not in COLORS leaves every
            // swatch fully opaque.
            llColorContainer.getChildAt(i).setAlpha(color.equals(llColorContainer.getChildAt(i).getTag()) ? 0.5f : 1f);
        }
    }
}

/*
 * Click handler for one swatch: it marks its color as selected in the palette, then reports the
 * change to the palette's listener.
 */
package app.util;

import android.view.View;

import com.valnozo.totality.utils.ColorPaletteView;

public class ColorClickListener implements View.OnClickListener {
    public final String color;
    public final ColorSwatch item;
    public final ColorPaletteView paletteView;

    public ColorClickListener(ColorPaletteView paletteView,String color, ColorSwatch item) {
        this.paletteView = paletteView;
        this.color = color;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        paletteView.setSelectedColor(color);
        // The null check lets a palette without a listener still change its selection.
        if (paletteView.listener != null)
            paletteView.listener.onColorChanged(color);
    }
}

/*
 * A plain view filled with one colour parsed from a string such as "#RRGGBB"; Color.parseColor
 * throws IllegalArgumentException for strings it can't parse.
 */
package app.util;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

/** One colour of a ColorPaletteView. */
public class ColorSwatch extends View {

    public final int backgroundColor;

    public ColorSwatch(Context context, String color) {
        super(context);
        backgroundColor = Color.parseColor(color);
        setBackgroundColor(backgroundColor);
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }
}

/*
 * Adds a line sticker to the activity's sticker view on each click. The line drawable is loaded,
 * given bounds and tinted with the colour string in activity.stickerColor, then wrapped in a
 * DrawableSticker.
 */
package app.listeners;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import app.sticker.DrawableSticker;

import com.valnozo.totality.EETActivity;
import com.valnozo.totality.R;

public class AddDrawableStickerClickListener implements View.OnClickListener {
    private final EETActivity activity;

    public AddDrawableStickerClickListener(EETActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Drawable drawable = ContextCompat.getDrawable(activity, R.drawable.line);
        drawable.setBounds(100, 100, 100, 100);
        // tint the line with the selected colour
        DrawableCompat.setTint(
                DrawableCompat.wrap(drawable),
                Color.parseColor(activity.stickerColor));

        // Runs only after tinting succeeds, because Color.parseColor throws
        // IllegalArgumentException for a colour string it cannot parse, and then no sticker is
        // added.
        activity.sticker_view.addSticker(new DrawableSticker(drawable));
    }
}

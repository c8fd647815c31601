/*
 * Each click adds a new line-drawable sticker to the sticker view, tinted with the activity's
 * current sticker colour; earlier stickers stay.
 */
package app.listeners;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;

import app.sticker.DrawableSticker;

import com.valnozo.totality.MentalStateActivity;
import com.valnozo.totality.R;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

public class LineStickerListener implements View.OnClickListener {

    public final MentalStateActivity activity;

    @Override
    public void onClick(View v) {
        Drawable drawable = ContextCompat.getDrawable(activity, R.drawable.line);
        drawable.setBounds(100, 100, 100, 100);
        // parseColor throws IllegalArgumentException if stickerColor is not a recognised colour
        // string.
        DrawableCompat.setTint(DrawableCompat.wrap(drawable), Color.parseColor(activity.stickerColor));
        activity.sticker_view.addSticker(new DrawableSticker(drawable));
    }

    public LineStickerListener(MentalStateActivity activity) {
        this.activity = activity;
    }
}

package app.listeners;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;

import app.sticker.DrawableSticker;

import com.valnozo.totality.MentalStateActivity;
import com.valnozo.totality.R;

import e.h.f.a;

public class LineStickerListener implements View.OnClickListener {

    public final MentalStateActivity activity;

    @Override
    public void onClick(View v) {
        Drawable drawable = a.e(activity, R.drawable.line);
        drawable.setBounds(100, 100, 100, 100);
        d.a.a.a.a.E0(d.a.a.a.a.M0(drawable), Color.parseColor(activity.lineColor));
        activity.sticker_view.addSticker(new DrawableSticker(drawable));
    }

    public LineStickerListener(MentalStateActivity activity) {
        this.activity = activity;
    }
}

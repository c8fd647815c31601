/*
 * Click handler that asks MentalStateActivity's sticker view to load a sticker and then writes a
 * debug log entry under the activity's log tag.
 */
package app.listeners;

import android.util.Log;
import android.view.View;

import com.valnozo.totality.MentalStateActivity;

public class StickerLoadClickListener implements View.OnClickListener {
    public final MentalStateActivity activity;

    public StickerLoadClickListener(MentalStateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.sticker_view.loadSticker();
        Log.d(activity.logTag, "loadSticker");
    }
}

/*
 * On each click, calls redo on the sticker view held by MentalStateActivity. The view's own
 * history decides what is restored.
 */
package app.listeners;

import android.view.View;

import com.valnozo.totality.MentalStateActivity;

public class MentalStateStickerClickListener implements View.OnClickListener {
    private final MentalStateActivity activity;

    public MentalStateStickerClickListener(MentalStateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.sticker_view.redo();
    }
}

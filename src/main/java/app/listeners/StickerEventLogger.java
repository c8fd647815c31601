/*
 * Logs each sticker view callback name under MentalStateActivity's logTag. The callbacks do
 * nothing else, so sticker changes are neither saved nor passed back to the activity.
 */
package app.listeners;

import android.util.Log;

import app.sticker.StickerItem;

import com.valnozo.totality.MentalStateActivity;
import com.valnozo.totality.views.stickerView.StickerView;

public class StickerEventLogger implements StickerView.StickerViewListener {

    /**
     * The activity is kept only to read its logTag for each log line.
     */
    private final MentalStateActivity activity;

    public StickerEventLogger(MentalStateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStickerZoomFinished(StickerItem sticker) {
        // The sticker argument is ignored in every callback; only the event name is logged.
        Log.d(activity.logTag, "onStickerZoomFinished");
    }

    @Override
    public void onStickerAdded(StickerItem sticker) {
        Log.d(activity.logTag, "onStickerAdded");
    }

    @Override
    public void onDoubleTapped(StickerItem sticker) {
        // The double-tap message is logged the same way as the others and changes no state.
        Log.d(activity.logTag, "onDoubleTapped: double tap will be with two click");
    }

    @Override
    public void onStickerClicked(StickerItem sticker) {
        Log.d(activity.logTag, "onStickerClicked");
    }

    @Override
    public void onStickerFlipped(StickerItem sticker) {
        Log.d(activity.logTag, "onStickerFlipped");
    }

    @Override
    public void onStickerDragFinished(StickerItem sticker) {
        Log.d(activity.logTag, "onStickerDragFinished");
    }

    @Override
    public void onStickerDeleted(StickerItem sticker) {
        Log.d(activity.logTag, "onStickerDeleted");
    }

    @Override
    public void onStickerTouchedDown(StickerItem sticker) {
        Log.d(activity.logTag, "onStickerTouchedDown");
    }

}

/*
 * Press and move do nothing, so releasing the icon is the only point where the StickerView is
 * asked to drop its current sticker.
 */
package app.sticker.core;

import android.view.MotionEvent;

import com.valnozo.totality.views.stickerView.StickerView;

/** Removes the current sticker when its icon is released. */
public class DeleteIconEvent implements StickerIcon.IconEvent {

    @Override
    public void onActionDown(StickerView view, MotionEvent event) {
    }

    @Override
    public void onActionMove(StickerView view, MotionEvent event) {
    }

    @Override
    public void onActionUp(StickerView view, MotionEvent event) {
        view.removeCurrentSticker();
    }
}

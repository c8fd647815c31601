package app.sticker.core;

import android.view.MotionEvent;

import com.valnozo.totality.views.stickerView.StickerView;

/** Scales and rotates the current sticker about its centre while its icon is dragged. */
public class ScaleIconEvent implements StickerIcon.IconEvent {

    @Override
    public void onActionDown(StickerView view, MotionEvent event) {
    }

    @Override
    public void onActionMove(StickerView view, MotionEvent event) {
        view.zoomAndRotateCurrentSticker(event);
    }

    @Override
    public void onActionUp(StickerView view, MotionEvent event) {
        view.finishZoom();
    }
}

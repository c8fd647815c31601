/*
 * Draws a control icon as a square of half-side iconSize centred where the caller says, keeping
 * that centre for hit tests. gravity stores the corner constant passed in, and iconEvent receives
 * the touch phases.
 */
package app.sticker.core;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;

import com.valnozo.totality.views.stickerView.StickerView;

/** An icon drawn at one corner of the current sticker; {@link #iconSize} is its radius in px. */
public class StickerIcon {

    public static final int LEFT_TOP = 0;
    public static final int RIGHT_TOP = 1;
    public static final int LEFT_BOTTOM = 2;
    public static final int RIGHT_BOTTOM = 3;

    public interface IconEvent {
        void onActionDown(StickerView view, MotionEvent event);

        void onActionMove(StickerView view, MotionEvent event);

        void onActionUp(StickerView view, MotionEvent event);
    }

    public final Drawable drawable;
    public final int gravity;
    public float iconSize = 30f;
    public IconEvent iconEvent;

    private float x;
    private float y;

    public StickerIcon(Drawable drawable, int gravity) {
        this.drawable = drawable;
        this.gravity = gravity;
    }

    public void draw(Canvas canvas, float x, float y) {
        this.x = x;
        this.y = y;
        drawable.setBounds((int) (x - iconSize), (int) (y - iconSize), (int) (x + iconSize), (int) (y + iconSize));
        drawable.draw(canvas);
    }

    public boolean contains(float touchX, float touchY) {
        // Uses the centre from the last draw, so before any draw it tests around (0,0); e.g.
        // centre (100,50) with size 30 accepts x 70–130 and y 20–80.
        return Math.abs(touchX - x) <= iconSize && Math.abs(touchY - y) <= iconSize;
    }
}

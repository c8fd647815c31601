/*
 * Keeps a sticker's placement as a Matrix from its local width-by-height box to board coordinates,
 * while subclasses give only the size and paint in that box. draw wraps drawContent in the matrix,
 * the mapped helpers push the box, corners or centre through it, and contains pulls a touch back
 * through its inverse.
 */
package app.sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/** Base class of the stickers placed on a StickerView; {@link #matrix} places it on the board. */
public abstract class StickerItem {

    public final Matrix matrix = new Matrix();

    public abstract Drawable getDrawable();

    public abstract int getWidth();

    public abstract int getHeight();

    protected abstract void drawContent(Canvas canvas);

    public void draw(Canvas canvas) {
        canvas.save();
        canvas.concat(matrix);
        drawContent(canvas);
        canvas.restore();
    }

    /** Left-top, right-top, left-bottom and right-bottom corners on the board, as x,y pairs. */
    public float[] getMappedCorners() {
        float[] points = {0, 0, getWidth(), 0, 0, getHeight(), getWidth(), getHeight()};
        matrix.mapPoints(points);
        return points;
    }

    public RectF getMappedBounds() {
        RectF bounds = new RectF(0, 0, getWidth(), getHeight());
        matrix.mapRect(bounds);
        return bounds;
    }

    public PointF getMappedCenter() {
        float[] point = {getWidth() / 2f, getHeight() / 2f};
        matrix.mapPoints(point);
        return new PointF(point[0], point[1]);
    }

    public boolean contains(float x, float y, float padding) {
        Matrix inverse = new Matrix();
        // A matrix with zero scale can't be inverted, so such a sticker is never hit.
        if (!matrix.invert(inverse)) {
            return false;
        }
        float[] point = {x, y};
        inverse.mapPoints(point);
        // padding widens the local box, so it is in sticker units and grows on screen with the
        // sticker's scale; e.g. padding 10 at scale 2 covers 20px.
        return point[0] >= -padding && point[0] <= getWidth() + padding
                && point[1] >= -padding && point[1] <= getHeight() + padding;
    }
}

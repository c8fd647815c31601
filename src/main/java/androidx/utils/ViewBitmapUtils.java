/*
 * Renders a view into a new ARGB_8888 bitmap of the given size over a white background, or returns
 * null when either dimension is zero or negative.
 */
package androidx.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

public class ViewBitmapUtils {

    public static Bitmap getBitmapFromView(View view, int height, int width) {
        if (height <= 0 || width <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }
}

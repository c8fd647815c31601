/*
 * Draws wrapped text over a transparent-background drawable, picking the text size by trying sizes
 * from 32sp downward in 1px steps until the laid-out text fits the drawable's height or 6sp is
 * reached. resizeText must run again after text, alignment or the drawable change, since
 * drawContent only paints the last built layout, centred vertically.
 */
package app.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import androidx.core.content.ContextCompat;

import com.valnozo.totality.R;

/** A sticker drawing {@link #text} over its drawable, shrunk by {@link #resizeText()} to fit it. */
public class TextSticker extends DrawableSticker {

    public String text;
    public final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    public Layout.Alignment alignment = Layout.Alignment.ALIGN_CENTER;

    private final float maxTextSize;
    private final float minTextSize;
    private StaticLayout layout;

    public TextSticker(Context context) {
        super(ContextCompat.getDrawable(context, R.drawable.sticker_transparent_background));
        // scaledDensity includes the user's font-size setting, so both limits follow it; e.g. at
        // 2.0 they are 64px and 12px.
        float density = context.getResources().getDisplayMetrics().scaledDensity;
        maxTextSize = 32 * density;
        minTextSize = 6 * density;
        textPaint.setTextSize(maxTextSize);
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    public void resizeText() {
        int width = getWidth();
        if (text == null || text.isEmpty() || width <= 0) {
            layout = null;
            return;
        }
        float size = maxTextSize;
        layout = makeLayout(size, width);
        while (layout.getHeight() > getHeight() && size > minTextSize) {
            // Clamped so the last try is exactly minTextSize; if the text still overflows, that
            // layout is kept and the centring offset in drawContent goes negative.
            size = Math.max(minTextSize, size - 1);
            layout = makeLayout(size, width);
        }
    }

    private StaticLayout makeLayout(float size, int width) {
        textPaint.setTextSize(size);
        return new StaticLayout(text, textPaint, width, alignment, 1f, 0f, false);
    }

    @Override
    protected void drawContent(Canvas canvas) {
        super.drawContent(canvas);
        if (layout == null) {
            return;
        }
        canvas.save();
        canvas.translate(0, (getHeight() - layout.getHeight()) / 2f);
        layout.draw(canvas);
        canvas.restore();
    }
}

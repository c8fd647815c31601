// Stand-in for ScaleLinearLayout (cn.gavinliu.android:ScaleLayout, not served): see README.
package cn.gavinliu.android.lib.scale;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Sizes children exactly as a plain LinearLayout, unlike the library layout, which scales them to
 * the screen.
 */
public class ScaleLinearLayout extends LinearLayout {

    public ScaleLinearLayout(Context context) {
        super(context);
    }

    public ScaleLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScaleLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    public static class LayoutParams extends LinearLayout.LayoutParams {

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }
    }
}

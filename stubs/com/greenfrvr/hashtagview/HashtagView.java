// Stand-in for HashtagView (com.github.greenfrvr:hashtag-view, not served): see README.
package com.greenfrvr.hashtagview;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class HashtagView extends LinearLayout {

    public interface DataTransform<T> {
        CharSequence prepare(T item);
    }

    public interface DataStateTransform<T> extends DataTransform<T> {
        CharSequence prepareSelected(T item);
    }

    public interface TagsSelectListener {
        void onItemSelected(Object item, boolean selected);
    }

    private final List<TagsSelectListener> selectListeners = new ArrayList<>();
    private DataTransform transformer;
    private final int gap;

    public HashtagView(Context context) {
        this(context, null);
    }

    /**
     * Only the parent reads attrs here, so the library's styling attributes, such as tag colours
     * and selection mode, are ignored, and the gap between tags is always 4dp.
     */
    public HashtagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gap = (int) (4 * context.getResources().getDisplayMetrics().density);
    }

    public void setTransformer(DataTransform transformer) {
        this.transformer = transformer;
    }

    public void addOnTagSelectListener(TagsSelectListener listener) {
        selectListeners.add(listener);
    }

    public void removeListeners() {
        selectListeners.clear();
    }

    public <T> void setData(List<T> list) {
        removeAllViews();
        for (final T item : list) {
            final TextView tag = new TextView(getContext());
            tag.setPadding(2 * gap, gap, 2 * gap, gap);
            tag.setBackground(stateBackground());
            tag.setText(text(item, false));
            tag.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Any click toggles the tag's selection and notifies the select listeners,
                    // while the library selects tags only when its selection mode is turned on.
                    boolean selected = !tag.isSelected();
                    tag.setSelected(selected);
                    tag.setText(text(item, selected));
                    for (TagsSelectListener listener : new ArrayList<>(selectListeners)) {
                        listener.onItemSelected(item, selected);
                    }
                }
            });
            addView(tag);
        }
    }

    /** A selected tag on light orange, the others on light grey: the text stays dark and readable on both. */
    private static StateListDrawable stateBackground() {
        StateListDrawable background = new StateListDrawable();
        background.addState(new int[]{android.R.attr.state_selected}, new ColorDrawable(0xFFFFCC80));
        background.addState(new int[0], new ColorDrawable(0xFFE0E0E0));
        return background;
    }

    private CharSequence text(Object item, boolean selected) {
        if (selected && transformer instanceof DataStateTransform) {
            return ((DataStateTransform) transformer).prepareSelected(item);
        }
        return transformer != null ? transformer.prepare(item) : String.valueOf(item);
    }

    /**
     * Tags flow left to right and wrap to a new row when the next one would pass the inner width,
     * so rows are always left-aligned, with none of the library's row gravity or distribution
     * settings.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int childSpec = MeasureSpec.makeMeasureSpec(Math.max(maxWidth, 0), MeasureSpec.AT_MOST);
        int x = 0, y = 0, rowHeight = 0, width = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(childSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            if (x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                y += rowHeight + gap;
                x = 0;
                rowHeight = 0;
            }
            x += child.getMeasuredWidth() + gap;
            width = Math.max(width, x - gap);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(y + rowHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0, y = 0, rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                y += rowHeight + gap;
                x = 0;
                rowHeight = 0;
            }
            int left = getPaddingLeft() + x, top = getPaddingTop() + y;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += child.getMeasuredWidth() + gap;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
    }
}

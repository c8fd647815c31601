/*
 * Replaces RecyclerView's scrollbar math with a synthetic scale of 100 units per item and a fixed
 * 300-unit thumb. The range is (itemCount - 1) * 100, and the offset is the first visible item's
 * index times 100 plus how far that item has scrolled out, as a share of 100. Once the last item
 * is fully visible, the offset is pinned to the range so the thumb reaches the end.
 */
package com.valnozo.totality.utils;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class CoolLayoutManager extends LinearLayoutManager {
    private static final int SCROLL_EXTENT = 300;
    // Scroll units assigned to each item
    private static final int OFFSET_UNIT = 100;

    public CoolLayoutManager(Context context) {
        super(context, VERTICAL, false);
        setSmoothScrollbarEnabled(false);
    }

    @Override
    public int computeVerticalScrollExtent(RecyclerView.State state) {
        if (getChildCount() > 0) {
            return SCROLL_EXTENT;
        }
        return 0;
    }

    @Override
    public int computeVerticalScrollOffset(RecyclerView.State state) {
        if (getChildCount() <= 0) {
            return 0;
        }
        final int lastPosition = findLastCompletelyVisibleItemPosition();
        // Example: 6 items with the last fully visible gives offset 500, equal to the range.
        if (lastPosition == getItemCount() - 1) {
            return Math.max((getItemCount() - 1) * OFFSET_UNIT, 0);
        }
        final int position = findFirstVisibleItemPosition();
        if (position == -1) {
            return 0;
        }
        final View firstChild = findViewByPosition(position);
        if (firstChild == null) {
            return 0;
        }
        final int top = getDecoratedTop(firstChild);
        final int height = getDecoratedMeasuredHeight(firstChild);
        // Example: the first visible item is 3, its top is -40 and its height 200, giving offset
        // |-40*100/200| = 20 and a result of 320.
        int offset = height > 0 ? Math.abs(top * OFFSET_UNIT / height) : 0;
        // An item resting exactly at its boundary reports one unit less, so position 2 gives 199
        // rather than 200.
        if (offset == 0 && position > 0) {
            return position * OFFSET_UNIT - 1;
        }
        return position * OFFSET_UNIT + offset;
    }

    @Override
    public int computeVerticalScrollRange(RecyclerView.State state) {
        return Math.max((getItemCount() - 1) * OFFSET_UNIT, 0);
    }
}

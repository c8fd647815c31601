package com.valnozo.totality.utils;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class CoolLayoutManager extends LinearLayoutManager {
    private static final int SLOW_SMOOTH_SCROLL_TOP_VIEW_TOP_THRESHOLD = 300;
    // Scroll units assigned to each item
    private static final int OFFSET_UNIT = 100;

    public CoolLayoutManager(Context context) {
        super(1, false);
        z = false;
    }

    @Override
    public int n(RecyclerView.a0 state) {
        if (y() > 0) {
            return SLOW_SMOOTH_SCROLL_TOP_VIEW_TOP_THRESHOLD;
        }
        return 0;
    }

    @Override
    public int o(RecyclerView.a0 state) {
        if (y() <= 0) {
            return 0;
        }
        final View lastChild = n1(y() - 1, -1, true, false);
        final int lastPosition = lastChild == null ? -1 : Q(lastChild);
        if (lastPosition == I() - 1) {
            return Math.max((I() - 1) * OFFSET_UNIT, 0);
        }
        final int position = j1();
        if (position == -1) {
            return 0;
        }
        final View firstChild = t(position);
        if (firstChild == null) {
            return 0;
        }
        final int top = G(firstChild);
        final int height = D(firstChild);
        int offset = height > 0 ? Math.abs(top * OFFSET_UNIT / height) : 0;
        if (offset == 0 && position > 0) {
            return position * OFFSET_UNIT - 1;
        }
        return position * OFFSET_UNIT + offset;
    }

    @Override
    public int p(RecyclerView.a0 state) {
        return Math.max((I() - 1) * OFFSET_UNIT, 0);
    }
}

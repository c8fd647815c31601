package com.valnozo.totality;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import f.b.c;

public class GlossaryActivity_ViewBinding implements Unbinder {

    public GlossaryActivity_ViewBinding(GlossaryActivity activity, View view) {
        activity.recyclerView = c.c(view, R.id.rv_glossary, "field 'recyclerView'", RecyclerView.class);
        activity.refresh = c.c(view, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    }
}

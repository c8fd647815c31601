/*
 * Looks up the required rv_glossary RecyclerView and refresh SwipeRefreshLayout in the given root
 * and assigns them to the activity's fields; unbind clears nothing.
 */
package com.valnozo.totality;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class GlossaryActivity_ViewBinding implements Unbinder {

    public GlossaryActivity_ViewBinding(GlossaryActivity activity, View view) {
        activity.recyclerView = Utils.findRequiredViewAsType(view, R.id.rv_glossary, "field 'recyclerView'", RecyclerView.class);
        activity.refresh = Utils.findRequiredViewAsType(view, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
    }
}

/*
 * Stops the glossary's pull-to-refresh spinner whenever the watched count changes; the position
 * passed in is ignored.
 */
package app.listeners;

import app.core.base.util.CountListener;

import com.valnozo.totality.GlossaryActivity;

public final class GlossaryRefreshListener implements CountListener {

    public final GlossaryActivity activity;
    public GlossaryRefreshListener(GlossaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCountChanged(int position) {
        activity.refresh.setRefreshing(false);
    }
}

package app.listeners;

import app.util.RefreshCallback;

import com.valnozo.totality.GlossaryActivity;

public final class GlossaryRefreshListener implements RefreshCallback {

    public final GlossaryActivity activity;
    public GlossaryRefreshListener(GlossaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh(int position) {
        activity.refresh.setRefreshing(false);
    }
}

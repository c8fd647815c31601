/*
 * Handles a pull-to-refresh gesture on the patient screen by reloading the patient list through
 * PatientActivity.reloadPatients.
 */
package app.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valnozo.totality.PatientActivity;

public class PatientRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final PatientActivity activity;

    public PatientRefreshListener(PatientActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        PatientActivity.reloadPatients(activity);
    }
}

/*
 * Runs after a chief-complaint row write finishes: it shows a short toast and reloads the list
 * through ChiefComplaintActivity.refreshList.
 */
package app.listeners;

import app.util.AppHelper;

import com.valnozo.totality.ChiefComplaintActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public class RowAddedListener implements OnCompleteListener<Void> {

    private final ChiefComplaintActivity activity;

    public RowAddedListener(ChiefComplaintActivity activity) { this.activity = activity; }

    @Override
    public void onComplete(Task<Void> task) {
        AppHelper.showShortToast(activity, "New row added !");
        ChiefComplaintActivity.refreshList(activity);
    }
}

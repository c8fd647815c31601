/*
 * When a row-adding task completes, shows a toast and reloads the activity's list through
 * AssociateComplaintActivity.refreshList.
 */
package app.listeners;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.util.AppHelper;

import com.valnozo.totality.AssociateComplaintActivity;

public class ComplaintRowAddedListener implements OnCompleteListener<Void> {
    private final AssociateComplaintActivity activity;

    public ComplaintRowAddedListener(AssociateComplaintActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onComplete(Task<Void> task) {
        // Runs on any completion, success or failure, since the task result is never read.
        AppHelper.showShortToast(activity, "New row added !");
        AssociateComplaintActivity.refreshList(activity);
    }
}

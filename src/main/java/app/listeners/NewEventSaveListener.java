/*
 * Completion handler for saving a new LST event: a failure only shows a toast, while success shows
 * a toast and rebuilds the activity's table through LSTActivity.resetTable.
 */
package app.listeners;

import app.util.AppHelper;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import com.valnozo.totality.LSTActivity;

public class NewEventSaveListener implements OnCompleteListener<Void> {
    public final LSTActivity activity;

    public NewEventSaveListener(LSTActivity activity){
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<Void> task) {
        if (!task.isSuccessful()) {
            AppHelper.showShortToast(activity, "New event save fail !");
            return;
        }
        AppHelper.showShortToast(activity, "New event added !");
        LSTActivity.resetTable(activity);
    }
}

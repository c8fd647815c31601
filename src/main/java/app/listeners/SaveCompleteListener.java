/*
 * Completion callback for a save on the add-symptoms screen; it shows "Saved !" when the task
 * finishes.
 */
package app.listeners;

import app.util.AppHelper;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.valnozo.totality.AddSymptomsActivity;

public class SaveCompleteListener implements OnCompleteListener<Void> {

    public final AddSymptomsActivity activity;

    public SaveCompleteListener(AddSymptomsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<Void> task) {
        // The toast shows whether or not the task succeeded, since task.isSuccessful() is never
        // checked.
        AppHelper.showShortToast(activity, "Saved !");
    }
}

/*
 * Closes the disease screen with an "updated !" toast after an update write succeeds; on failure
 * it shows "update fail !" and leaves the screen open for another try.
 */
package app.listeners;

import app.util.AppHelper;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.valnozo.totality.DiseaseActivity;

public class DiseaseSaveCallback implements OnCompleteListener<Void> {

    public final DiseaseActivity activity;

    public DiseaseSaveCallback(DiseaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<Void> task) {
        if (!task.isSuccessful()) {
            AppHelper.showShortToast(activity, "update fail !");
            return;
        }
        AppHelper.showShortToast(activity, "updated !");
        activity.finish();
    }
}

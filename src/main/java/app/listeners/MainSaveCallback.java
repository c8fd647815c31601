/*
 * Reports the outcome of saving an evaluation with a toast. Unlike the case and disease save
 * callbacks, it never finishes the activity, so the main screen stays open.
 */
package app.listeners;

import app.util.AppHelper;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.valnozo.totality.MainActivity;

public class MainSaveCallback implements OnCompleteListener<Void> {

    public final MainActivity activity;

    public MainSaveCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<Void> task) {
        if (!task.isSuccessful()) {
            AppHelper.showShortToast(activity, "Evaluation save fail !");
            return;
        }
        AppHelper.showShortToast(activity, "Evaluation Saved !");
    }
}

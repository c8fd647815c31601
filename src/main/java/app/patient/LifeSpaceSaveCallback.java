/*
 * Completion callback for a life-space write. It shows a short toast for success or for failure.
 */
package app.patient;

import app.util.AppHelper;

import com.valnozo.totality.fragment.LifeSpaceFragment;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public class LifeSpaceSaveCallback implements OnCompleteListener<Void> {
    public final LifeSpaceFragment fragment;

    public LifeSpaceSaveCallback(LifeSpaceFragment lifeSpaceFragment) {
        this.fragment = lifeSpaceFragment;
    }

    @Override
    public void onComplete(Task<Void> task) {
        // Only one of the two toasts is shown, depending on whether the task succeeded.
        if (!task.isSuccessful()) {
            AppHelper.showShortToast(this.fragment.context, "family save fail !");
            return;
        }
        AppHelper.showShortToast(this.fragment.context, "family saved !");
    }
}

/*
 * Shows a short toast, in the context of the life-space fragment it was built with, saying whether
 * a save task for society data succeeded or failed.
 */
package app.patient;

import app.util.AppHelper;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import com.valnozo.totality.fragment.LifeSpaceFragment;

public class SocietySaveListener implements OnCompleteListener<Void> {

    public final LifeSpaceFragment fragment;

    public SocietySaveListener(LifeSpaceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onComplete(Task<Void> task) {
        // A failed task returns early, so only one of the two toasts appears.
        if (!task.isSuccessful()) {
            AppHelper.showShortToast(fragment.context, "society save fail !");
            return;
        }
        AppHelper.showShortToast(fragment.context, "society saved !");
    }
}

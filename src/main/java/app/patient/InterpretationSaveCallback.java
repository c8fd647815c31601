/*
 * Completion callback for a write from the interpretation fragment. It tells the user whether the
 * write succeeded with a short toast.
 */
package app.patient;

import app.util.AppHelper;

import com.valnozo.totality.fragment.InterpretationFragment;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public class InterpretationSaveCallback implements OnCompleteListener<Void> {
    public final InterpretationFragment fragment;

    public InterpretationSaveCallback(InterpretationFragment interpretationFragment) {
        this.fragment = interpretationFragment;
    }

    @Override
    public void onComplete(Task<Void> task) {
        // A failed task shows the failure toast and returns before the success toast.
        if (!task.isSuccessful()) {
            AppHelper.showShortToast(this.fragment.context, "save fail !");
            return;
        }
        AppHelper.showShortToast(this.fragment.context, "saved !");
    }
}

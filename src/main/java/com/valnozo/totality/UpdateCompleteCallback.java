/*
 * Hides the keyboard for the listener's field once the save task finishes, whether the write
 * succeeded or failed.
 */
package com.valnozo.totality;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public class UpdateCompleteCallback implements OnCompleteListener<Void> {
    public final SubmitEditorListener listener;
    public UpdateCompleteCallback(SubmitEditorListener listener) {
        this.listener = listener;
    }

    @Override
    public void onComplete(Task<Void> task) {
       EETActivity.hideKeyboard(listener.activity,listener.editText);
    }
}

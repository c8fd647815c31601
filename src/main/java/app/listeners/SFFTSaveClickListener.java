/*
 * Saves the SFFT form either over the selected case or as a new case. Sample cases are refused,
 * and an empty diagnosis field only brings up a prompt. In list mode the selected case is updated
 * in place and written back under its existing key. Otherwise a new child key is pushed and a
 * fresh Case is written, after which edit mode is turned off. Both paths toast the result, and
 * they hide the keyboard only on success.
 */
package app.listeners;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.text.Strings;
import app.util.AppHelper;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.DatabaseReference;
import com.valnozo.totality.SFFTActivity;
import com.valnozo.totality.modal.Case;

public class SFFTSaveClickListener implements View.OnClickListener {
    public final SFFTActivity activity;

    public SFFTSaveClickListener(SFFTActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!activity.sampleCase) {
            if (!Strings.isEmptyText(activity.et_data)) {
                if (activity.listMode) {
                    // In list mode with no selected case, the click does nothing, not even a
                    // toast.
                    if (activity.selectedCase != null) {
                        activity.selectedCase.setName(activity.et_data.getText().toString());
                        activity.selectedCase.setForm(activity.tv_form.getText().toString());
                        activity.selectedCase.setStructure(activity.tv_structure.getText().toString());
                        activity.selectedCase.setFunction(activity.tv_function.getText().toString());
                        activity.selectedCase.setTime(activity.tv_time.getText().toString());
                        // setValue replaces the stored node with the serialized case, so children
                        // that the Case model does not carry are not kept.
                        AppHelper.getCasesRef(activity).child(activity.selectedCase.getCaseKey()).setValue(activity.selectedCase).addOnCompleteListener(new OnCompleteListener<Void>() {
                            @Override
                            public void onComplete(Task<Void> task) {
                                if (!task.isSuccessful()) {
                                    AppHelper.showShortToast(activity, "Save fail !");
                                    return;
                                }
                                AppHelper.showShortToast(activity, "Saved !");
                                ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(activity.et_data.getWindowToken(), 0);
                            }
                        });
                    }
                } else {
                    // push() creates a new unique child key before the write, and the Case is
                    // built from the current field texts with an empty second argument.
                    DatabaseReference reference = AppHelper.getCasesRef(activity).push();
                    Case item = new Case(activity.et_data.getText().toString(), "",
                            activity.tv_form.getText().toString(),
                            activity.tv_time.getText().toString(),
                            activity.tv_function.getText().toString(),
                            activity.tv_structure.getText().toString(), false, true, false);
                    reference.setValue(item).addOnCompleteListener(new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(Task<Void> task) {
                            if (!task.isSuccessful()) {
                                AppHelper.showShortToast(activity, "Save fail !");
                                return;
                            }
                            AppHelper.showShortToast(activity, "Saved !");
                            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(activity.et_data.getWindowToken(), 0);
                            // Only the new-case path leaves edit mode; after an update in list
                            // mode the current mode is kept.
                            activity.setEditMode(false);
                        }
                    });
                }
            } else {
                AppHelper.showShortToast(activity, "Enter Diagnosis & MIASM first !");
            }
        } else {
            activity.showToast(AppHelper.accessDeniedMessage);
        }
    }
}

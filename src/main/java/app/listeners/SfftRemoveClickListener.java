/*
 * Handles the remove button for SFFTActivity's selected SFFT diagnosis. A sample case gets an
 * access-denied toast, and a missing selection gets a prompt; otherwise a confirmation dialog
 * offers the choices. For an analysed case, the positive button deletes the whole case node. The
 * negative button keeps the case but turns off its sfft flag and blanks time, form, function and
 * structure before writing it back. Both paths show a toast, close the dialog and call reloadCases
 * once the write completes.
 */
package app.listeners;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.util.AppHelper;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;

import com.valnozo.totality.SFFTActivity;

public class SfftRemoveClickListener implements View.OnClickListener {
    public final SFFTActivity activity;

    public SfftRemoveClickListener(SFFTActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        BaseConnectivityActivity host = activity;
        // The sampleCase check comes first, so a sample case never reaches the dialog.
        if (!host.sampleCase) {
            AlertDialog.Builder builder = new AlertDialog.Builder(host);
            builder.setMessage("Are you sure, you want to remove this SFFT Diagnosis ?");
            builder.setTitle("Remove SFFT Diagnosis !");
            builder.setCancelable(false);
            SFFTActivity act = activity;
            if (act.selectedCase != null) {
                // Whole-case removal is offered only for analysed cases; other cases see only the
                // partial removal and No.
                if (act.selectedCase.isAnalysed()) {
                    builder.setPositiveButton("Remove sfft + data", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(final DialogInterface dialog, int id) {
                            DatabaseReference ref = AppHelper.getCasesRef(activity).child(activity.selectedCase.getCaseKey());
                            DatabaseReference.CompletionListener completionListener = new DatabaseReference.CompletionListener() {
                                @Override
                                public void onComplete(DatabaseError error, DatabaseReference reference) {
                                    // Runs once the delete completes, then asks the activity to
                                    // reload its cases.
                                    AppHelper.showShortToast(activity, "SFFT Removed !");
                                    dialog.dismiss();
                                    activity.reloadCases();
                                }
                            };
                            // remove the whole case entry
                            ref.setValue(null, completionListener);
                        }
                    });
                }
                builder.setNegativeButton("Remove only sfft from diagnosis", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, int id) {
                        SFFTActivity act = activity;
                        // The selected Case is edited in memory first, and then the whole object
                        // overwrites its node, so the stored case takes on every in-memory field
                        // value.
                        act.selectedCase.setSfft(false);
                        act.selectedCase.setTime("");
                        act.selectedCase.setForm("");
                        act.selectedCase.setFunction("");
                        act.selectedCase.setStructure("");

                        Task<Void> voidTask = AppHelper.getCasesRef(activity).child(activity.selectedCase.getCaseKey()).setValue(activity.selectedCase);
                        OnCompleteListener<Void> completeListener = new OnCompleteListener<Void>() {
                            @Override
                            public void onComplete(Task<Void> task) {
                                AppHelper.showShortToast(activity, "sfft removed from diagnosis!");
                                dialog.dismiss();
                                activity.reloadCases();
                            }

                        };
                        // The listener is attached after setValue has started; a Task still calls
                        // a listener that is added after it has already completed.
                        voidTask.addOnCompleteListener(completeListener);
                    }
                });
                // The neutral button only closes the dialog, and setCancelable(false) leaves the
                // buttons as the only way out.
                builder.setNeutralButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
                final AlertDialog alert = builder.create();
                alert.show();
            } else {
                AppHelper.showShortToast(act, "Please select valid SFFT diagnosis !");
            }
        } else {
            host.showToast(AppHelper.accessDeniedMessage);
        }
    }
}

/*
 * Handles the ticking and unticking of a complaint's case checkbox. Ticking opens DiseaseActivity
 * with a freshly generated key, the optional title and the complaint node's path, so a case record
 * can be made on that screen. Unticking asks for confirmation. Yes deletes the complaint's entry
 * under the cases root and writes an empty caseKey. No, or a failed delete, ticks the box again.
 * The shared skipNext flag lets those re-ticks pass through without starting a new case, and the
 * shared enabled flag makes every change a no-op while its slot is false.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import app.util.AppHelper;

import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;

import com.valnozo.totality.ChiefComplaintActivity;
import com.valnozo.totality.DiseaseActivity;
import com.valnozo.totality.modal.Complaint;
import com.google.android.material.checkbox.MaterialCheckBox;

import app.text.Strings;

public class ComplaintCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final ChiefComplaintActivity activity;
    /**
     * One-element array shared with the caller; true means the next change was made by this class
     * itself and must be ignored.
     */
    public final boolean[] skipNext;
    /**
     * One-element array; while its slot is false, checkbox changes do nothing here.
     */
    public final boolean[] enabled;
    public final EditText titleInput;
    public final DatabaseReference complaintRef;
    public final Complaint complaint;
    public final MaterialCheckBox checkBox;

    public ComplaintCheckedListener(ChiefComplaintActivity activity, boolean[] skipNext, boolean[] enabled, EditText titleInput, DatabaseReference complaintRef, Complaint complaint, MaterialCheckBox checkBox) {
        this.activity = activity;
        this.skipNext = skipNext;
        this.enabled = enabled;
        this.titleInput = titleInput;
        this.complaintRef = complaintRef;
        this.complaint = complaint;
        this.checkBox = checkBox;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        // The skip flag is consumed before anything else, so exactly one programmatic change is
        // swallowed: No sets it true, setChecked(true) calls back into this method, and the flag
        // goes back to false.
        if (skipNext[0]) {
            skipNext[0] = false;
        } else if (enabled[0]) {
            if (isChecked) {
                // push() only generates a unique key on the client; this line writes nothing to
                // the database.
                String caseKey = AppHelper.database.getReference().push().getKey();
                Intent intent = new Intent(activity, DiseaseActivity.class);
                intent.putExtra("caseKey", caseKey);
                intent.putExtra("isCaseRecord", true);
                if (!Strings.isEmptyText(titleInput)) {
                    String caseTitle = titleInput.getText().toString();
                    intent.putExtra("title", caseTitle);
                }
                // Passes the full URL of the complaint node so the next screen can write back to
                // that same node.
                intent.putExtra("caseRecordPath", complaintRef.getRef().toString());
                activity.startActivity(intent);
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
                builder.setMessage("Are you sure, you want to remove this Data ?");
                builder.setTitle("Remove Data !");
                // The dialog cannot be dismissed by back or an outside tap, so one of the two
                // buttons always settles the box state.
                builder.setCancelable(false);
                builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, int id) {
                        // The case entry to delete is keyed by the complaint's key under the
                        // activity's cases root.
                        DatabaseReference ref = AppHelper.getCasesRef(activity).child(complaint.getComplaintKey());
                        DatabaseReference.CompletionListener completionListener = new DatabaseReference.CompletionListener() {
                            @Override
                            public void onComplete(DatabaseError error, DatabaseReference reference) {
                                if (error != null) {
                                    AppHelper.showShortToast(activity, "Data remove fail !");
                                    dialog.dismiss();
                                    // Re-ticks the box without entering the ticked branch, so a
                                    // failed delete does not start a new case.
                                    skipNext[0] = true;
                                    checkBox.setChecked(true);
                                    return;
                                }
                                AppHelper.showShortToast(activity, "Data Removed !");
                                dialog.dismiss();
                                // store an empty case key
                                DatabaseReference keyRef = complaintRef.child("caseKey");
                                keyRef.setValue("");
                            }
                        };
                        // remove the complaint entry
                        ref.setValue(null, completionListener);
                    }
                });
                builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, int id) {
                        dialog.cancel();
                        skipNext[0] = true;
                        checkBox.setChecked(true);
                    }
                });
                final AlertDialog alert = builder.create();
                alert.show();
            }
        }
    }
}

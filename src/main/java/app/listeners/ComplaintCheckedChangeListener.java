/*
 * Handles ticking and unticking a complaint's case checkbox. Ticking opens DiseaseActivity to
 * record a new case under a freshly generated key. Unticking asks for confirmation and then
 * deletes the complaint's entry from the cases reference. Two one-slot arrays are shared with the
 * caller: enabledFlags[0] gates all handling, and skipNextChange[0] lets the code re-tick the box
 * without that re-tick being handled again.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import app.util.AppHelper;
import app.text.Strings;

import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;

import com.valnozo.totality.AssociateComplaintActivity;
import com.valnozo.totality.DiseaseActivity;
import com.valnozo.totality.modal.Complaint;
import com.google.android.material.checkbox.MaterialCheckBox;

public class ComplaintCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    private final AssociateComplaintActivity activity;
    private final boolean[] skipNextChange;
    private final boolean[] enabledFlags;
    private final EditText text;
    private final DatabaseReference dataRef;
    private final Complaint complaint;
    private final MaterialCheckBox checkBox;

    public ComplaintCheckedChangeListener(AssociateComplaintActivity activity, boolean[] skipNextChange, boolean[] enabledFlags, EditText text, DatabaseReference dataRef, Complaint complaint, MaterialCheckBox checkBox) {
        this.activity = activity;
        this.skipNextChange = skipNextChange;
        this.enabledFlags = enabledFlags;
        this.text = text;
        this.dataRef = dataRef;
        this.complaint = complaint;
        this.checkBox = checkBox;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Consumes the one-shot skip: a change raised by the code's own setChecked call only
        // clears the flag.
        if (skipNextChange[0])
            skipNextChange[0] = false;
        else if (enabledFlags[0]) {
            if (isChecked) {
                // push().getKey() generates a unique key on the client without writing anything,
                // so no case exists until the next screen saves one.
                String caseKey = AppHelper.database.getReference().push().getKey();

                Intent intent = new Intent(activity, DiseaseActivity.class);
                intent.putExtra("caseKey", caseKey);
                intent.putExtra("isCaseRecord", true);

                // The title extra is added only when the field has text.
                if (!Strings.isEmptyText(text)) {
                    intent.putExtra("title", text.getText().toString());
                }
                // toString() on a reference gives its full URL, which tells the next screen which
                // row the case belongs to.
                intent.putExtra("caseRecordPath", dataRef.getRef().toString());

                activity.startActivity(intent);
            } else {
                // Removal waits for confirmation, and setCancelable(false) means back or outside
                // taps cannot dismiss the dialog.
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setMessage("Are you sure, you want to remove this Data ?")
                        .setTitle("Remove Data !")
                        .setCancelable(false)
                        .setPositiveButton("Yes",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(final DialogInterface dialog, int id) {
                                        DatabaseReference complaintRef = AppHelper.getCasesRef(activity).child(complaint.getComplaintKey());

                                        // Writing null deletes the node, and the completion
                                        // listener runs once the server accepts or rejects it.
                                        complaintRef.setValue(null, new DatabaseReference.CompletionListener() {
                                            @Override
                                            public void onComplete(DatabaseError error, DatabaseReference ref) {
                                                if (error != null) {
                                                    AppHelper.showShortToast(activity, "Data remove fail !");
                                                    dialog.dismiss();
                                                    // The skip flag is set before re-ticking so that the
                                                    // re-tick does not open DiseaseActivity, which keeps
                                                    // the box consistent with the data that still
                                                    // exists.
                                                    skipNextChange[0] = true;
                                                    checkBox.setChecked(true);
                                                    return;
                                                }
                                                AppHelper.showShortToast(activity, "Data Removed !");
                                                dialog.dismiss();

                                                // The row's caseKey is blanked only after a
                                                // successful delete, so it stops pointing at the
                                                // removed case.
                                                DatabaseReference caseKeyRef = dataRef.child("caseKey");
                                                caseKeyRef.setValue("");
                                            }
                                        });


                                    }
                                })
                        .setNegativeButton("No", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // Declining keeps the case, so the box is put back to ticked in
                                // the same guarded way as after a failed delete.
                                dialog.cancel();
                                /*Skip case checkbox for checked state as we have cancelled the dialog at Delete complaint*/
                                skipNextChange[0] = true;
                                checkBox.setChecked(true);

                            }
                        });
                builder.create().show();
            }
        }
    }
}

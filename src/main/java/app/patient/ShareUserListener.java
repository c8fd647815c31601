/*
 * Handles the result of the phone-number lookup. When at least one user matched, it writes a
 * ShareWith entry under the patient's shareWith node, keyed by that user's key. It then toasts the
 * outcome and dismisses the dialog. With no match it toasts that no user is registered with the
 * number, and a cancelled query toasts the database error message.
 */
package app.patient;

import android.content.Context;
import android.util.Log;

import app.text.Strings;
import app.util.AppHelper;

import com.valnozo.totality.fragment.SharePatientFragment;
import com.valnozo.totality.modal.ShareWith;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

import java.util.Iterator;

public class ShareUserListener implements ValueEventListener {
    public final SharePatientFragment fragment;

    public ShareUserListener(SharePatientFragment sharePatientFragment) {
        this.fragment = sharePatientFragment;
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        if (dataSnapshot.getChildrenCount() > 0) {
            Log.w("share", "getChildrenCount > 0");
            Iterator it = dataSnapshot.getChildren().iterator();
            // Only the first matching user gets the share, and any further matches are ignored.
            if (it.hasNext()) {
                // The write target is patientsRef/<patientKey>/shareWith/<userKey>.
                DatabaseReference ref = AppHelper.patientsRef.child(this.fragment.patient.getPatientKey()).child("shareWith").child(((DataSnapshot) it.next()).getKey());
                // setValue replaces any existing entry for that user. The entry holds the shown
                // person name and three fixed flags.
                ref.setValue(new ShareWith(this.fragment.tv_person_name.getText().toString(), true, true, false)).addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                        StringBuilder builder;
                        Context context;
                        // The suffix starts as the failure text and is swapped on success, so the
                        // message reads "Patient <name> is share with +<number>." or "... is not
                        // share with ...".
                        String suffix = " is not share with ";
                        if (task.isSuccessful()) {
                            context = ShareUserListener.this.fragment.context;
                            builder = Strings.newBuilderFrom("Patient ");
                            builder.append(ShareUserListener.this.fragment.patient.getName());
                            suffix = " is share with ";
                        } else {
                            context = ShareUserListener.this.fragment.context;
                            builder = Strings.newBuilderFrom("Patient ");
                            builder.append(ShareUserListener.this.fragment.patient.getName());
                        }
                        AppHelper.showShortToast(context, builder.append(suffix).append(ShareUserListener.this.fragment.cc_picker.getFullNumberWithPlus()).append(".").toString());
                        // The dialog closes after the toast whether the write succeeded or failed.
                        ShareUserListener.this.fragment.dismiss();
                    }
                });
            }
            return;
        }
        // The no-match case keeps the dialog open so the number can be changed.
        Log.w("share", "no user found");
        AppHelper.showShortToast(this.fragment.context, Strings.newBuilderFrom("No user found registered with ").append(this.fragment.cc_picker.getFullNumberWithPlus()).append(".").toString());
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {
        // A cancelled query shows the database error's message.
        AppHelper.showShortToast(this.fragment.context, databaseError.toException().getMessage());
    }
}

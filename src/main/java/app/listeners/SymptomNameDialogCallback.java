/*
 * Looks up a symptom's full name in Firebase and shows it in a dialog with the given title and a
 * Back button. A missing node only writes a log line and shows nothing.
 */
package app.listeners;

import android.content.DialogInterface;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import com.valnozo.totality.AddSymptomsActivity;

public class SymptomNameDialogCallback implements ValueEventListener {

    public final AddSymptomsActivity activity;
    /**
     * Dialog title, set by the caller, shown above the full name.
     */
    public final String title;

    public SymptomNameDialogCallback(AddSymptomsActivity activity, String title) {
        this.activity = activity;
        this.title = title;
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        if (dataSnapshot.exists()) {
            // A node with no "name" child gives a null message, so the dialog shows only its
            // title.
            String fullName = (String) dataSnapshot.child("name").getValue();

            Log.w("devlog", "data - " + fullName);
            AlertDialog.Builder alert = new AlertDialog.Builder(activity);
            alert.setMessage(fullName);
            alert.setTitle(title);
            // The dialog can be closed by back-press or an outside tap as well as by the Back
            // button.
            alert.setCancelable(true);
            final DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            };
            alert.setPositiveButton("Back", onClickListener);

            alert.create().show();
        } else {
            Log.w("devlog", "data - not exists");
        }
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {

    }
}

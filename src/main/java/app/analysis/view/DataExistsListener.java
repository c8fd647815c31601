/*
 * Shows the "name" child of an existing snapshot in a cancelable alert dialog, titled with the
 * stored title and built on the owner holder's context; a missing snapshot only logs under the
 * "devtag" tag and shows nothing.
 */
package app.analysis.view;

import android.content.DialogInterface;
import android.util.Log;
import androidx.appcompat.app.AlertDialog;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public class DataExistsListener implements ValueEventListener {
        public final PropertyViewHolder owner;
        public final String title;

        public DataExistsListener(PropertyViewHolder owner, String title) {
            this.owner = owner;
            this.title = title;
        }

        @Override
        public void onDataChange(DataSnapshot dataSnapshot) {
            if (dataSnapshot.exists()) {
                // The raw value is cast to String, so a non-text name throws ClassCastException; a
                // missing name child gives null and the dialog shows no message.
                String fullName = (String) dataSnapshot.child("name").getValue();
                Log.w("devtag", "data - " + fullName);
                AlertDialog.Builder builder = new AlertDialog.Builder(owner.context);
                builder.setMessage(fullName);
                builder.setTitle(title);
                builder.setCancelable(true);
                // The only button just cancels the dialog, which is the same result as tapping
                // outside it.
                builder.setPositiveButton("Back", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.cancel();
                    }
                });
                AlertDialog alertDialog = builder.create();
                alertDialog.show();
            } else {
                Log.w("devtag", "data - not exists");
            }
        }

        @Override
        public void onCancelled(DatabaseError databaseError) {
        }
    }

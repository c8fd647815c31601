/*
 * Fills a share row's phone text once the user record arrives. The snapshot is read as a User and
 * shown as "+91 " plus its phone number, with the ShareWith name in brackets. If no user is stored
 * there the text stays unchanged, and a cancelled read is ignored.
 */
package app.analysis.view;

import androidx.annotation.NonNull;

import com.valnozo.totality.adapter.ShareWithHolder;
import com.valnozo.totality.modal.ShareWith;
import com.valnozo.totality.modal.User;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public class ShareWithBinder implements ValueEventListener {

    public final ShareWith shareWith;
    public final ShareWithHolder holder;

    public ShareWithBinder(ShareWithHolder holder, ShareWith shareWith) {
        this.holder = holder;
        this.shareWith = shareWith;
    }

    @Override
    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
        User user = dataSnapshot.getValue(User.class);
        if (user != null) {
            holder.tv_phone_number.setText("+91 " + user.getPhoneNumber() + " (" + shareWith.getName() + ")");
        }
    }

    @Override
    public void onCancelled(@NonNull DatabaseError databaseError) {

    }
}

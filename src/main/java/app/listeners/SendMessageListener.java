/*
 * Send button handler for the chat screen. Non-empty text becomes a Message stamped with the
 * signed-in user's phone number and is written under a new push key in the chat room.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import app.text.Strings;
import app.util.AppHelper;

import com.google.firebase.database.DatabaseReference;

import com.valnozo.totality.ChatActivity;
import com.valnozo.totality.modal.Message;

public class SendMessageListener implements View.OnClickListener {

    public final ChatActivity activity;
    public final DatabaseReference chatRoomRef;

    @Override
    public void onClick(View v) {
        if (!Strings.isEmptyText(activity.etMessage)) {
            Message message = new Message(activity.etMessage.getText().toString(), AppHelper.getAuthUserInfo().getPhoneNumber());
            // The input is cleared before the write starts. push generates a unique key that sorts
            // in creation order, so messages order by send time.
            activity.etMessage.setText("");
            DatabaseReference messageRef = chatRoomRef.push();
            messageRef.setValue(message);
            return;
        }
        Toast.makeText(activity, "Please write message.", Toast.LENGTH_SHORT).show();
    }

    public SendMessageListener(ChatActivity activity, DatabaseReference chatRoomRef) {
        this.activity = activity;
        this.chatRoomRef = chatRoomRef;
    }
}

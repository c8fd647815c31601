/*
 * FirebaseUI snapshot parser that maps each chat snapshot straight to a Message without attaching
 * its key; the activity argument is unused.
 */
package app.listeners;

import com.firebase.ui.database.SnapshotParser;
import com.google.firebase.database.DataSnapshot;

import com.valnozo.totality.ChatActivity;
import com.valnozo.totality.modal.Message;

public class MessageMapper implements SnapshotParser<Message> {

    @Override
    public Message parseSnapshot(DataSnapshot snapshot) {
        return snapshot.getValue(Message.class);
    }

    public MessageMapper(ChatActivity activity) {
    }
}

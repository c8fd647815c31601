package app.listeners;

import android.view.View;
import android.widget.Toast;

import app.text.Strings;
import app.util.AppHelper;

import b.k.c.l.y.a0;
import b.k.c.o.e_2;

import com.valnozo.totality.ChatActivity;
import com.valnozo.totality.modal.Message;

public class SendMessageListener implements View.OnClickListener {

    public final ChatActivity activity;
    public final e_2 chatRepository;

    @Override
    public void onClick(View v) {
        if (!Strings.isEmptyText(activity.etMessage)) {
            Message message = new Message(activity.etMessage.getText().toString(), ((a0) AppHelper.getAuthUserInfo()).d.h);
            activity.etMessage.setText("");
            e_2 messageRef = chatRepository.r();
            messageRef.u(message, b.k.a.c.c0.d_2.v(messageRef.b_5, null), null);
            return;
        }
        Toast.makeText(activity, "Please write message.", Toast.LENGTH_SHORT).show();
    }

    public SendMessageListener(ChatActivity activity, e_2 chatRepository) {
        this.activity = activity;
        this.chatRepository = chatRepository;
    }
}

package app.listeners;

import b.k.c.o.b_2;
import b.k.c.o.w.a1.p.a;

import com.valnozo.totality.ChatActivity;
import com.valnozo.totality.modal.Message;

public class MessageMapper implements b.h.a.b.e_2 {

    @Override
    public Object a(Object obj) {
        return (Message) a.b(((b_2) obj).a_5.c.getValue(), Message.class);
    }

    public MessageMapper(ChatActivity activity) {
    }
}

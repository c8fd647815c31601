package app.listeners;

import b.k.c.o.DataSnapshot;
import b.k.c.o.w.a1.p.a;

import com.valnozo.totality.SharePatientActivity;
import com.valnozo.totality.modal.ShareWith;

public class ShareWithMapper implements b.h.a.b.e_2 {
    public ShareWithMapper(SharePatientActivity sharePatientActivity) {

    }

    @Override
    public Object a(Object o) {
        DataSnapshot dataSnapshot = (DataSnapshot) o;
        ShareWith shareWith = a.b(dataSnapshot.a_5.c.getValue(), ShareWith.class);
        shareWith.setShareWith(dataSnapshot.e());
        return shareWith;
    }
}

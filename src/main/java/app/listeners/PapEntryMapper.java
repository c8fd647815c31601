package app.listeners;

import b.k.c.o.b_2;
import b.k.c.o.w.a1.p.a;

import com.valnozo.totality.CaseRecordActivity;
import com.valnozo.totality.modal.PAPEntry;

public class PapEntryMapper implements b.h.a.b.e_2 {

    @Override
    public Object a(Object obj) {
        b_2 snapshot = (b_2) obj;
        PAPEntry urlEntry = (PAPEntry) a.b(snapshot.a_5.c.getValue(), PAPEntry.class);
        if (urlEntry != null) {
            urlEntry.setKey(snapshot.e());
        }
        return urlEntry;
    }

    public PapEntryMapper(CaseRecordActivity activity) {
    }
}

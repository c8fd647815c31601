package app.patient;

import android.util.Log;

import app.text.Strings;

import com.valnozo.totality.fragment.LSTFragment;
import com.valnozo.totality.modal.PAPEntry;

public class MentalStateParser implements b.h.a.b.e_2 {
    public MentalStateParser(LSTFragment lstFragment) {
    }

    @Override
    public Object a(Object o) {
        b.k.c.o.b_2 dataSnapshot = (b.k.c.o.b_2) o;
        Log.w("mental state", Strings.newBuilderFrom("ms key ").append(dataSnapshot.e()).toString());
        PAPEntry entry = b.k.c.o.w.a1.p.a.b(dataSnapshot.a_5.c.getValue(), PAPEntry.class);
        if (entry != null) {
            Log.w("mental state", Strings.newBuilderFrom("ms key ").append(dataSnapshot.e()).toString());
            entry.setKey(dataSnapshot.e());
        }
        return entry;
    }
}

package app.patient;

import com.valnozo.totality.fragment.LSTFragment;
import com.valnozo.totality.modal.LST;

public class LstDataParser implements b.h.a.b.e_2 {
    public LstDataParser(LSTFragment lstFragment) {
    }

    @Override
    public Object a(Object o) {
        b.k.c.o.b_2 dataSnapshot = (b.k.c.o.b_2) o;
        LST.LstData lstData = b.k.c.o.w.a1.p.a.b(dataSnapshot.a_5.c.getValue(), LST.LstData.class);
        lstData.setLstDataKey(dataSnapshot.e());
        return lstData;
    }
}

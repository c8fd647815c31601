package app.listeners;

import b.k.c.o.DataSnapshot;

import com.valnozo.totality.AddSymptomsActivity;
import com.valnozo.totality.modal.KentRep;

public class KentRepMapper implements b.h.a.b.e_2 {

    public final AddSymptomsActivity activity;

    public KentRepMapper(AddSymptomsActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object a(Object o) {
        DataSnapshot dataSnapshot = (DataSnapshot) o;
        KentRep kentRep = new KentRep();
        kentRep.setKr_id(dataSnapshot.e());
        switch (activity.sectionIndex) {
            case 0:
                kentRep.setSection_main(dataSnapshot.e());
                break;
            case 1:
                kentRep.setSection_1(dataSnapshot.e());
                break;
            case 2:
                kentRep.setSection_2(dataSnapshot.e());
                break;
            case 3:
                kentRep.setSection_3(dataSnapshot.e());
                break;
            case 4:
                kentRep.setSection_4(dataSnapshot.e());
                break;
            case 5:
                kentRep.setSection_5(dataSnapshot.e());
                break;
            case 6:
                kentRep.setSection_6(dataSnapshot.e());
                break;
            case 7:
                kentRep.setSection_7(dataSnapshot.e());
                break;
        }
        return kentRep;
    }
}

package app.listeners;

import b.k.c.o.DataSnapshot;
import b.k.c.o.DatabaseError;
import b.k.c.o.DatabaseReference;
import b.k.c.o.ValueEventListener;
import b.k.c.o.w.a1.p.CustomClassMapper;

import com.valnozo.totality.ChiefComplaintActivity;
import com.valnozo.totality.modal.Case;
import com.google.android.material.checkbox.MaterialCheckBox;

public class CaseCheckBinder implements ValueEventListener {
    public final MaterialCheckBox checkBox;
    public final DatabaseReference caseRef;
    public final boolean[] loaded;

    public CaseCheckBinder(ChiefComplaintActivity activity, MaterialCheckBox checkBox, DatabaseReference caseRef, boolean[] loaded) {
        this.checkBox = checkBox;
        this.caseRef = caseRef;
        this.loaded = loaded;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        if (snapshot.b() && CustomClassMapper.convertToCustomClass(snapshot.a_5.c.getValue(), Case.class) != null) {
            checkBox.setChecked(true);
        } else {
            // store an empty case key
            DatabaseReference keyRef = caseRef.child("caseKey");
            keyRef.u("", b.k.a.c.c0.d_2.v(keyRef.b_5, null), null);
        }
        loaded[0] = true;
    }

    @Override
    public void onCancelled(DatabaseError error) {

    }
}

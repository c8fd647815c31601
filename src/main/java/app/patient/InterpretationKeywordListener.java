package app.patient;

import android.text.TextUtils;

import com.valnozo.totality.fragment.InterpretationFragment;
import com.valnozo.totality.modal.LST;

public class InterpretationKeywordListener implements b.k.c.o.s {
    public final InterpretationFragment fragment;

    public InterpretationKeywordListener(InterpretationFragment interpretationFragment) {
        this.fragment = interpretationFragment;
    }

    @Override
    public void p(b.k.c.o.b_2 dataSnapshot) {
        LST.LstLifeSpace lstLifeSpace;
        if (dataSnapshot.b() && dataSnapshot.h() && (lstLifeSpace = b.k.c.o.w.a1.p.a.b(dataSnapshot.a_5.c.getValue(), LST.LstLifeSpace.class)) != null && !TextUtils.isEmpty(lstLifeSpace.getTitle())) {
            this.fragment.et_keyword.setText(lstLifeSpace.getTitle());
        }
    }

    @Override
    public void n(final b.k.c.o.c databaseError) {
    }
}

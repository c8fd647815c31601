package app.patient;

import android.text.TextUtils;

import com.valnozo.totality.fragment.LifeSpaceFragment;
import com.valnozo.totality.modal.LST;

public class LifeSpaceBinder implements b.k.c.o.s {
    public final LifeSpaceFragment fragment;

    public LifeSpaceBinder(LifeSpaceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void p(b.k.c.o.b_2 dataSnapshot) {
        if (dataSnapshot.b()) {
            if (dataSnapshot.a("family").b()) {
                LST.LstLifeSpace value = b.k.c.o.w.a1.p.a.b(dataSnapshot.a("family").a_5.c.getValue(), LST.LstLifeSpace.class);
                if (value != null) {
                    if (!TextUtils.isEmpty(value.getTitle()))
                        fragment.et_keyword_1.setText(value.getTitle());
                    if (!TextUtils.isEmpty(value.getContent()))
                        fragment.et_desc_1.setText(value.getContent());
                }
            }
            if (dataSnapshot.a("society").b()) {
                LST.LstLifeSpace value = b.k.c.o.w.a1.p.a.b(dataSnapshot.a("society").a_5.c.getValue(), LST.LstLifeSpace.class);
                if (value != null) {
                    if (!TextUtils.isEmpty(value.getTitle()))
                        fragment.et_keyword_2.setText(value.getTitle());
                    if (!TextUtils.isEmpty(value.getContent()))
                        fragment.et_desc_2.setText(value.getContent());
                }
            }
            if (dataSnapshot.a("work").b()) {
                LST.LstLifeSpace value = b.k.c.o.w.a1.p.a.b(dataSnapshot.a("work").a_5.c.getValue(), LST.LstLifeSpace.class);
                if (value != null) {
                    if (!TextUtils.isEmpty(value.getTitle()))
                        fragment.et_keyword_3.setText(value.getTitle());
                    if (!TextUtils.isEmpty(value.getContent()))
                        fragment.et_desc_3.setText(value.getContent());
                }
            }
        }
    }

    @Override
    public void n(b.k.c.o.c databaseError) {
    }
}

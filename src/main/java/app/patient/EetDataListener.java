package app.patient;

import android.text.TextUtils;

import app.analysis.view.CaseSelectAdapter;
import app.util.StringList;

import com.valnozo.totality.R;
import com.valnozo.totality.fragment.EETFragment;

import java.util.ArrayList;
import java.util.Arrays;

public class EetDataListener implements b.k.c.o.s {
    public final EETFragment fragment;

    @Override
    public void p(b.k.c.o.b_2 dataSnapshot) {
        String skippedData = (dataSnapshot.b() && !TextUtils.isEmpty(b.k.c.o.w.a1.p.a.b(dataSnapshot.a_5.c.getValue(), String.class))) ? b.k.c.o.w.a1.p.a.b(dataSnapshot.a_5.c.getValue(), String.class) : "";
        StringList arrayList = new StringList();
        String[] split = skippedData.split(",");
        arrayList.addAll(new ArrayList(Arrays.asList(split)));
        EETFragment eetFragment = this.fragment;
        CaseSelectAdapter adapter = new CaseSelectAdapter(eetFragment.context, R.layout.item_listview, eetFragment.filteredCases, eetFragment, arrayList, eetFragment.skippedKeys);
        this.fragment.lv_eet.setAdapter(adapter);
    }

    public EetDataListener(EETFragment eetFragment) {
        this.fragment = eetFragment;
    }

    @Override
    public void n(final b.k.c.o.c databaseError) {
    }
}

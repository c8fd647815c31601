package app.patient;

import android.view.View;

import com.valnozo.totality.adapter.LSTAdapter;
import com.valnozo.totality.adapter.LSTMentalStateAdapter;
import com.valnozo.totality.fragment.LSTFragment;
import com.valnozo.totality.modal.Case;
import com.valnozo.totality.modal.LST;
import com.valnozo.totality.modal.PAPEntry;

import app.util.AppHelper;

import java.util.Iterator;

public class LstDataListener implements b.k.c.o.s {
    public final LSTFragment fragment;

    public LstDataListener(LSTFragment lstFragment) {
        this.fragment = lstFragment;
    }

    @Override
    public void p(b.k.c.o.b_2 dataSnapshot) {
        if (dataSnapshot.d() > 0) {
            this.fragment.cases.clear();
            Iterator it = dataSnapshot.c().iterator();
            while (it.hasNext()) {
                b.k.c.o.b_2 childSnapshot = (b.k.c.o.b_2) it.next();
                Case caseItem = b.k.c.o.w.a1.p.a.b(childSnapshot.a_5.c.getValue(), Case.class);
                if (caseItem != null && caseItem.isAnalysed()) {
                    caseItem.setCaseKey(childSnapshot.e());
                    this.fragment.cases.add(caseItem);
                }
            }
        }
        boolean showMentalState = this.fragment.showMentalState;
        if (showMentalState) {
            LSTFragment lstFragment = this.fragment;
            lstFragment.ll_lst.setVisibility(View.GONE);
            lstFragment.ll_ms.setVisibility(View.VISIBLE);
            lstFragment.tv_desc.setText("Select Mental State");
            b.h.a.b.e_2 mentalStateParser = new MentalStateParser(lstFragment);
            b.h.a.b.b_2 mentalStateArray = new b.h.a.b.b_2<>(
                    AppHelper.database.d(
                            lstFragment.presenter.e().toString()),
                    mentalStateParser);
            lstFragment.mentalStateAdapter = new LSTMentalStateAdapter(
                    new b.h.a.b.c<PAPEntry>(
                            mentalStateArray, lstFragment, null
                    ),
                    lstFragment,
                    lstFragment.presenter,
                    lstFragment.cases,
                    lstFragment.context);
            lstFragment.rv_ms.setAdapter(lstFragment.mentalStateAdapter);
        } else {
            LSTFragment lstFragment2 = this.fragment;
            lstFragment2.ll_lst.setVisibility(View.VISIBLE);
            lstFragment2.ll_ms.setVisibility(View.GONE);
            b.h.a.b.e_2 dataParser = new LstDataParser(lstFragment2);
            b.h.a.b.b_2 dataArray = new b.h.a.b.b_2<>(lstFragment2.presenter, dataParser);
            lstFragment2.adapter = new LSTAdapter(
                            new b.h.a.b.c<LST.LstData>(dataArray, lstFragment2, null),
                            lstFragment2, lstFragment2.context, lstFragment2.cases,
                            lstFragment2.presenter
                    );
            lstFragment2.rv_data.setAdapter(lstFragment2.adapter);
        }
    }

    @Override
    public void n(final b.k.c.o.c databaseError) {
    }
}

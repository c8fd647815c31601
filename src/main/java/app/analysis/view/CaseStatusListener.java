package app.analysis.view;

import com.valnozo.totality.modal.Case;
import com.valnozo.totality.modal.LST;

public class CaseStatusListener implements b.k.c.o.s {
    public final LstViewHolder host;
    public final LST.LstData data;

    public CaseStatusListener(LstViewHolder host, LST.LstData data) {
        this.host = host;
        this.data = data;

    }

    @Override
    public void p(b.k.c.o.b_2 snapshot) {

//   check if the case exists

        if (snapshot.b()) {
//            case exists
            Case caseData = b.k.c.o.w.a1.p.a.b(snapshot.a_5.c.getValue(), Case.class);
            if (caseData != null) {
//                case exist and successfully parsed
                host.bindCase(data, caseData.isAnalysed());
                return;
            } else {
//               case exists but could not be parsed: clear the case key

                b.k.c.o.e_2 caseKeyRef = host.dataSource.e().o(data.getLstDataKey()).o("caseKey");
                caseKeyRef.u("", b.k.a.c.c0.d_2.v(caseKeyRef.b_5, null), null);
            }
        }
//            case does not exist anymore
        else {
            b.k.c.o.e_2 caseKeyRef = host.dataSource.e().o(data.getLstDataKey()).o("caseKey");
            caseKeyRef.u("", b.k.a.c.c0.d_2.v(caseKeyRef.b_5, null), null);
        }


        host.bindCase(data, false);
    }

    @Override
    public void n(b.k.c.o.c databaseError) {
    }
}

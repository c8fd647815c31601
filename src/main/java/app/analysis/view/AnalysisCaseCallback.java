package app.analysis.view;

import com.valnozo.totality.modal.Case;
import com.valnozo.totality.modal.PAPEntry;

import app.util.AppHelper;

import b.k.a.c.c0.d_2;
import b.k.c.o.b_2;
import b.k.c.o.c;
import b.k.c.o.e_2;
import b.k.c.o.s;
import b.k.c.o.w.a1.p.a;

public class AnalysisCaseCallback implements s {
    public final PAPEntry entry;
    public final CaseAnalysisViewHolder holder;

    public AnalysisCaseCallback(CaseAnalysisViewHolder holder, PAPEntry entry) {
        this.holder = holder;
        this.entry = entry;
    }

    @Override
    public void n(c error) {

    }

    @Override
    public void p(b_2 dataSnapshot) {

        if (dataSnapshot.b()) {
            Case newObject = a.b(dataSnapshot.a_5.c.getValue(), Case.class);

            if (newObject != null) {
                holder.bindAnalysis(entry, newObject.isAnalysed());
                return;
            }
            e_2 ref = AppHelper.getPapRef(holder.context).o(entry.getKey()).o("caseKey");
            ref.u("", d_2.v(ref.b_5, null), null);
        } else {
            //  Clear the linked case key
            e_2 ref = AppHelper.getPapRef(holder.context).o(entry.getKey()).o("caseKey");
            ref.u("", d_2.v(ref.b_5, null), null);
        }
        holder.bindAnalysis(entry, false);
    }
}

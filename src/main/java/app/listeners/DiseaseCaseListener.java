package app.listeners;

import b.k.c.o.b_2;
import b.k.c.o.w.a1.p.a;

import com.valnozo.totality.DiseaseActivity;
import com.valnozo.totality.modal.Case;

public class DiseaseCaseListener implements b.k.c.o.s {

    public final DiseaseActivity activity;

    public DiseaseCaseListener(DiseaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void n(b.k.c.o.c databaseError) {

    }

    @Override
    public void p(b_2 dataSnapshot) {
        activity.caseData = a.b(dataSnapshot.a_5.c.getValue(), Case.class);
        if (activity.caseData!=null) {
            activity.progressDialog.show();
            activity.currentStep = 0;
            activity.stepSelected = true;
            activity.canSave = true;
            if (activity.caseData.isKeyEvent()) {
                activity.loadSteps(true);
            } else {
                DiseaseActivity.openStep(activity, 0);
            }
        }
    }
}

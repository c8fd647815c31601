package app.listeners;

import app.util.AppHelper;

import com.valnozo.totality.DiseaseActivity;
import com.valnozo.totality.modal.Case;

public class CaseSaveCallback implements b.k.a.b.k.d_2<Void> {

    public final DiseaseActivity activity;
    public final Case caseData;
    public final String caseKey;

    public CaseSaveCallback(DiseaseActivity activity, Case caseData, String caseKey) {
        this.activity = activity;
        this.caseData = caseData;
        this.caseKey = caseKey;
    }

    @Override
    public void a(b.k.a.b.k.i_2<Void> task) {
        if (caseData.isLst()) {
            AppHelper.database.d(activity.lstPath).o("caseKey").t(caseKey).c(
                    new b.k.a.b.k.d_2<Void>() {
                        @Override
                        public void a(b.k.a.b.k.i_2<Void> task) {
                            AppHelper.showShortToast(activity, "saved !");
                            activity.finish();
                        }
                    });
        } else if (activity.isCaseRecord) {
            AppHelper.database.d(activity.caseRecordPath).o("caseKey").t(caseKey).c(
                    new b.k.a.b.k.d_2<Void>() {
                        @Override
                        public void a(b.k.a.b.k.i_2<Void> task) {
                            AppHelper.showShortToast(activity, "saved !");
                            activity.finish();
                        }
                    });
        } else {
            AppHelper.showShortToast(activity, "saved !");
            activity.finish();
        }
    }
}

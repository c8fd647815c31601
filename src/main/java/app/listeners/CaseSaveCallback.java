/*
 * Closes the disease screen once a case save completes, first linking the case key into a second
 * location when one applies. A failed save only shows a toast and leaves the screen open. For an
 * LST case the key goes under activity.lstPath, and otherwise, for a case record, under
 * activity.caseRecordPath. In both of those cases the screen closes only when that second write
 * succeeds; with neither, it closes at once.
 */
package app.listeners;

import app.util.AppHelper;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.valnozo.totality.DiseaseActivity;
import com.valnozo.totality.modal.Case;

public class CaseSaveCallback implements OnCompleteListener<Void> {

    public final DiseaseActivity activity;
    public final Case caseData;
    public final String caseKey;

    public CaseSaveCallback(DiseaseActivity activity, Case caseData, String caseKey) {
        this.activity = activity;
        this.caseData = caseData;
        this.caseKey = caseKey;
    }

    @Override
    public void onComplete(Task<Void> task) {
        // Returning here keeps the activity open so the user can retry, and no link write is
        // attempted for a case that failed to save.
        if (!task.isSuccessful()) {
            AppHelper.showShortToast(activity, "save fail !");
            return;
        }
        // isLst is checked before activity.isCaseRecord, so a case that is both is linked only
        // under lstPath.
        if (caseData.isLst()) {
            AppHelper.database.getReferenceFromUrl(activity.lstPath).child("caseKey").setValue(caseKey).addOnCompleteListener(
                    new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(Task<Void> task) {
                            if (!task.isSuccessful()) {
                                AppHelper.showShortToast(activity, "save fail !");
                                return;
                            }
                            AppHelper.showShortToast(activity, "saved !");
                            activity.finish();
                        }
                    });
        } else if (activity.isCaseRecord) {
            AppHelper.database.getReferenceFromUrl(activity.caseRecordPath).child("caseKey").setValue(caseKey).addOnCompleteListener(
                    new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(Task<Void> task) {
                            if (!task.isSuccessful()) {
                                AppHelper.showShortToast(activity, "save fail !");
                                return;
                            }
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

/*
 * Marks the patient fab tooltip as seen by storing "fab_patient" as true as soon as the showcase
 * appears, not when it is dismissed. Leaving the screen mid-tooltip therefore still keeps it from
 * showing again. The other showcase events are ignored.
 */
package app.listeners;

import android.util.Log;
import android.view.MotionEvent;

import com.github.amlcurran.showcaseview.OnShowcaseEventListener;
import com.github.amlcurran.showcaseview.ShowcaseView;

import com.valnozo.totality.PatientActivity;

public class PatientFabTooltipListener implements OnShowcaseEventListener {

    public final PatientActivity activity;

    public PatientFabTooltipListener(PatientActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShowcaseViewDidHide(ShowcaseView showcaseView) {

    }

    @Override
    public void onShowcaseViewTouchBlocked(MotionEvent event) {

    }

    @Override
    public void onShowcaseViewHide(ShowcaseView showcaseView) {

    }

    @Override
    public void onShowcaseViewShow(final ShowcaseView showcaseView) {
        activity.preferencesEditor.putBoolean("fab_patient", true);
        activity.preferencesEditor.commit();
        Log.w("initTooltip", "fab_patient - commit");
    }
}

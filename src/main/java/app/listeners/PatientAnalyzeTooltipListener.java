/*
 * Shows a one-time "Analyze Patient" showcase over the first patient row attached to the list. The
 * shared counter counts attachments across calls, so only the first one can trigger it. The
 * "analyze_patient" preference, set when the showcase hides, keeps it from appearing again in
 * later sessions.
 */
package app.listeners;

import android.app.Activity;
import android.text.Layout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.github.amlcurran.showcaseview.OnShowcaseEventListener;
import com.github.amlcurran.showcaseview.ShowcaseView;
import com.github.amlcurran.showcaseview.targets.ViewTarget;

import com.valnozo.totality.PatientActivity;
import com.valnozo.totality.R;

public class PatientAnalyzeTooltipListener implements RecyclerView.OnChildAttachStateChangeListener {
    public final PatientActivity activity;
    public final int[] counter;

    public PatientAnalyzeTooltipListener(final PatientActivity activity, int[] counter) {
        this.activity = activity;
        this.counter = counter;
    }

    @Override
    public void onChildViewAttachedToWindow(View v) {
        // The counter is a one-element array shared with the caller, so the count persists across
        // callbacks, and rows attached again later only raise it further.
        counter[0]++;
        if (counter[0] == 1 && !activity.preferences.getBoolean("analyze_patient", false)) {
            ViewTarget target = new ViewTarget(v);
            // -2 is WRAP_CONTENT for both dimensions, and rules 12 and 9 are RelativeLayout's
            // ALIGN_PARENT_BOTTOM and ALIGN_PARENT_LEFT, which put the showcase button in the
            // bottom-left corner.
            RelativeLayout.LayoutParams lps = new RelativeLayout.LayoutParams(-2, -2);
            lps.addRule(12);
            lps.addRule(9);
            // Converts 12 density-independent pixels to pixels; at a density of 2.0 this gives a
            // 24 px margin on every side.
            int margin = ((Float) (activity.getResources().getDisplayMetrics().density * 12)).intValue();
            lps.setMargins(margin, margin, margin, margin);
            Activity act = activity;
            ShowcaseView showcaseView = new ShowcaseView.Builder(act)
                    .setTarget(target)
                    .setContentTitle("Analyze Patient")
                    .setContentText("Touch on patient name to start Analysing.")
                    .setStyle(R.style.CustomShowcaseTheme)
                    .hideOnTouchOutside()
                    .setShowcaseEventListener(new OnShowcaseEventListener() {
                        @Override
                        public void onShowcaseViewDidHide(ShowcaseView showcaseView) {

                        }
                        @Override
                        public void onShowcaseViewTouchBlocked(MotionEvent e) {

                        }
                        @Override
                        public void onShowcaseViewHide(ShowcaseView showcaseView) {
                            // The flag is written when the showcase hides, so the tooltip counts
                            // as seen once dismissed; commit writes the preference synchronously.
                            activity.preferencesEditor.putBoolean("analyze_patient", true);
                            activity.preferencesEditor.commit();
                        }
                        @Override
                        public void onShowcaseViewShow(ShowcaseView showcaseView) {

                        }
                    })
                    .build();
            showcaseView.setDetailTextAlignment(Layout.Alignment.ALIGN_CENTER);
            showcaseView.setTitleTextAlignment(Layout.Alignment.ALIGN_CENTER);
            showcaseView.setButtonPosition(lps);
        }
    }

    @Override
    public void onChildViewDetachedFromWindow(View v) {
    }
}

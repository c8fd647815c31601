package app.listeners;

import android.app.Activity;
import android.text.Layout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import b.j.a.a.e_2;
import b.j.a.a.r;
import b.j.a.a.u.a;
import b.j.a.a.u.b_2;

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
    public void a(View v) {
        counter[0]++;
        if (counter[0] == 1 && !activity.preferences.getBoolean("analyze_patient", false)) {
            b_2 target = new b_2(v);
            RelativeLayout.LayoutParams lps = new RelativeLayout.LayoutParams(-2, -2);
            lps.addRule(12);
            lps.addRule(9);
            int margin = ((Float) (activity.getResources().getDisplayMetrics().density * 12)).intValue();
            lps.setMargins(margin, margin, margin, margin);
            Activity act = activity;
            r showcaseView = new r(act, false);
            showcaseView.setTarget(a.a);
            ViewGroup vg = (ViewGroup) act.findViewById(android.R.id.content);
            // Position at which the showcase view is inserted into the content view
            final int index = vg.getChildCount();
            showcaseView.setTarget(target);
            showcaseView.setContentTitle("Analyze Patient");
            showcaseView.setContentText("Touch on patient name to start Analysing.");
            showcaseView.setStyle(R.style.CustomShowcaseTheme);
            showcaseView.setBlocksTouches(true);
            showcaseView.setHideOnTouchOutside(true);
            showcaseView.setOnShowcaseEventListener(new e_2() {
                        @Override
                        public void a(r showcaseView) {

                        }
                        @Override
                        public void b(MotionEvent e) {

                        }
                        @Override
                        public void c(r showcaseView) {
                            activity.preferencesEditor.putBoolean("analyze_patient", true);
                            activity.preferencesEditor.commit();
                        }
                        @Override
                        public void d(r showcaseView) {

                        }
                    });
            r.a(showcaseView, vg, index);
            showcaseView.setDetailTextAlignment(Layout.Alignment.ALIGN_CENTER);
            showcaseView.setTitleTextAlignment(Layout.Alignment.ALIGN_CENTER);
            showcaseView.setButtonPosition(lps);
        }
    }

    @Override
    public void b(View v) {
    }
}

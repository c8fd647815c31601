/*
 * Opens the free-trial dialog for one plan when tapped, passing the plan key as the dialog's mode.
 */
package app.analysis.view;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.valnozo.totality.adapter.PlanAdapter;
import com.valnozo.totality.fragment.FreeTrailFragment;
import com.valnozo.totality.modal.Plan;

public class FreeTrialClickListener implements View.OnClickListener {
    public final PlanAdapter adapter;
    public final Plan plan;

    public FreeTrialClickListener(PlanAdapter adapter, Plan plan) {
        this.adapter = adapter;
        this.plan = plan;
    }

    @Override
    public void onClick(View v) {
        FreeTrailFragment fragment = new FreeTrailFragment();

        String key = plan.getPlanKey();
        // The title shows name and duration on one line and the rupee price on the next, e.g.
        // "Basic - 30 Days" followed by "₹499".
        fragment.subscribeTitle = plan.getName() + " - " + plan.getDuration() + " Days" + "\n\u20b9" + plan.getPrice();
        fragment.mode = key;

        // adapter.context must be an AppCompatActivity for this cast to succeed.
        fragment.show(((AppCompatActivity) adapter.context).getSupportFragmentManager(), "free trail");
    }
}

package app.listeners;

import android.util.Log;

import app.analysis.view.StepListAdapter;
import b.k.c.o.DataSnapshot;
import b.k.c.o.DatabaseError;
import b.k.c.o.ValueEventListener;

import com.valnozo.totality.DiseaseActivity;
import com.valnozo.totality.R;
import com.valnozo.totality.modal.Step;

public class DiseaseStepLoader implements ValueEventListener {

    public final DiseaseActivity activity;
    public final boolean useLastStep;
    public final String key;

    public DiseaseStepLoader(DiseaseActivity activity, String key, boolean useLastStep) {
        this.activity = activity;
        this.key = key;
        this.useLastStep = useLastStep;
    }

    @Override
    public void p(DataSnapshot dataSnapshot) {
        for (DataSnapshot postSnapshot : dataSnapshot.c()) {
            String name = (String) postSnapshot.a("name").f();
            String data = "";
            boolean status = true;
            if (activity.currentStep == 0) {
                data = (String) postSnapshot.a(name.toLowerCase()).f();
            } else {
                if (!postSnapshot.a(key).b()) {
                    status = false;
                } else {
                    data = (String) postSnapshot.a(key).f();
                }

            }

            if (status) {
                String stepKey = postSnapshot.e();
                String stepGroup = dataSnapshot.e();
                Step step = new Step(0, stepKey, stepGroup, name.toLowerCase(), name, data);
                Log.w("devlog", "name - " + name + " group - " + stepGroup + " key - " + stepKey);
                activity.steps.add(step);
            }
        }
        activity.adapter = new StepListAdapter(activity, R.layout.item_listview, activity.steps, activity, activity.currentStep, useLastStep ? activity.caseData.getStepListData().get(
                activity.caseData.getStepListData().size() - 1
        ) : activity.stepPath);
        activity.lv_step.setAdapter(activity.adapter);
    }

    @Override
    public void n(DatabaseError databaseError) {

    }
}

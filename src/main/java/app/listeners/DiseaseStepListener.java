package app.listeners;

import android.util.Log;

import b.k.c.o.b_2;

import com.valnozo.totality.DiseaseActivity;
import com.valnozo.totality.modal.Step;

public class DiseaseStepListener implements b.k.c.o.s {

    public final DiseaseActivity activity;
    public final String[] names;
    public final int index;

    public DiseaseStepListener(DiseaseActivity activity, String[] names, int index) {
        this.activity = activity;
        this.names = names;
        this.index = index;
    }

    @Override
    public void n(b.k.c.o.c databaseError) {

    }

    @Override
    public void p(b_2 dataSnapshot) {
        if (dataSnapshot.b()) {
            String name = (String) dataSnapshot.a(names[1]).a("name").f();
            boolean has = false;
            String type = DiseaseActivity.getStepGroupType(activity, index);
            String dir = "";
            if (index != 0) {
                if (dataSnapshot.a(names[1]).a(type).b()) {
                    dir = (String) dataSnapshot.a(names[1]).a(type).f();
                    has = true;
                }
            } else {
                type = name.replace(" ", "").toLowerCase();
                dir = (String) dataSnapshot.a(names[1]).a(type).f();
                has = true;
            }
            if (has) {
                String key = dataSnapshot.a(names[1]).e();
                String group = dataSnapshot.e();
                Step step = new Step(0, key, group, type, name, dir);
                Log.w("devlog", "index - " + index +
                        " name - " + name + " group - " + group + " key - " + key);
                activity.stepMap.put(index, step);
                if (index == activity.caseData.getStepListData().size() - 2) {
                    activity.stepPath = activity.caseData.getStepListData().get(index + 1);
                    DiseaseActivity.refreshSteps(activity, true, true);
                } else {
                    DiseaseActivity.openStep(activity, index + 1);
                }
            }
        } else {
            DiseaseActivity.resetFromActivity(activity);
        }
    }
}

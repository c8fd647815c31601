package app.listeners;

import android.view.View;

import app.text.Strings;
import app.util.AppHelper;

import com.valnozo.totality.SFFTActivity;
import com.valnozo.totality.modal.Case;

public class SFFTSaveClickListener implements View.OnClickListener {
    public final SFFTActivity activity;

    public SFFTSaveClickListener(SFFTActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!activity.denied) {
            if (!Strings.isEmptyText(activity.et_data)) {
                if (activity.listMode) {
                    if (activity.selectedCase != null) {
                        activity.selectedCase.setName(activity.et_data.getText().toString());
                        activity.selectedCase.setForm(activity.tv_form.getText().toString());
                        activity.selectedCase.setStructure(activity.tv_structure.getText().toString());
                        activity.selectedCase.setFunction(activity.tv_function.getText().toString());
                        activity.selectedCase.setTime(activity.tv_time.getText().toString());
                        AppHelper.getCasesRef(activity).o(activity.selectedCase.getCaseKey()).t(activity.selectedCase).c(new b.k.a.b.k.d_2<Void>() {
                            @Override
                            public void a(b.k.a.b.k.i_2<Void> task) {
                                AppHelper.showShortToast(activity, "Saved !");
                                e.x.z.j0(activity, activity.et_data);
                            }
                        });
                    }
                } else {
                    b.k.c.o.e_2 reference = AppHelper.getCasesRef(activity).r();
                    Case item = new Case(activity.et_data.getText().toString(), "",
                            activity.tv_form.getText().toString(),
                            activity.tv_time.getText().toString(),
                            activity.tv_function.getText().toString(),
                            activity.tv_structure.getText().toString(), false, true, false);
                    reference.u(item, b.k.a.c.c0.d_2.v(reference.b_5, null), null).c(new b.k.a.b.k.d_2<Void>() {
                        @Override
                        public void a(b.k.a.b.k.i_2<Void> task) {
                            AppHelper.showShortToast(activity, "Saved !");
                            e.x.z.j0(activity, activity.et_data);
                            activity.setEditMode(false);
                        }
                    });
                }
            } else {
                AppHelper.showShortToast(activity, "Enter Diagnosis & MIASM first !");
            }
        } else {
            activity.showToast(AppHelper.accessDeniedMessage);
        }
    }
}

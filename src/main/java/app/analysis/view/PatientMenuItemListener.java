package app.analysis.view;

import android.content.Intent;
import android.view.MenuItem;

import androidx.appcompat.app.AlertController;

import app.listeners.CancelDialogListener;
import app.listeners.DeletePatientListener;
import app.util.AppHelper;

import com.valnozo.totality.PatientActivity;
import com.valnozo.totality.R;
import com.valnozo.totality.SharePatientActivity;
import com.valnozo.totality.fragment.AddPatientFragment;
import com.valnozo.totality.modal.Patient;

public class PatientMenuItemListener implements e.b.p.o0.b_2 {
    public final PatientMoreClickListener moreListener;
    public final e.b.p.o0 popup;

    public PatientMenuItemListener(PatientMoreClickListener moreClickListener, e.b.p.o0 popup) {
        this.moreListener = moreClickListener;
        this.popup = popup;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        popup.c.a();

        if (item.getItemId() == R.id.edit) {
            PatientActivity activity = (PatientActivity) moreListener.host;
            Patient patient = moreListener.patient;
            if (AppHelper.isAvailable(activity)) {
                AddPatientFragment fragment = new AddPatientFragment();
                fragment.patient = patient;
                fragment.editMode = true;
                fragment.B0(activity.E(), "edit_patient");
            } else {
                activity.onUnavailable();
            }
        } else if (item.getItemId() == R.id.share) {
            PatientActivity activity = (PatientActivity) moreListener.host;
            Patient patient = moreListener.patient;
            if (AppHelper.isAvailable(activity)) {
                Intent intent = new Intent(activity, SharePatientActivity.class);
                intent.putExtra("pid", patient.getPatientKey());
                activity.startActivity(intent);
            } else {
                activity.onUnavailable();
            }
        } else if (item.getItemId() == R.id.remove) {
            PatientActivity activity = (PatientActivity) moreListener.host;
            Patient patient = moreListener.patient;
            if (AppHelper.isAvailable(activity)) {
                e.b.k.j_2.a builder = new e.b.k.j_2.a(activity);
                AlertController.AlertParams params = builder.a;
                params.h = "Are you sure, you want to remove this patient ? \nThis patient's file will be removed.";
                params.f = "Remove patient !";
                params.o = false;
                DeletePatientListener deleteListener = new DeletePatientListener(activity, patient);
                AlertController.AlertParams positiveParams = builder.a;
                positiveParams.i = "Yes";
                positiveParams.j = deleteListener;
                CancelDialogListener cancelListener = new CancelDialogListener(activity);
                AlertController.AlertParams negativeParams = builder.a;
                negativeParams.k = "No";
                negativeParams.l = cancelListener;
                builder.a().show();
            } else {
                activity.onUnavailable();
            }
        }

        return true;
    }
}

/*
 * Handles the edit, share and remove items of a patient's popup menu, reading the host and patient
 * from the PatientMoreClickListener that opened it. Each item first checks AppHelper.isAvailable
 * on the host activity and calls onUnavailable instead when that check fails. Edit opens
 * AddPatientFragment in edit mode, and share starts SharePatientActivity with the patient key as
 * "pid". Remove asks for confirmation before DeletePatientListener runs.
 */
package app.analysis.view;

import android.content.Intent;
import android.view.MenuItem;

import app.listeners.CancelDialogListener;
import app.listeners.DeletePatientListener;
import app.util.AppHelper;

import com.valnozo.totality.PatientActivity;
import com.valnozo.totality.R;
import com.valnozo.totality.SharePatientActivity;
import com.valnozo.totality.fragment.AddPatientFragment;
import com.valnozo.totality.modal.Patient;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;

public class PatientMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    public final PatientMoreClickListener moreListener;
    public final PopupMenu popup;

    public PatientMenuItemListener(PatientMoreClickListener moreClickListener, PopupMenu popup) {
        this.moreListener = moreClickListener;
        this.popup = popup;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // The popup is closed first, whichever item was chosen.
        popup.dismiss();

        if (item.getItemId() == R.id.edit) {
            // The host must be a PatientActivity, since each branch casts it to one.
            PatientActivity activity = (PatientActivity) moreListener.host;
            Patient patient = moreListener.patient;
            if (AppHelper.isAvailable(activity)) {
                AddPatientFragment fragment = new AddPatientFragment();
                fragment.patient = patient;
                fragment.editMode = true;
                fragment.show(activity.getSupportFragmentManager(), "edit_patient");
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
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setMessage("Are you sure, you want to remove this patient ? \nThis patient's file will be removed.");
                builder.setTitle("Remove patient !");
                // The dialog can't be dismissed with back or an outside tap, so only Yes or No
                // closes it. Yes runs DeletePatientListener and No runs CancelDialogListener.
                builder.setCancelable(false);
                DeletePatientListener deleteListener = new DeletePatientListener(activity, patient);
                builder.setPositiveButton("Yes", deleteListener);
                CancelDialogListener cancelListener = new CancelDialogListener(activity);
                builder.setNegativeButton("No", cancelListener);
                builder.create().show();
            } else {
                activity.onUnavailable();
            }
        }

        // Returning true marks the click as handled for every item id, including ids that match
        // none of the branches.
        return true;
    }
}

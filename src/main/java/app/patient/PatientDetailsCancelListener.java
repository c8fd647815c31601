/*
 * Closes the patient details fragment when its cancel view is clicked; no data is read or written
 * here.
 */
package app.patient;

import android.view.View;

import com.valnozo.totality.fragment.PatientDetailsFragment;

public class PatientDetailsCancelListener implements View.OnClickListener {
    public final PatientDetailsFragment fragment;
    public PatientDetailsCancelListener(PatientDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.dismiss();
    }
}

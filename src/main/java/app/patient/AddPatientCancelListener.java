/*
 * Closes the add-patient fragment when its cancel view is clicked, writing nothing to the
 * database.
 */
package app.patient;

import android.view.View;

import com.valnozo.totality.fragment.AddPatientFragment;

public class AddPatientCancelListener implements View.OnClickListener {
    public final AddPatientFragment fragment;
    public AddPatientCancelListener(AddPatientFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.dismiss();
    }
}

/*
 * Dialog button handler that closes the patient activity.
 */
package app.listeners;

import android.content.DialogInterface;

import com.valnozo.totality.PatientActivity;

public class FinishOnClickListener implements DialogInterface.OnClickListener {

    public final PatientActivity activity;

    public FinishOnClickListener(PatientActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Finishing the activity also takes away the dialog it was showing.
        activity.finish();
    }
}

/*
 * Dialog button handler that only cancels the dialog it was clicked in.
 */
package app.listeners;

import android.content.DialogInterface;

import com.valnozo.totality.PatientActivity;

public class CancelDialogListener implements DialogInterface.OnClickListener {
    public CancelDialogListener(PatientActivity activity) {

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Cancelling also triggers any cancel listener set on the dialog, unlike dismiss.
        dialog.cancel();
    }
}

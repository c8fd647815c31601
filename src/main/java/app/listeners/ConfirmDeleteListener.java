/*
 * Dialog button handler that opens the stored URL through PatientActivity.openUrl when pressed.
 */
package app.listeners;

import android.content.DialogInterface;

import com.valnozo.totality.PatientActivity;

public class ConfirmDeleteListener implements DialogInterface.OnClickListener {

    public final PatientActivity activity;
    /**
     * URL handed to PatientActivity.openUrl on click; fixed when the listener is built.
     */
    public final String storeUrl;

    public ConfirmDeleteListener(PatientActivity activity, String storeUrl) {
        this.activity = activity;
        this.storeUrl = storeUrl;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        PatientActivity.openUrl(activity, storeUrl);
    }
}

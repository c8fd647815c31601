package app.listeners;

import android.content.DialogInterface;

import com.valnozo.totality.PatientActivity;

public class ConfirmDeleteListener implements DialogInterface.OnClickListener {

    public final PatientActivity activity;
    public final String key;

    public ConfirmDeleteListener(PatientActivity activity, String key) {
        this.activity = activity;
        this.key = key;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        PatientActivity.openUrl(activity, key);
    }
}

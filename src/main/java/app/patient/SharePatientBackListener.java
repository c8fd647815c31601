/*
 * Closes the share-patient fragment by dismissing it when the view this listener is attached to is
 * clicked.
 */
package app.patient;

import android.view.View;

import com.valnozo.totality.fragment.SharePatientFragment;

public class SharePatientBackListener implements View.OnClickListener {
    public final SharePatientFragment fragment;

    public SharePatientBackListener(SharePatientFragment sharePatientFragment) {
        this.fragment = sharePatientFragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.dismiss();
    }
}

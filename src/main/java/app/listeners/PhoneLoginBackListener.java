/*
 * Click handler that forwards to the activity's onBackPressed, so the on-screen back control acts
 * like the system back key.
 */
package app.listeners;

import android.view.View;

import com.valnozo.totality.PhoneLoginActivity;

public class PhoneLoginBackListener implements View.OnClickListener {

    public final PhoneLoginActivity activity;

    public PhoneLoginBackListener(PhoneLoginActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}

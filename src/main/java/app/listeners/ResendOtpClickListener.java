/*
 * On click, resends the OTP through PhoneLoginActivity.resendOtp only while the activity's
 * canResend flag is set. Otherwise it shows a toast asking the user to wait.
 */
package app.listeners;

import android.view.View;

import app.util.AppHelper;

import com.valnozo.totality.PhoneLoginActivity;

public class ResendOtpClickListener implements View.OnClickListener {
    private final PhoneLoginActivity activity;

    public ResendOtpClickListener(PhoneLoginActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.canResend) {
            PhoneLoginActivity.resendOtp(activity);
        } else {
            AppHelper.showShortToast(activity, "Wait for time left");
        }
    }
}

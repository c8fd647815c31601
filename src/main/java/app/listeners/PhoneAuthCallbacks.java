/*
 * Receives Firebase phone verification events for the login activity and updates its shared state:
 * the verification id, the credential, the timeout flag and the countdown runnable posted on the
 * activity's handler. A sent code starts a one-minute countdown. A failure stops the countdown and
 * clears the id and resend token. A completed verification fills the six OTP boxes when its SMS
 * code has six characters, and signs in.
 */
package app.listeners;

import android.text.TextUtils;
import android.util.Log;

import app.util.AppHelper;

import com.google.firebase.FirebaseException;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;

import com.valnozo.totality.PhoneLoginActivity;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

public class PhoneAuthCallbacks extends PhoneAuthProvider.OnVerificationStateChangedCallbacks {
    public final PhoneLoginActivity activity;

    @Override
    public void onCodeSent(String verificationId, PhoneAuthProvider.ForceResendingToken token) {
        activity.timedOut = false;
        PhoneLoginActivity.startOtpTimer(activity);
        // The countdown starts at 1:00; the first tick runs a second later and shows 0:59.
        activity.minutes = 1;
        activity.seconds = 0;
        activity.timerRunnable = new OtpCountdownTask(activity);
        activity.handler.postDelayed(activity.timerRunnable, 1000);
        AppHelper.showShortToast(activity, "OTP Sent");
        Log.w("otp", "onCodeSent:" + verificationId);
        // Kept for PhoneLoginClickListener, which builds a credential from it and the typed code.
        activity.verificationId = verificationId;
    }

    @Override
    public void onVerificationFailed(FirebaseException exception) {
        Log.w("otp", "onCodeSent:" + exception.getStackTrace());
        AppHelper.showShortToast(activity, exception.getMessage());
        if (activity.timerRunnable != null) {
            activity.handler.removeCallbacks(activity.timerRunnable);
        }
        YoYo.with(Techniques.FadeOut).duration(700).repeat(0).playOn(activity.tv_timer);
        activity.timedOut = true;
        // Clearing the id makes a later Login press show the resend prompt instead of building a
        // credential.
        activity.verificationId = "";
        activity.resendToken = null;
    }

    @Override
    public void onVerificationCompleted(PhoneAuthCredential credential) {
        activity.credential = credential;
        Log.w("otp", "onVerificationCompleted");
        if (!TextUtils.isEmpty(credential.getSmsCode())) {
            char[] otpArray = credential.getSmsCode().toCharArray();
            // Auto-fill happens only for exactly six characters, one per box; other lengths still
            // go on to sign-in below.
            if (otpArray.length == 6) {
                activity.et_otp_1.setText(String.valueOf(otpArray[0]));
                activity.et_otp_2.setText(String.valueOf(otpArray[1]));
                activity.et_otp_3.setText(String.valueOf(otpArray[2]));
                activity.et_otp_4.setText(String.valueOf(otpArray[3]));
                activity.et_otp_5.setText(String.valueOf(otpArray[4]));
                activity.et_otp_6.setText(String.valueOf(otpArray[5]));
                activity.et_otp_6.requestFocus();
            }
        }
        PhoneLoginActivity.signInWithCredential(activity, credential);
    }

    @Override
    public void onCodeAutoRetrievalTimeOut(String verificationId) {
        super.onCodeAutoRetrievalTimeOut(verificationId);
        Log.w("otp", "onCodeAutoRetrievalTimeOut OTP :" + verificationId);
        // Sets timedOut to false and clears the id, so without a credential the click handler asks
        // for a resend.
        activity.timedOut = false;
        activity.verificationId = "";
    }

    public PhoneAuthCallbacks(PhoneLoginActivity activity) {
        this.activity = activity;
    }
}

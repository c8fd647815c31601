package app.listeners;

import android.text.TextUtils;
import android.util.Log;

import app.util.AppHelper;

import b.k.a.b.d.o.a;

import com.valnozo.totality.PhoneLoginActivity;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

public class PhoneAuthCallbacks extends b.k.c.l.t.b_2 {
    public final PhoneLoginActivity activity;

    @Override
    public void b(String verificationId, b.k.c.l.t.a token) {
        activity.timedOut = false;
        PhoneLoginActivity.startOtpTimer(activity);
        activity.minutes = 1;
        activity.seconds = 0;
        activity.timerRunnable = new OtpCountdownTask(activity);
        activity.handler.postDelayed(activity.timerRunnable, 1000);
        AppHelper.showShortToast(activity, "OTP Sent");
        Log.w("otp", "onCodeSent:" + verificationId);
        activity.verificationId = verificationId;
    }

    @Override
    public void d(b.k.c.e_2 exception) {
        Log.w("otp", "onCodeSent:" + exception.getStackTrace());
        AppHelper.showShortToast(activity, exception.getMessage());
        if (activity.timerRunnable != null) {
            activity.handler.removeCallbacks(activity.timerRunnable);
        }
        YoYo.with(Techniques.FadeOut).duration(700).repeat(0).playOn(activity.tv_timer);
        activity.timedOut = true;
        activity.verificationId = "";
        activity.resendToken = null;
    }

    @Override
    public void c(b.k.c.l.s credential) {
        activity.credential = credential;
        Log.w("otp", "onVerificationCompleted");
        if (!TextUtils.isEmpty(credential.d)) {
            char[] otpArray = credential.d.toCharArray();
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
    public void a(String verificationId) {
        a logger = a_5;
        Log.i(logger.a, logger.a("Sms auto retrieval timed-out.", new Object[0]));
        Log.w("otp", "onCodeAutoRetrievalTimeOut OTP :" + verificationId);
        activity.timedOut = false;
        activity.verificationId = "";
    }

    public PhoneAuthCallbacks(PhoneLoginActivity activity) {
        this.activity = activity;
    }
}

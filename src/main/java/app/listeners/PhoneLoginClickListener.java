/*
 * Handles the single next/login button of the two-step phone login. On the phone step it checks
 * the number, hides the keyboard, switches the activity to the OTP step and animates in the OTP
 * layout, title and timer. On the OTP step it requires all six boxes to be filled. It then signs
 * in with the credential already delivered by the verification callbacks, or with one built from
 * the stored verification id and the typed code.
 */
package app.listeners;

import android.animation.Animator;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.text.Strings;
import app.util.AppHelper;

import com.google.firebase.auth.PhoneAuthProvider;
import com.valnozo.totality.PhoneLoginActivity;
import com.valnozo.totality.R;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

public class PhoneLoginClickListener implements View.OnClickListener {

    public final PhoneLoginActivity activity;

    @Override
    public void onClick(View v) {
        // Set on both branches to gate the follow-up work; false means a message has already been
        // shown.
        boolean result;
        if (activity.phoneStep) {
            if (!activity.cc_picker.isValidFullNumber()) {
                AppHelper.showShortToast(activity, "Enter valid Phone Number !");
                // The shake draws attention to the phone row; the step does not change.
                YoYo.with(Techniques.Shake).duration(700).playOn(activity.ll_phone);
                result = false;
            } else {
                result = true;
            }
            if (result) {
                ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(activity.et_phone_number.getWindowToken(), 0);
                String otpSentMessage = activity.getString(R.string.msg_otp_sent, activity.cc_picker.getFullNumberWithPlus());
                activity.tv_msg_otp_sent.setText(otpSentMessage);
                PhoneLoginActivity.startOtpTimer(activity);
                // Flipping phoneStep sends the next click to the OTP branch and lets
                // OtpCountdownTask keep rescheduling ticks.
                activity.phoneStep = false;
                PhoneLoginActivity.showOtpLayout(activity);
                activity.btn_next.setText("Login");
                /*animations*/
                YoYo.with(Techniques.FadeOutLeft).duration(700).playOn(activity.ll_phone);
                // Each onStart callback applies its visibility or text change as the animation
                // begins, so each view appears along with its fade-in.
                YoYo.with(Techniques.FadeInRight).onStart(new YoYo.AnimatorCallback() {
                    @Override
                    public void call(Animator animator) {
                        activity.ll_otp.setVisibility(View.VISIBLE);
                    }
                }).duration(700).playOn(activity.ll_otp);
                YoYo.with(Techniques.Tada).onStart(new YoYo.AnimatorCallback() {
                    @Override
                    public void call(Animator animator) {
                        activity.tv_title.setText("Enter Verification Code");
                    }
                }).duration(700).repeat(0).playOn(activity.tv_title);
                YoYo.with(Techniques.FadeInRight).onStart(new YoYo.AnimatorCallback() {
                    @Override
                    public void call(Animator animator) {
                        activity.tv_timer.setVisibility(View.VISIBLE);
                    }
                }).duration(700).repeat(0).playOn(activity.tv_timer);
            }
        } else {
            result = true;
            // Any empty box stops here. The six values are joined in box order, for example
            // 1,2,3,4,5,6 gives 123456.
            if (Strings.isEmptyText(activity.et_otp_1)
                    || Strings.isEmptyText(activity.et_otp_2) || Strings.isEmptyText(activity.et_otp_3)
                    || Strings.isEmptyText(activity.et_otp_4) || Strings.isEmptyText(activity.et_otp_5)
                    || Strings.isEmptyText(activity.et_otp_6)) {
                AppHelper.showShortToast(activity, "Enter 6 digit OTP !");
                result = false;
            }
            if (result) {
                // A credential from onVerificationCompleted is used first. If it carries an SMS
                // code that differs from the typed code, the click returns without any message.
                if (activity.credential != null) {
                    String code = activity.et_otp_1.getText().toString() + activity.et_otp_2.getText().toString() + activity.et_otp_3.getText().toString() +activity.et_otp_4.getText().toString()
                            + activity.et_otp_5.getText().toString() + activity.et_otp_6.getText().toString();
                    if (activity.credential.getSmsCode() != null && !activity.credential.getSmsCode().equals(code)) {
                        return;
                    }
                } else if (TextUtils.isEmpty(activity.verificationId)) {
                    // Reached when there is no credential and the verification id was cleared by a
                    // failure or by the auto-retrieval timeout.
                    AppHelper.showShortToast(activity, "Timeout, Resend the otp.");
                    return;
                } else {
                    String code = activity.et_otp_1.getText().toString() + activity.et_otp_2.getText().toString() + activity.et_otp_3.getText().toString() + activity.et_otp_4.getText().toString()
                            + activity.et_otp_5.getText().toString() + activity.et_otp_6.getText().toString();
                    // PhoneAuthProvider.getCredential pairs the stored id with the typed code; the
                    // result is also kept on the activity for later presses.
                    activity.credential = PhoneAuthProvider.getCredential(activity.verificationId, code);
                }
                // Whichever branch produced the credential, sign-in goes through
                // PhoneLoginActivity.signInWithCredential.
                PhoneLoginActivity.signInWithCredential(activity, activity.credential);
            }
        }
    }

    public PhoneLoginClickListener(PhoneLoginActivity activity) {
        this.activity = activity;
    }
}

/*
 * Phone-number sign-in screen. onCreate hands this activity to separate listener classes for Next,
 * resend, back and the verification results. The static helpers take the activity as an argument
 * and work through its public fields. Together they send the code, keep a 60-second resend lock,
 * and sign in with a credential while the progress dialog is shown.
 */
package com.valnozo.totality;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.listeners.BaseConnectivityActivity;
import app.listeners.PhoneAuthCallbacks;
import app.listeners.PhoneLoginBackListener;
import app.listeners.PhoneLoginClickListener;
import app.listeners.ResendOtpClickListener;
import app.listeners.SignInResultListener;
import app.util.CrashHandler;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;
import com.hbb20.CountryCodePicker;

import java.util.concurrent.TimeUnit;

public class PhoneLoginActivity extends BaseConnectivityActivity {

    public CountryCodePicker cc_picker;
    public EditText et_phone_number;
    public EditText et_otp_1;
    public EditText et_otp_2;
    public EditText et_otp_3;
    public EditText et_otp_4;
    public EditText et_otp_5;
    public EditText et_otp_6;
    public Button btn_next;
    public LinearLayout ll_phone;
    public LinearLayout ll_otp;
    public TextView tv_title;
    public TextView tv_timer;
    public TextView tv_msg_otp_sent;

    public boolean phoneStep = true;
    public boolean canResend = false;
    public boolean timedOut = false;
    public int minutes = 1;
    public int seconds = 0;
    public String verificationId = "";
    public PhoneAuthCredential credential = null;
    public PhoneAuthProvider.ForceResendingToken resendToken = null;
    public Handler handler = new Handler();
    /**
     * Same Handler object as handler, so the removeCallbacksAndMessages(null) call in
     * startOtpTimer also drops anything posted through handler.
     */
    public Handler timerHandler = handler;
    public Runnable timerRunnable = null;
    public ProgressDialog progressDialog = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
        setContentView(R.layout.activity_phone_login);
        setupToolbar(getString(R.string.app_name), true);
        ((Toolbar) findViewById(R.id.toolbar)).setNavigationOnClickListener(new PhoneLoginBackListener(this));
        cc_picker = findViewById(R.id.cc_picker);
        et_phone_number = findViewById(R.id.et_phone_number);
        et_otp_1 = findViewById(R.id.et_otp_1);
        et_otp_2 = findViewById(R.id.et_otp_2);
        et_otp_3 = findViewById(R.id.et_otp_3);
        et_otp_4 = findViewById(R.id.et_otp_4);
        et_otp_5 = findViewById(R.id.et_otp_5);
        et_otp_6 = findViewById(R.id.et_otp_6);
        btn_next = findViewById(R.id.btn_next);
        ll_phone = findViewById(R.id.ll_phone);
        ll_otp = findViewById(R.id.ll_otp);
        tv_title = findViewById(R.id.tv_title);
        tv_timer = findViewById(R.id.tv_timer);
        tv_msg_otp_sent = findViewById(R.id.tv_msg_otp_sent);
        // Links the picker to the number field, so getFullNumberWithPlus combines the chosen
        // country code with the typed number.
        cc_picker.registerCarrierNumberEditText(et_phone_number);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.please_wait));
        // The dialog cannot be dismissed by the user. It is shown when sign-in starts.
        progressDialog.setCancelable(false);
        btn_next.setOnClickListener(new PhoneLoginClickListener(this));
        findViewById(R.id.tv_resend).setOnClickListener(new ResendOtpClickListener(this));
    }

    /**
     * Locks resend for 60 seconds. It clears canResend, drops any earlier pending post so a
     * restart cannot unlock early, and sets canResend after 60000 ms.
     */
    public static void startOtpTimer(final PhoneLoginActivity activity) {
        activity.canResend = false;
        activity.timerHandler.removeCallbacksAndMessages(null);
        activity.timerHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                activity.canResend = true;
            }
        }, 60000);
    }

    public static void showOtpLayout(PhoneLoginActivity activity) {
        activity.ll_otp.setVisibility(View.VISIBLE);
        activity.et_otp_1.requestFocus();
        // Starts verification with a 60-second timeout, tied to this activity. Results arrive in
        // PhoneAuthCallbacks.
        PhoneAuthProvider.getInstance().verifyPhoneNumber(activity.cc_picker.getFullNumberWithPlus(), 60, TimeUnit.SECONDS,
                activity, new PhoneAuthCallbacks(activity));
    }

    public static void signInWithCredential(PhoneLoginActivity activity, PhoneAuthCredential credential) {
        activity.progressDialog.show();
        // The dialog is shown before the asynchronous sign-in; SignInResultListener receives the
        // outcome.
        FirebaseAuth.getInstance().signInWithCredential(credential).addOnCompleteListener(new SignInResultListener(activity));
    }

    public static void resendOtp(PhoneLoginActivity activity) {
        // Same request as showOtpLayout plus the saved resendToken, which asks for a fresh code
        // for the same number.
        PhoneAuthProvider.getInstance().verifyPhoneNumber(activity.cc_picker.getFullNumberWithPlus(), 60, TimeUnit.SECONDS,
                activity, new PhoneAuthCallbacks(activity), activity.resendToken);
    }
}

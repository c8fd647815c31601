/*
 * Runs one tick of the OTP countdown. It decrements the activity's minutes and seconds and shows
 * them. While the OTP step is active, it reposts itself from the FadeIn animation's start
 * callback, so ticks chain one second apart until zero.
 */
package app.listeners;

import android.animation.Animator;

import com.valnozo.totality.PhoneLoginActivity;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

public class OtpCountdownTask implements Runnable {

    public final PhoneLoginActivity activity;

    @Override
    public void run() {
        // At 0:0 the tick marks a timeout and stops without rescheduling.
        if (activity.seconds == 0 && activity.minutes == 0) {
            activity.timedOut = true;
            return;
        }
        // A minute is borrowed on rollover: 1:0 becomes 0:59. Seconds are not zero-padded, so 0:5
        // is shown rather than 0:05.
        if (activity.seconds == 0) {
            activity.seconds = 59;
            activity.minutes--;
        } else {
            activity.seconds--;
        }

        activity.tv_timer.setText(activity.minutes + ":" + activity.seconds);
        YoYo.AnimatorCallback yoyoOnEndCallBack;
        if (!activity.phoneStep) {
            yoyoOnEndCallBack = new YoYo.AnimatorCallback() {
                @Override
                public void call(Animator animator) {
                    // When the last tick's animation ends, the timer fades out and any pending
                    // tick is removed.
                    if (activity.seconds == 0 && activity.minutes == 0) {
                        activity.timedOut = true;
                        YoYo.with(Techniques.FadeOut).duration(700).repeat(0).playOn(activity.tv_timer);
                        activity.handler.removeCallbacks(activity.timerRunnable);
                    }
                }
            };
            YoYo.with(Techniques.FadeIn).onStart(new YoYo.AnimatorCallback() {
                @Override
                public void call(Animator animator) {
                    activity.handler.postDelayed(activity.timerRunnable, 1000);
                }
            })
                    .onEnd(yoyoOnEndCallBack).duration(1000).playOn(activity.tv_timer);
        } else {
            // On the phone step the timer fades out and no further tick is posted.
            YoYo.with(Techniques.FadeOut).duration(700).repeat(0).playOn(activity.tv_timer);
        }
    }

    public OtpCountdownTask(PhoneLoginActivity activity) {
        this.activity = activity;
    }
}

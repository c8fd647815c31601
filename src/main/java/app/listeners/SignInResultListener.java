/*
 * Handles the result of a phone sign-in. On success it stops the timer, fades out the timer text,
 * and reads the user's record once. An existing record gets a new last-login time; otherwise a new
 * record is built from the full phone number. Once that record is written, it opens
 * PatientActivity and finishes the login screen. On failure it shows the error message and clears
 * the stored credential if it was rejected as invalid.
 */
package app.listeners;

import android.content.Intent;
import android.util.Log;

import app.util.AppHelper;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ServerValue;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.database.core.utilities.encoding.CustomClassMapper;

import com.valnozo.totality.PatientActivity;
import com.valnozo.totality.PhoneLoginActivity;
import com.valnozo.totality.modal.User;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

public class SignInResultListener implements OnCompleteListener<AuthResult> {
    private final PhoneLoginActivity activity;

    public SignInResultListener(PhoneLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<AuthResult> task) {
        // Dismissed first, so the progress dialog closes on both success and failure.
        activity.progressDialog.dismiss();
        if (task.isSuccessful()) {
            // removeCallbacks drops any pending timer ticks, and the null check covers the case
            // where no timer runnable exists.
            if (activity.timerRunnable != null)
                activity.timerHandler.removeCallbacks(activity.timerRunnable);

            YoYo.with(Techniques.FadeOut)
                    .duration(700)
                    .repeat(0)
                    .playOn(activity.tv_timer);

            Log.d("otp", "signInWithCredential:success");
            AppHelper.showShortToast(activity, "success");
            final FirebaseUser firebaseUser = task.getResult().getUser();

            if (firebaseUser != null) {
                Log.d("otp", "user id - :" + firebaseUser.getUid());

                AppHelper.usersRef.child(firebaseUser.getUid()).addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        // Built first as the record for a user with no stored data.
                        // ServerValue.TIMESTAMP is replaced by the server's own time when the
                        // value is written.
                        User user = new User("User", activity.cc_picker.getFullNumberWithPlus(), "", "", ServerValue.TIMESTAMP);
                        if (dataSnapshot.exists()) {
                            // An existing record is kept as stored, except that its last login
                            // time is refreshed.
                            user = dataSnapshot.getValue(User.class);
                            user.setLastLogin(ServerValue.TIMESTAMP);
                        }

                        DatabaseReference userRef = AppHelper.usersRef.child(firebaseUser.getUid());
                        // Navigation waits for the write to complete and goes ahead whether it
                        // succeeded or failed.
                        userRef.setValue(user).addOnCompleteListener(new OnCompleteListener<Void>() {
                            @Override
                            public void onComplete(Task<Void> task) {
                                activity.startActivity(new Intent(activity, PatientActivity.class));
                                activity.finish();
                            }
                        });
                    }

                    @Override
                    public void onCancelled(DatabaseError error) {
                        AppHelper.showShortToast(activity, error.toException().getMessage());
                    }
                });

            }

        } else {
            AppHelper.showShortToast(activity, task.getException().getMessage());
            // Sign in failed, display a message and update the UI
            Log.w("otp", "signInWithCredential:failure", task.getException());
            // Clearing a rejected credential keeps it from being reused on a later attempt.
            if (task.getException() instanceof FirebaseAuthInvalidCredentialsException) {
                activity.credential = null;
            }
        }
    }

}

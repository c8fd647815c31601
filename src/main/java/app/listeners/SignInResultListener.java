package app.listeners;

import android.content.Intent;
import android.util.Log;

import app.util.AppHelper;

import b.k.a.c.c0.d_2;
import b.k.c.l.h_2;
import b.k.c.l.y.a0;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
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
        activity.progressDialog.dismiss();
        if (task.r()) {
            if (activity.timerRunnable != null)
                activity.timerHandler.removeCallbacks(activity.timerRunnable);

            YoYo.with(Techniques.FadeOut)
                    .duration(700)
                    .repeat(0)
                    .playOn(activity.tv_timer);

            Log.d("otp", "signInWithCredential:success");
            AppHelper.showShortToast(activity, "success");
            final FirebaseUser firebaseUser = task.n().i();

            if (firebaseUser != null) {
                Log.d("otp", "user id - :" + ((a0) firebaseUser).d.c);

                AppHelper.usersRef.o(((a0) firebaseUser).d.c).b(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        User user = new User("User", activity.cc_picker.getFullNumberWithPlus(), "", "", ServerValue.TIMESTAMP);
                        if (dataSnapshot.b()) {
                            user = CustomClassMapper.convertToCustomClass(dataSnapshot.a_5.c.getValue(), User.class);
                            user.setLastLogin(ServerValue.TIMESTAMP);
                        }

                        DatabaseReference userRef = AppHelper.usersRef.o(((a0) firebaseUser).d.c);
                        userRef.u(user, d_2.v(userRef.b_5, null), null).addOnCompleteListener(new OnCompleteListener<Void>() {
                            @Override
                            public void onComplete(Task<Void> task) {
                                activity.startActivity(new Intent(activity, PatientActivity.class));
                                activity.finish();
                            }
                        });
                    }

                    @Override
                    public void onCancelled(DatabaseError error) {
                    }
                });

            }

        } else {
            AppHelper.showShortToast(activity, task.m().getMessage());
            // Sign in failed, display a message and update the UI
            Log.w("otp", "signInWithCredential:failure", task.m());
            if (task.m() instanceof h_2) {
            }
        }
    }

}

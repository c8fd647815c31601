package com.valnozo.totality;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.FirebaseException;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the tests: the Firebase stand-in's data and sign-in, the current patient, the main looper. */
public final class TestSupport {

    private TestSupport() {
    }

    public static void idle() {
        // set, get and signIn rely on this to run queued main-looper work, callbacks included.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void idleFor(long seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** The one-time code of the last text message the sign-in stand-in wrote to the log. */
    public static String lastCode() {
        // Throws if nothing was logged under "FirebaseAuth"; the code is the last six characters,
        // e.g. a message ending in 123456 gives 123456.
        List<ShadowLog.LogItem> items = ShadowLog.getLogsForTag("FirebaseAuth");
        String msg = items.get(items.size() - 1).msg;
        return msg.substring(msg.length() - 6);
    }

    /** Signs in as the given phone number the way the app does (code sent, code typed) and returns the uid. */
    public static String signIn(String phoneNumber) {
        // A one-slot array lets the callback hand back the id.
        final String[] verificationId = new String[1];
        PhoneAuthProvider.getInstance().verifyPhoneNumber(phoneNumber, 60, TimeUnit.SECONDS, null,
                new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
                    @Override
                    public void onCodeSent(String id, PhoneAuthProvider.ForceResendingToken token) {
                        verificationId[0] = id;
                    }

                    @Override
                    public void onVerificationCompleted(PhoneAuthCredential credential) {
                    }

                    @Override
                    public void onVerificationFailed(FirebaseException exception) {
                    }
                });
        // onCodeSent must have run by now, or the id is null.
        idle();
        FirebaseAuth.getInstance().signInWithCredential(PhoneAuthProvider.getCredential(verificationId[0], lastCode()));
        idle();
        // Throws NullPointerException if the sign-in did not succeed.
        return FirebaseAuth.getInstance().getCurrentUser().getUid();
    }

    public static void set(String path, Object value) {
        // A null value deletes the node; the idle lets later reads see the write.
        FirebaseDatabase.getInstance().getReference().child(path).setValue(value);
        idle();
    }

    public static DataSnapshot get(String path) {
        // Stays null if no data arrived while idling, or on cancel.
        final DataSnapshot[] result = new DataSnapshot[1];
        FirebaseDatabase.getInstance().getReference().child(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                result[0] = snapshot;
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        idle();
        return result[0];
    }

    /** Makes the patient the current one, as tapping its row in the patient list does. */
    public static void openPatient(String pid, String name, boolean sample) {
        RuntimeEnvironment.getApplication().getSharedPreferences("currentPatient", Context.MODE_PRIVATE).edit()
                .putString("p_id", pid).putString("p_name", name).putBoolean("is_sample", sample).apply();
    }

    public static <T extends Activity> T start(Class<T> cls, Intent intent) {
        // setClass keeps the intent's extras but aims it at cls; setup() brings the activity to
        // resumed and visible, and the idle lets its first loads finish.
        T activity = Robolectric.buildActivity(cls, intent.setClass(RuntimeEnvironment.getApplication(), cls)).setup().get();
        idle();
        return activity;
    }

    public static <T extends Activity> T start(Class<T> cls) {
        return start(cls, new Intent());
    }

    /** Starts the activity that the given one asked for last. */
    public static Activity next(Activity from) throws Exception {
        // Consumes the recorded intent; throws if nothing was started.
        Intent intent = shadowOf(from).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return start(cls, intent);
    }

    public static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new HashMap<>();
        // Pairs of key and value: an odd count or a key that is no String throws, and a repeated
        // key keeps the last value.
        for (int i = 0; i < keysAndValues.length; i += 2) map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return map;
    }

    /** The texts of a group's TextView children, as a hashtag or label row shows them. */
    public static List<String> texts(ViewGroup group) {
        List<String> out = new ArrayList<>();
        // Every child must be a TextView.
        for (int i = 0; i < group.getChildCount(); i++) out.add(((TextView) group.getChildAt(i)).getText().toString());
        return out;
    }

    /** Lays a list out on a phone-sized screen, so that its rows exist. */
    public static void layout(View view) {
        // 1080 by 1920 pixels, both exact.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }
}

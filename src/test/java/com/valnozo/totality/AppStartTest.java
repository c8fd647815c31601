/*
 * Drives the app from launch through phone sign-in under Robolectric and checks each screen that
 * follows. Each test gets to the login screen through loginFromSplash, types a phone number and
 * presses the one button that serves both steps, then types the six-digit code read from
 * TestSupport.lastCode. Sign-in state is shared between tests through FirebaseAuth.getInstance, so
 * the Before hook signs out first. The tests then check the signed-in user, the record written
 * under users/<uid>, toasts and which activity starts next.
 */
package com.valnozo.totality;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app as its users start it: splash, phone sign-in with a one-time code, the patient list. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /**
     * Runs before every test so that a user still signed in from an earlier test cannot skip the
     * login screen or break the null-user assertions.
     */
    @Before
    public void nobodySignedIn() {
        FirebaseAuth.getInstance().signOut();
    }

    /**
     * Puts one character in each of the six boxes. The code must have at least six characters or
     * substring throws, and any characters after the sixth are ignored; for "123456", box 1 gets
     * "1" and box 6 gets "6".
     */
    private static void typeCode(PhoneLoginActivity login, String code) {
        EditText[] boxes = {login.et_otp_1, login.et_otp_2, login.et_otp_3, login.et_otp_4, login.et_otp_5, login.et_otp_6};
        for (int i = 0; i < 6; i++) boxes[i].setText(code.substring(i, i + 1));
    }

    /**
     * Asserts that splash starts nothing at once and hands over only after two seconds of idling.
     * The cast then fails with a ClassCastException if any other screen comes next.
     */
    private static PhoneLoginActivity loginFromSplash() throws Exception {
        SplashActivity splash = TestSupport.start(SplashActivity.class);
        assertNull(shadowOf(splash).getNextStartedActivity());
        TestSupport.idleFor(2);
        return (PhoneLoginActivity) TestSupport.next(splash);
    }

    @Test
    public void splashSignsInByPhoneAndOpensThePatientList() throws Exception {
        PhoneLoginActivity login = loginFromSplash();
        login.et_phone_number.setText("6502530000");
        // This first click sends the number; later clicks of the same button submit the code.
        login.btn_next.performClick();
        TestSupport.idle();
        assertEquals(View.VISIBLE, login.ll_otp.getVisibility());
        // A code has been sent but not yet entered, so nobody may be signed in at this point.
        assertNull(FirebaseAuth.getInstance().getCurrentUser());

        typeCode(login, TestSupport.lastCode());
        login.btn_next.performClick();
        TestSupport.idle();

        FirebaseAuth auth = FirebaseAuth.getInstance();
        assertNotNull(auth.getCurrentUser());
        DataSnapshot user = TestSupport.get("users/" + auth.getCurrentUser().getUid());
        // The stored number must equal the picker's full international form with its plus sign,
        // not the ten digits typed.
        assertEquals(login.cc_picker.getFullNumberWithPlus(), user.child("phoneNumber").getValue());
        assertTrue(user.child("lastLogin").getValue() instanceof Long);

        Activity patients = TestSupport.next(login);
        assertTrue(patients instanceof PatientActivity);
        assertNotNull(patients.findViewById(R.id.fab));
        assertNotNull(patients.findViewById(R.id.cv_preface));
        assertTrue(patients.findViewById(R.id.rv_patient) instanceof RecyclerView);
    }

    @Test
    public void aWrongCodeFailsAndStaysOnTheLoginScreenUntilTheRightOne() throws Exception {
        PhoneLoginActivity login = loginFromSplash();
        login.et_phone_number.setText("6502530000");
        login.btn_next.performClick();
        TestSupport.idle();
        String code = TestSupport.lastCode();
        // Picks a guess that is sure to differ from the real code: 111111 when the sent code is
        // 000000, otherwise 000000.
        typeCode(login, code.equals("000000") ? "111111" : "000000");
        login.btn_next.performClick();
        TestSupport.idle();
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        // This only checks that some toast appeared, whatever its text says.
        assertNotEquals(null, ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());

        // The same login screen is retried with the real code, which shows that a failed code does
        // not end the attempt.
        typeCode(login, code);
        login.btn_next.performClick();
        TestSupport.idle();
        assertNotNull(FirebaseAuth.getInstance().getCurrentUser());
        assertTrue(TestSupport.next(login) instanceof PatientActivity);
    }

    @Test
    public void anInvalidNumberIsRefusedBeforeAnyCodeIsSent() throws Exception {
        PhoneLoginActivity login = loginFromSplash();
        login.et_phone_number.setText("12");
        login.btn_next.performClick();
        TestSupport.idle();
        // phoneStep still being true means the screen never moved on to the code step.
        assertTrue(login.phoneStep);
        assertEquals("Enter valid Phone Number !", ShadowToast.getTextOfLatestToast());
        // An empty FirebaseAuth log tag is taken as the sign that no verification request went out
        // for the two-digit number.
        assertTrue(org.robolectric.shadows.ShadowLog.getLogsForTag("FirebaseAuth").isEmpty());
    }
}

/*
 * Robolectric tests that drive the patient list and the patient hub through TestSupport helpers
 * against the store the app reads. Each test starts signed in with a stored plan and no patients,
 * then seeds the nodes it needs and starts an activity. It then checks shared preferences, stored
 * nodes, started intents and toasts. The hub tests share one setup that grants the storage
 * permission before any card is tapped.
 */
package com.valnozo.totality;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.amlcurran.showcaseview.ShowcaseView;
import com.google.firebase.auth.FirebaseAuth;
import com.valnozo.totality.modal.Patient;
import com.valnozo.totality.modal.Subscription;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The patient list's session jobs (tooltips, log out, permissions, my phone number) and the patient hub. */
@RunWith(RobolectricTestRunner.class)
public class PatientHubJobsTest {

    /**
     * Used to sign in and later expected back as the stored phone number, so both uses must stay
     * the same value.
     */
    private static final String PHONE = "+16505550103";
    private String uid;

    @Before
    public void signedInWithAnActivePlan() {
        // Signing out before signing in means each test works with the uid returned by its own
        // sign-in.
        FirebaseAuth.getInstance().signOut();
        uid = TestSupport.signIn(PHONE);
        // Stores a plan whose second date lies far ahead; the method name calls this the active
        // plan the screens need.
        TestSupport.set("subscriptions/" + uid, new Subscription("2024-1-1", "2999-1-1", "p1", "Gold", false, true));
        // Empties the patients node so the list holds only what a test stores itself.
        TestSupport.set("patients", null);
    }

    /** The tooltip shown over the patient list when it starts, or null. */
    private static ShowcaseView tooltip() {
        // Each call starts a new PatientActivity, so calling it twice checks whether a tooltip
        // comes back on a later start; only direct children of the content view are searched.
        ViewGroup content = TestSupport.start(PatientActivity.class).findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof ShowcaseView) return (ShowcaseView) content.getChildAt(i);
        }
        return null;
    }

    /**
     * Reads a first-run flag from the "totality" preferences; an unset key counts as not yet seen.
     */
    private static boolean seen(String key) {
        return RuntimeEnvironment.getApplication().getSharedPreferences("totality", Context.MODE_PRIVATE).getBoolean(key, false);
    }

    @Test
    public void firstRunTooltipsShowOnceEach() {
        ShowcaseView add = tooltip();
        assertTrue(add.isShowing());
        // The add tooltip's flag is set as soon as it shows, so the next start shows no tooltip.
        assertTrue(seen("fab_patient"));
        assertNull(tooltip());

        // With a patient of the user's own stored, a later start shows a second tooltip, whose
        // flag stays unset until its button is clicked.
        TestSupport.set("patients/pMine/data", new Patient("Asha", 40, "OPD-7", "Migraine", "9876543210", true));
        TestSupport.set("patients/pMine/uid", uid);
        ShowcaseView analyze = tooltip();
        assertFalse(seen("analyze_patient"));
        analyze.findViewById(R.id.showcase_button).performClick();
        // Idling lets the click's work finish before the flag is read.
        TestSupport.idle();
        assertTrue(seen("analyze_patient"));
        assertNull(tooltip());
    }

    @Test
    public void logOutSignsOutAndReturnsToTheSplash() {
        PatientActivity activity = TestSupport.start(PatientActivity.class);
        // Tapping log out must clear the signed-in user, start the splash screen and finish the
        // list.
        shadowOf(activity).clickMenuItem(R.id.action_logout);
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertEquals(SplashActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void myPermissionsAreKeptOnThePhone() {
        // The flag stored for this user under permissions is expected to be copied into the
        // "permission" preferences when the list starts.
        TestSupport.set("permissions/" + uid + "/showEvaluation", true);
        PatientActivity activity = TestSupport.start(PatientActivity.class);
        assertTrue(activity.getSharedPreferences("permission", Context.MODE_PRIVATE).getBoolean("showEvaluation", false));
    }

    @Test
    public void myPhoneNumberIsRecorded() {
        // Clearing the user's node first proves that starting the list itself writes the number it
        // signed in with.
        TestSupport.set("users/" + uid, null);
        TestSupport.start(PatientActivity.class);
        assertEquals(PHONE, TestSupport.get("users/" + uid + "/phoneNumber").getValue());
    }

    /**
     * Opens the hub for a patient stored as "Asha Rao" while the intent carries "Asha", so tests
     * can tell which name comes from where; sample marks a sample patient.
     */
    private NavigationActivity hub(boolean sample) {
        TestSupport.set("patients/pMine/data", new Patient("Asha Rao", 40, "OPD-7", "Migraine", "9876543210", true));
        // The record link is stored inside the patient's data for the record card to pass on.
        TestSupport.set("patients/pMine/data/record", "https://files.example.com/record.pdf");
        TestSupport.openPatient("pMine", "Asha", sample);
        NavigationActivity hub = TestSupport.start(NavigationActivity.class,
                new Intent().putExtra("name", "Asha").putExtra("pid", "pMine").putExtra("sample", sample));
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(hub).getLastRequestedPermission().requestedPermissions[0]);
        // Drops the intent started on creation, if any, so later getNextStartedActivity calls
        // return only intents caused by the tests' own taps.
        shadowOf(hub).getNextStartedActivity();
        // Grants storage in the shadow app and then hands the hub the same granted result, as the
        // system would after the prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        hub.onRequestPermissionsResult(2, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        return hub;
    }

    @Test
    public void theHubOpensThePatientsScreensOnceStorageIsAllowed() {
        NavigationActivity hub = hub(false);
        // The toolbar shows the intent's name, while the current-patient preferences get the full
        // name read from the store.
        assertEquals("Asha", ((TextView) hub.findViewById(R.id.tv_toolbar_title)).getText().toString());
        assertEquals("Asha Rao", hub.getSharedPreferences("currentPatient", Context.MODE_PRIVATE).getString("p_name", null));
        hub.menu_1.performClick();
        assertTrue(hub.m1_expandable_layout.isExpanded());
        // The record card opens the upload screen with the link stored in the patient's data.
        hub.cv_record.performClick();
        Intent record = shadowOf(hub).getNextStartedActivity();
        assertEquals(FileUploadActivity.class.getName(), record.getComponent().getClassName());
        assertEquals("https://files.example.com/record.pdf", record.getStringExtra("url"));
        hub.cv_add_data.performClick();
        assertEquals(DiseaseActivity.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aDismissedOrDeniedStoragePromptStillOpensTheScreens() {
        // Started without intent extras or stored patient data, so only the opened-patient setup
        // and the two results below shape the hub.
        TestSupport.openPatient("pMine", "Asha", false);
        NavigationActivity hub = TestSupport.start(NavigationActivity.class);
        String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // An empty result array stands for a dismissed prompt and a denial follows; neither may
        // stop the evaluation card from opening its screen.
        hub.onRequestPermissionsResult(2, storage, new int[0]);
        hub.onRequestPermissionsResult(2, storage, new int[]{PackageManager.PERMISSION_DENIED});
        hub.cv_evaluation.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aSamplePatientsHubRefusesTheWritingScreens() {
        NavigationActivity hub = hub(true);
        // For a sample patient, add data starts no screen and shows a toast, while evaluation
        // still opens.
        hub.cv_add_data.performClick();
        assertNull(shadowOf(hub).getNextStartedActivity());
        assertEquals("Access Denied!", ShadowToast.getTextOfLatestToast());
        hub.cv_evaluation.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void downloadOpensTheLinkForThisUserAndPatient() {
        TestSupport.set("download/url", "https://totality.example.com/download");
        NavigationActivity hub = hub(false);
        hub.cv_download.performClick();
        // Idling lets the stored download link be read before the browser intent is checked.
        TestSupport.idle();
        Intent browser = shadowOf(hub).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // The stored link gets the signed-in uid and the patient id appended as query parameters,
        // giving "...download?uid=<uid>&pid=pMine".
        assertEquals("https://totality.example.com/download?uid=" + uid + "&pid=pMine", browser.getDataString());
    }
}

/*
 * Robolectric tests for the patient list and the screens it opens: sample patients, the user's own
 * and shared patients, the details sheet, the add and edit form, removal, sharing and the preface
 * texts. Each test signs in, stores a plan and clears the patients and sample nodes. It then seeds
 * what it needs and drives the views the activity exposes. Small helpers find a list row, a shown
 * fragment by tag and a popup menu item, and they call TestSupport.idle so pending work runs
 * before checks. Assertions cover shown text, stored nodes, toasts and started intents.
 */
package com.valnozo.totality;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.valnozo.totality.fragment.AddPatientFragment;
import com.valnozo.totality.fragment.GlossaryFragment;
import com.valnozo.totality.fragment.PatientDetailsFragment;
import com.valnozo.totality.fragment.SharePatientFragment;
import com.valnozo.totality.modal.Patient;
import com.valnozo.totality.modal.Subscription;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The patient list's jobs: sample patients, opening a patient, its details, adding, editing, removing, sharing, preface. */
@RunWith(RobolectricTestRunner.class)
public class PatientJobsTest {

    private String uid;

    @Before
    public void signedInWithAnActivePlan() {
        FirebaseAuth.getInstance().signOut();
        uid = TestSupport.signIn("+16505550101");
        TestSupport.set("subscriptions/" + uid, new Subscription("2024-1-1", "2999-1-1", "p1", "Gold", false, true));
        // Both lists start empty, so row positions and counts depend only on what a test stores.
        TestSupport.set("patients", null);
        TestSupport.set("sample", null);
    }

    /**
     * Writes a patient's data and its owner uid; passing this test's uid makes it the user's own,
     * while "doctorUid" makes it someone else's.
     */
    private static void storePatient(String pid, String owner, String name) {
        TestSupport.set("patients/" + pid + "/data", new Patient(name, 40, "OPD-7", "Migraine", "9876543210", true));
        TestSupport.set("patients/" + pid + "/uid", owner);
    }

    private PatientActivity listWithMyPatient() {
        storePatient("pMine", uid, "Asha");
        return TestSupport.start(PatientActivity.class);
    }

    /**
     * Returns the view of the row at an adapter position; it throws a NullPointerException when no
     * holder is bound there, as for a row not laid out.
     */
    private static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Idles first so a fragment shown through a pending transaction is committed before the tag
     * lookup; the cast to the caller's type is unchecked, so a wrong type fails at the caller's
     * assignment.
     */
    @SuppressWarnings("unchecked")
    private static <T> T shown(AppCompatActivity activity, String tag) {
        TestSupport.idle();
        return (T) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** Taps the item of the popup menu shown last. */
    private static void choose(String title) {
        // Reads the menu items from the latest popup window's list and clicks every item whose
        // title equals the given one; with no match nothing is clicked, and the idle afterwards
        // lets the chosen action run.
        ListView list = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (((MenuItem) list.getAdapter().getItem(i)).getTitle().toString().equals(title)) list.performItemClick(null, i, i);
        }
        TestSupport.idle();
    }

    /**
     * A sample entry points at a stored patient through patientKey and supplies the case name and
     * doctor; the patient belongs to another uid, so it never counts as the user's own.
     */
    private static PatientActivity listWithASample() {
        storePatient("pSample", "doctorUid", "Ravi");
        TestSupport.set("sample/s1/patientKey", "pSample");
        TestSupport.set("sample/s1/name", "Chronic headache");
        TestSupport.set("sample/s1/doctor", "Dr. Rao");
        return TestSupport.start(PatientActivity.class);
    }

    @Test
    public void samplePatientsAreListedWithTheirDoctorAndCase() {
        PatientActivity activity = listWithASample();
        View sample = row(activity.rv_patient_sample, 0);
        // Sample rows read as position, patient name, "By" and doctor, for example "1. Ravi By Dr.
        // Rao", with the sample's name as the case and no shared marker.
        assertEquals("1. Ravi By Dr. Rao", text(sample, R.id.tv_patient_name));
        assertEquals("Chronic headache", text(sample, R.id.tv_patient_case));
        assertEquals(View.GONE, sample.findViewById(R.id.tv_shared_patient).getVisibility());
        // The sample's patient belongs to another uid and is not shared, so the user's own list
        // stays empty.
        assertEquals(0, activity.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void aSampleWithoutItsPatientIsLeftOut() {
        // s0 has no patientKey and s2 names a patient that was never stored, so only s1 may reach
        // the sample list.
        TestSupport.set("sample/s0/name", "No patient key");
        TestSupport.set("sample/s2/patientKey", "pRemoved");
        TestSupport.set("sample/s2/name", "Removed patient");
        PatientActivity activity = listWithASample();
        assertEquals(1, activity.sampleAdapter.getItemCount());
        assertEquals("1. Ravi By Dr. Rao", text(row(activity.rv_patient_sample, 0), R.id.tv_patient_name));
    }

    @Test
    public void myAndSharedPatientsAreListedAndTheSharedOnesMarked() {
        storePatient("pShared", "doctorUid", "Kiran");
        // Kiran's patient is shared with this user, while Lata's is neither owned nor shared, so
        // the list should hold Asha and Kiran only.
        TestSupport.set("patients/pShared/shareWith/" + uid + "/name", "Me");
        storePatient("pOther", "doctorUid", "Lata");
        PatientActivity activity = listWithMyPatient();
        assertEquals(2, activity.recyclerView.getAdapter().getItemCount());
        // Row order is not assumed: a row is the shared one when its numbered name ends in
        // "Kiran", only that row shows its marker, yet both rows carry the "Shared" text.
        for (int i = 0; i < 2; i++) {
            View row = row(activity.recyclerView, i);
            boolean shared = text(row, R.id.tv_patient_name).endsWith("Kiran");
            assertEquals(shared ? View.VISIBLE : View.GONE, row.findViewById(R.id.tv_shared_patient).getVisibility());
            assertEquals("Shared", text(row, R.id.tv_shared_patient));
        }
    }

    @Test
    public void tappingAPatientMakesItCurrentAndOpensTheHub() {
        PatientActivity activity = listWithASample();
        // Tapping the sample row opens the hub with the patient id and records the current
        // patient; the stored name drops the list number, and is_sample is set because the row
        // came from the sample list.
        row(activity.rv_patient_sample, 0).performClick();
        Intent hub = shadowOf(activity).getNextStartedActivity();
        assertEquals(NavigationActivity.class.getName(), hub.getComponent().getClassName());
        assertEquals("pSample", hub.getStringExtra("pid"));
        SharedPreferences current = activity.getSharedPreferences("currentPatient", Context.MODE_PRIVATE);
        assertEquals("pSample", current.getString("p_id", null));
        assertEquals("Ravi By Dr. Rao", current.getString("p_name", null));
        assertTrue(current.getBoolean("is_sample", false));
    }

    @Test
    public void detailsShowThePatient() {
        PatientActivity activity = listWithMyPatient();
        // The row's more text opens a details sheet tagged with the patient id.
        row(activity.recyclerView, 0).findViewById(R.id.tv_more).performClick();
        PatientDetailsFragment details = shown(activity, "pMine");
        // Stored values are expected formatted: the age gets "year old", the phone gets "+91 " in
        // front, and the constructor's last argument true shows as "Male".
        assertEquals("Asha", details.tv_name.getText().toString());
        assertEquals("40 year old", details.tv_age.getText().toString());
        assertEquals("+91 9876543210", details.tv_mo_no.getText().toString());
        assertEquals("OPD-7", details.tv_opd_no.getText().toString());
        assertEquals("Migraine", details.tv_diagnosis.getText().toString());
        assertEquals("Male", details.tv_gender.getText().toString());
    }

    @Test
    public void addedPatientIsStoredAsMineAndListed() {
        PatientActivity activity = TestSupport.start(PatientActivity.class);
        // With no patients the empty message shows, and it must hide once a patient is added.
        assertEquals(View.VISIBLE, activity.ll_no_patient.getVisibility());
        activity.fab.performClick();
        AddPatientFragment add = shown(activity, "PatientActivity");
        add.et_name.setText("Meera");
        add.et_age.setText("31");
        add.et_mo_no.setText("9123456780");
        add.et_diagnosis.setText("Asthma");
        add.rg_gender.check(R.id.rb_female);
        add.btn_add_patient.performClick();
        TestSupport.idle();

        // The patients node was cleared in setup, so its only child is the new patient under the
        // key the app generated.
        DataSnapshot stored = TestSupport.get("patients").getChildren().iterator().next();
        assertEquals(uid, stored.child("uid").getValue());
        Patient patient = stored.child("data").getValue(Patient.class);
        assertEquals("Meera", patient.getName());
        assertEquals(31, patient.getAge());
        assertEquals("Asthma", patient.getDiagnosis());
        assertFalse(patient.isMale());
        assertEquals("New patient added !", ShadowToast.getTextOfLatestToast());
        assertEquals("1. Meera", text(row(activity.recyclerView, 0), R.id.tv_patient_name));
        assertEquals(View.GONE, activity.ll_no_patient.getVisibility());
    }

    @Test
    public void aPatientWithoutNameOrAgeIsRefused() {
        PatientActivity activity = TestSupport.start(PatientActivity.class);
        activity.fab.performClick();
        AddPatientFragment add = shown(activity, "PatientActivity");
        // Only an age is typed, so the name check fails first; then a name without an age fails
        // the age check, and neither attempt may store anything.
        add.et_age.setText("31");
        add.btn_add_patient.performClick();
        assertEquals("Please enter patient full name !", ShadowToast.getTextOfLatestToast());
        add.et_name.setText("Meera");
        add.et_age.setText("");
        add.btn_add_patient.performClick();
        TestSupport.idle();
        assertEquals("Please enter patient Age !", ShadowToast.getTextOfLatestToast());
        assertFalse(TestSupport.get("patients").exists());
    }

    @Test
    public void editRewritesThePatientsData() {
        PatientActivity activity = listWithMyPatient();
        // The row's iv_more icon opens a popup whose "Edit" item shows the form under
        // "edit_patient", filled from the stored patient.
        row(activity.recyclerView, 0).findViewById(R.id.iv_more).performClick();
        choose("Edit");
        AddPatientFragment edit = shown(activity, "edit_patient");
        assertEquals("Edit Patient", edit.tv_title.getText().toString());
        assertEquals("Asha", edit.et_name.getText().toString());
        assertEquals("40", edit.et_age.getText().toString());
        edit.et_diagnosis.setText("Cluster headache");
        edit.btn_add_patient.performClick();
        TestSupport.idle();

        // Saving must rewrite the data under the same key: the changed diagnosis is stored, the
        // name and owner stay, and no second patient appears.
        assertEquals("Cluster headache", TestSupport.get("patients/pMine/data/diagnosis").getValue());
        assertEquals("Asha", TestSupport.get("patients/pMine/data/name").getValue());
        assertEquals(uid, TestSupport.get("patients/pMine/uid").getValue());
        assertEquals(1, TestSupport.get("patients").getChildrenCount());
    }

    @Test
    public void removeDeletesThePatientOnceConfirmed() {
        PatientActivity activity = listWithMyPatient();
        row(activity.recyclerView, 0).findViewById(R.id.iv_more).performClick();
        choose("Remove");
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // Until the dialog's positive button is clicked the patient must still be stored.
        assertTrue(TestSupport.get("patients/pMine").exists());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        assertFalse(TestSupport.get("patients/pMine").exists());
        assertEquals("Patient Removed !", ShadowToast.getTextOfLatestToast());
        assertEquals(0, activity.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void shareScreenListsWhoHasAccessAndRevokesIt() throws Exception {
        PatientActivity list = listWithMyPatient();
        // The friend's number lives under users and their name under the patient's shareWith node;
        // the access row joins both, as "+91 9998887776 (Kiran)".
        TestSupport.set("users/friendUid/phoneNumber", "9998887776");
        TestSupport.set("patients/pMine/shareWith/friendUid/name", "Kiran");
        row(list.recyclerView, 0).findViewById(R.id.iv_more).performClick();
        choose("Share");
        // The Share item starts the share screen, which TestSupport.next hands back as the
        // activity started from the list.
        SharePatientActivity share = (SharePatientActivity) TestSupport.next(list);
        assertEquals("Asha", share.tv_patient_name.getText().toString());
        View access = row(share.recyclerView, 0);
        assertEquals("+91 9998887776 (Kiran)", text(access, R.id.tv_phone_number));

        access.findViewById(R.id.iv_more).performClick();
        // Removing access deletes that user's shareWith entry, shows a toast and empties the
        // access list.
        choose("Remove access");
        assertFalse(TestSupport.get("patients/pMine/shareWith/friendUid").exists());
        assertEquals("Access removed !", ShadowToast.getTextOfLatestToast());
        assertEquals(0, share.recyclerView.getAdapter().getItemCount());
    }

    /**
     * Opens the share dialog for the user's own patient from a share screen started with only the
     * patient id; the picker is set to country code 1, so a typed national number is checked with
     * +1 in front.
     */
    private SharePatientFragment shareDialog() {
        storePatient("pMine", uid, "Asha");
        SharePatientActivity share = TestSupport.start(SharePatientActivity.class, new Intent().putExtra("pid", "pMine"));
        share.findViewById(R.id.btn_share_patient).performClick();
        SharePatientFragment dialog = shown(share, "share_patient");
        dialog.cc_picker.setCountryForPhoneCode(1);
        return dialog;
    }

    @Test
    public void sharingWithARegisteredNumberGivesThatUserAccess() {
        TestSupport.set("users/friendUid/phoneNumber", "+16502530002");
        SharePatientFragment dialog = shareDialog();
        // The typed "6502530002" with code 1 becomes "+16502530002", which matches the friend's
        // stored number, so the friend gets both read and write access.
        dialog.et_phone_number.setText("6502530002");
        dialog.btn_share_patient.performClick();
        TestSupport.idle();
        DataSnapshot access = TestSupport.get("patients/pMine/shareWith/friendUid");
        assertEquals(true, access.child("read").getValue());
        assertEquals(true, access.child("write").getValue());
        assertEquals("Patient Asha is share with +16502530002.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sharingWithAnUnknownOrInvalidNumberGivesNoAccess() {
        SharePatientFragment dialog = shareDialog();
        // No user holds "+16502530003", so sharing fails with a toast; "12" then fails the number
        // check instead, and no shareWith node is ever written.
        dialog.et_phone_number.setText("6502530003");
        dialog.btn_share_patient.performClick();
        TestSupport.idle();
        assertEquals("No user found registered with +16502530003.", ShadowToast.getTextOfLatestToast());
        dialog.et_phone_number.setText("12");
        dialog.btn_share_patient.performClick();
        TestSupport.idle();
        assertEquals("Enter valid Phone Number !", ShadowToast.getTextOfLatestToast());
        assertFalse(TestSupport.get("patients/pMine/shareWith").exists());
    }

    @Test
    public void prefaceAndAimsShowTheirTexts() {
        // Each text list is read from its own node, preface or aims-objectives; preface rows show
        // titles and aims rows show contents.
        TestSupport.set("preface/0/title", "Why this book");
        TestSupport.set("aims-objectives/0/content", "To teach case taking");
        PatientActivity activity = TestSupport.start(PatientActivity.class);
        activity.cv_preface.performClick();
        GlossaryFragment preface = shown(activity, "glossaryFragment");
        assertEquals("Preface", preface.tv_title.getText().toString());
        assertEquals("Why this book", text(preface.ll_sublist.getChildAt(0), R.id.tv_title));
        // Both sheets use the tag "glossaryFragment", so the first is dismissed before the second
        // is opened and looked up.
        preface.dismiss();
        activity.cv_aims_and_objectives.performClick();
        GlossaryFragment aims = shown(activity, "glossaryFragment");
        assertEquals("Aims & Objectives", aims.tv_title.getText().toString());
        assertEquals("To teach case taking", text(aims.ll_sublist.getChildAt(0), R.id.tv_content));
    }
}

/*
 * Robolectric tests for the SFFT diagnosis screen and the Conceptual Image grid, run signed out
 * against patient cases stored through TestSupport. The SFFT tests seed two SFFT cases and one
 * other case, then pick a diagnosis in the spinner and edit a field through a sheet. They save,
 * start a new diagnosis, send it for analysis or remove it, and check the stored case nodes. The
 * grid tests seed row and column definitions plus cases whose data holds comma-separated codes,
 * then check which case names and totals land in each cell.
 */
package com.valnozo.totality;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.valnozo.totality.fragment.SFFTFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.valnozo.totality.TestSupport.map;

/** SFFT diagnoses (pick, edit a field, save, new, analyse, remove) and the Conceptual Image grid. */
@RunWith(RobolectricTestRunner.class)
public class SfftTest {

    @Before
    public void signedOut() {
        FirebaseAuth.getInstance().signOut();
    }

    /** Two SFFT cases (Asthma, analysed Eczema) and one other case. */
    private static SFFTActivity openSfft(boolean sample) {
        TestSupport.openPatient("pS", "Mira", sample);
        // n1 lacks the sfft flag, s1 is not analysed and s2 is, and s1 shows first in the spinner
        // with s2 second, which the SFFT tests rely on.
        TestSupport.set("patients/pS/cases", map(
                "s1", map("name", "Asthma", "data", ",x", "sfft", true, "time", "T1", "form", "F1", "position", 1),
                "s2", map("name", "Eczema", "data", ",x", "sfft", true, "analysed", true, "position", 2),
                "n1", map("name", "Cold", "data", ",x", "analysed", true, "position", 0)));
        return TestSupport.start(SFFTActivity.class);
    }

    /** Taps a field's row and types the description into the sheet it opens. */
    private static SFFTFragment editField(SFFTActivity sfft, TextView field, String text) {
        // The tap and idle commit the sheet tagged "SFFT" before it is looked up; typing only
        // fills the sheet, and the caller's save click copies the text to the screen.
        field.performClick();
        TestSupport.idle();
        SFFTFragment sheet = (SFFTFragment) sfft.getSupportFragmentManager().findFragmentByTag("SFFT");
        sheet.et_desc.setText(text);
        return sheet;
    }

    /**
     * Returns a button of the latest dialog; the remove test clicks the positive or negative one
     * through it.
     */
    private static Button dialogButton(int which) {
        return ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which);
    }

    @Test
    public void editsAFieldAndSavesTheChosenDiagnosis() {
        SFFTActivity sfft = openSfft(false);
        // Only the two SFFT cases are offered, the analysed one prefixed with a check mark, and
        // the first is loaded into the name and form fields at start.
        assertEquals(2, sfft.spinner_list.getCount());
        assertEquals("\u2714 Eczema", sfft.spinner_list.getItemAtPosition(1));
        assertEquals("Asthma", sfft.et_data.getText().toString());
        assertEquals("F1", sfft.tv_form.getText().toString());
        // Switching away and back must reload the first case's name.
        sfft.spinner_list.setSelection(1);
        TestSupport.idle();
        sfft.spinner_list.setSelection(0);
        TestSupport.idle();
        assertEquals("Asthma", sfft.et_data.getText().toString());

        // The Time row's sheet is titled with the current diagnosis and names the field; its save
        // closes the sheet and copies "T2" to the Time field.
        SFFTFragment sheet = editField(sfft, sfft.tv_time_title, "T2");
        assertEquals("Asthma", sheet.tv_title.getText().toString());
        assertEquals("Time", sheet.tv_keyword.getText().toString());
        sheet.rootView.findViewById(R.id.btn_save).performClick();
        TestSupport.idle();
        assertFalse(sheet.isAdded());
        assertEquals("T2", sfft.tv_time.getText().toString());

        sfft.et_data.setText("Asthma bronchiale");
        // Saving writes the edited name and time over s1, keeps the untouched form and the SFFT
        // flag, and leaves s2 as it was.
        sfft.btn_save.performClick();
        TestSupport.idle();
        assertEquals("Saved !", ShadowToast.getTextOfLatestToast());
        DataSnapshot saved = TestSupport.get("patients/pS/cases/s1");
        assertEquals("Asthma bronchiale", saved.child("name").getValue());
        assertEquals("T2", saved.child("time").getValue());
        assertEquals("F1", saved.child("form").getValue());
        assertEquals(true, saved.child("sfft").getValue());
        assertEquals("Eczema", TestSupport.get("patients/pS/cases/s2/name").getValue());
    }

    @Test
    public void aNewDiagnosisIsAnalysedOrSavedAsAnSfftCase() {
        SFFTActivity sfft = openSfft(false);
        // The fab starts a blank diagnosis and hides the spinner until the diagnosis is saved.
        sfft.fab.performClick();
        assertEquals(View.GONE, sfft.spinner_list.getVisibility());
        sfft.et_data.setText("Migraine");
        SFFTFragment sheet = editField(sfft, sfft.tv_form, "Round");
        assertEquals("New Diagnosis", sheet.tv_title.getText().toString());
        sheet.rootView.findViewById(R.id.btn_save).performClick();
        TestSupport.idle();

        // Before saving, analysing passes an empty caseKey with the typed title and form, so the
        // disease screen gets an SFFT diagnosis that is not yet stored.
        sfft.btn_add.performClick();
        Intent analyse = shadowOf(sfft).getNextStartedActivity();
        assertEquals(DiseaseActivity.class.getName(), analyse.getComponent().getClassName());
        assertTrue(analyse.getBooleanExtra("isSFFT", false));
        assertEquals("", analyse.getStringExtra("caseKey"));
        assertEquals("Migraine", analyse.getStringExtra("title"));
        assertEquals("Round", analyse.getStringExtra("form"));

        // Saving adds a third SFFT case under a generated key, so the stored cases are searched by
        // name; it is stored not analysed and keeps its form.
        sfft.btn_save.performClick();
        TestSupport.idle();
        assertEquals(3, sfft.spinner_list.getCount());
        assertEquals(View.VISIBLE, sfft.spinner_list.getVisibility());
        boolean found = false;
        for (DataSnapshot c : TestSupport.get("patients/pS/cases").getChildren()) {
            if ("Migraine".equals(c.child("name").getValue())) {
                found = true;
                assertEquals(true, c.child("sfft").getValue());
                assertEquals(false, c.child("analysed").getValue());
                assertEquals("Round", c.child("form").getValue());
            }
        }
        assertTrue(found);
    }

    @Test
    public void removeDropsTheWholeAnalysedCaseOrOnlyTheSfftFlag() {
        SFFTActivity sfft = openSfft(false);
        // Eczema is analysed, so removing it and confirming deletes the whole case, leaving one
        // spinner item.
        sfft.spinner_list.setSelection(1);
        TestSupport.idle();
        assertEquals("Eczema", sfft.et_data.getText().toString());
        sfft.btn_remove.performClick();
        dialogButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        assertFalse(TestSupport.get("patients/pS/cases/s2").exists());
        assertEquals(1, sfft.spinner_list.getCount());

        sfft.btn_remove.performClick();
        assertEquals(View.GONE, dialogButton(DialogInterface.BUTTON_POSITIVE).getVisibility()); // not analysed
        // The negative button keeps s1 but clears its SFFT flag and empties its time, and the
        // message for an empty list shows.
        dialogButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        TestSupport.idle();
        DataSnapshot kept = TestSupport.get("patients/pS/cases/s1");
        assertEquals(false, kept.child("sfft").getValue());
        assertEquals("", kept.child("time").getValue());
        assertEquals(View.VISIBLE, sfft.tv_msg.getVisibility());

        sfft.fab.performClick(); // a new diagnosis must not take the removed one as its draft
        sfft.et_data.setText("Dysphagia");
        // After the removal, a new diagnosis with a Structure field must be saved as its own SFFT
        // case.
        editField(sfft, sfft.tv_structure, "Oesophagus").rootView.findViewById(R.id.btn_save).performClick();
        TestSupport.idle();
        assertEquals("Oesophagus", sfft.tv_structure.getText().toString());
        sfft.btn_save.performClick();
        TestSupport.idle();
        DataSnapshot added = null;
        for (DataSnapshot c : TestSupport.get("patients/pS/cases").getChildren()) {
            if ("Dysphagia".equals(c.child("name").getValue())) added = c;
        }
        assertEquals(true, added.child("sfft").getValue());
        assertEquals("Oesophagus", added.child("structure").getValue());
    }

    @Test
    public void aSamplePatientsDiagnosesAreReadOnly() {
        SFFTActivity sfft = openSfft(true);
        // For a sample patient, tapping a field opens no sheet and saving is refused with a toast,
        // leaving the stored name unchanged.
        sfft.tv_time.performClick();
        TestSupport.idle();
        assertNull(sfft.getSupportFragmentManager().findFragmentByTag("SFFT"));
        sfft.et_data.setText("Changed");
        sfft.btn_save.performClick();
        TestSupport.idle();
        assertEquals("Access Denied!", ShadowToast.getTextOfLatestToast());
        assertEquals("Asthma", TestSupport.get("patients/pS/cases/s1/name").getValue());
    }

    @Test
    public void conceptualImageGridsTheAnalysedCasesWithTotals() {
        TestSupport.openPatient("pC", "Nina", false);
        // Emotion takes cases holding g1-c1 but not g9-c9; columns are keyed by a code a case must
        // also hold and are ordered by position.
        TestSupport.set("ci/row", map("r1", map("name", "Emotion", "include", "g1-c1", "exclude", "g9-c9", "position", 1),
                "r2", map("name", "Total", "include", "zz", "exclude", "", "position", 2)));
        TestSupport.set("ci/column", map("g8-c1", map("name", "Psora", "position", 1),
                "g8-c2", map("name", "Sycotic", "position", 2), "g8-c3", map("name", "Tubercular", "position", 3),
                "g8-c4", map("name", "Syphilis", "position", 4)));
        // Anger and Grief match Emotion and g8-c2, Fear is dropped by g9-c9, and Rage holds g8-c1
        // but is not analysed, so only Sycotic's Emotion cell is filled.
        TestSupport.set("patients/pC/cases", map(
                "k1", map("name", "Anger", "data", ",g1-c1,g8-c2", "analysed", true),
                "k2", map("name", "Grief", "data", ",g1-c1,g8-c2", "analysed", true),
                "k3", map("name", "Fear", "data", ",g1-c1,g8-c2,g9-c9", "analysed", true),
                "k4", map("name", "Rage", "data", ",g1-c1,g8-c1", "analysed", false)));

        ConceptualImageActivity ci = TestSupport.start(ConceptualImageActivity.class);

        assertEquals(Arrays.asList("Psora", "Sycotic", "Tubercular", "Syphilis"), texts(ci.ll_col_header, R.id.tv_header));
        assertEquals(Arrays.asList("Emotion", "Total"), texts(ci.ll_row_header, R.id.tv_header));
        assertEquals(2, ci.ll_cell.getChildCount());
        // Cell text lists each name followed by a comma and a newline, for example
        // "Anger,\nGrief,\n".
        assertEquals(Arrays.asList("", "Anger,\nGrief,\n", "", ""), texts((ViewGroup) ci.ll_cell.getChildAt(0), R.id.tv_cell));
        // The second row's Sycotic cell shows 2 after both "FM - " and "DM - ", the same count as
        // the two cases in that column's Emotion cell.
        assertEquals("FM - 2\nDM - 2", texts((ViewGroup) ci.ll_cell.getChildAt(1), R.id.tv_cell).get(1));
        // The progress dialog must be closed once the grid is built.
        assertFalse(ci.progressDialog.isShowing());
    }

    @Test
    public void conceptualImagePutsTheAppliedFiltersCasesFirst() {
        TestSupport.openPatient("pF", "Nina", false);
        TestSupport.set("ci/row", map("r1", map("name", "Emotion", "include", "g1-c1", "exclude", "", "position", 1),
                "r2", map("name", "Total", "include", "zz", "exclude", "", "position", 2)));
        TestSupport.set("ci/column", map("g8-c1", map("name", "Psora", "position", 1)));
        TestSupport.set("patients/pF/cases", map(
                "k1", map("name", "Anger", "data", ",g1-c1,g8-c1", "analysed", true),
                "k2", map("name", "Grief", "data", ",g1-c1,g8-c1,g5-c1", "analysed", true)));
        // The applied filter lists g5-c1, which only Grief holds.
        TestSupport.set("patients/pF/appliedFilter", map("filter", ",g5-c1", "defaultFilter", false, "defaultFilterKey", "custom"));

        ConceptualImageActivity ci = TestSupport.start(ConceptualImageActivity.class);

        // Grief holds the filtered code, so it is listed before Anger in the single Emotion cell.
        assertEquals(Arrays.asList("Grief,\nAnger,\n"), texts((ViewGroup) ci.ll_cell.getChildAt(0), R.id.tv_cell));
    }

    /** The text of the given view in each child of the group. */
    private static List<String> texts(ViewGroup group, int id) {
        List<String> out = new ArrayList<>();
        // Each child must contain a TextView with that id, or the lookup or cast fails.
        for (int i = 0; i < group.getChildCount(); i++) out.add(((TextView) group.getChildAt(i).findViewById(id)).getText().toString());
        return out;
    }
}

/*
 * Robolectric tests of one patient's table screens: chief and associate complaints, planning,
 * general management, therapeutic problem, progress record and progress notes. Setup clears the
 * patient's node and makes it the current, non-sample patient. A test adds rows with the add
 * button or fab, types into a cell's et_cell, idles, then reads the value back from the database
 * under the patient's path, and often restarts the screen to see the text reloaded. Quick-add
 * tests press the fab twice in a row and check that row 0 keeps its stored text.
 */
package com.valnozo.totality;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.valnozo.totality.modal.PlanningProgramming;
import com.valnozo.totality.modal.ProgressRecord;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The patient's table screens: chief and associate complaints, planning, management, therapeutic problem, progress. */
@RunWith(RobolectricTestRunner.class)
public class TableScreensTest {

    private static final String PID = "tablePatient";
    /**
     * Ends in a slash so a relative path such as "complaint/chief/0/srno" appends directly.
     */
    private static final String P = "patients/" + PID + "/";

    @Before
    public void ownPatient() {
        // Clearing the whole node keeps rows written by earlier tests out of this one.
        TestSupport.set("patients/" + PID, null);
        // Non-sample; the sample test calls this again to override it.
        TestSupport.openPatient(PID, "Table", false);
    }

    private static EditText cell(View table, int row, int column) {
        // A table's children are rows and a row's children are cells; cell(table, 0, 1) is the
        // first row's second cell.
        return ((ViewGroup) ((ViewGroup) table).getChildAt(row)).getChildAt(column).findViewById(R.id.et_cell);
    }

    private static Object stored(String path) {
        // The stored value, or null when nothing is at the path.
        return TestSupport.get(P + path).getValue();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling lets work posted by the click run before the test checks the result.
        TestSupport.idle();
    }

    @Test
    public void aChiefComplaintRowIsAddedTypedAndAnalysed() throws Exception {
        ChiefComplaintActivity chief = TestSupport.start(ChiefComplaintActivity.class);
        click(chief, R.id.btn_add_row);
        assertEquals("New row added !", ShadowToast.getTextOfLatestToast());
        assertEquals(1, chief.ll_cell.getChildCount());
        cell(chief.ll_cell, 0, 1).setText("Head");
        TestSupport.idle();
        // Column 1 is the location, stored under its data child.
        assertEquals("Head", stored("complaint/chief/0/location/data"));

        ((ViewGroup) chief.ll_cell.getChildAt(0)).getChildAt(1).findViewById(R.id.checkbox).performClick();
        Intent disease = shadowOf(chief).getNextStartedActivity();
        assertEquals(DiseaseActivity.class.getName(), disease.getComponent().getClassName());
        assertTrue(disease.getBooleanExtra("isCaseRecord", false));
        assertEquals("Head", disease.getStringExtra("title"));
        // endsWith allows anything before the patient's path, such as a root prefix.
        assertTrue(disease.getStringExtra("caseRecordPath").endsWith(P + "complaint/chief/0/location"));
    }

    @Test
    public void aChiefComplaintSerialNumberThatIsNoNumberIsNotStored() {
        ChiefComplaintActivity chief = TestSupport.start(ChiefComplaintActivity.class);
        click(chief, R.id.btn_add_row);
        EditText srno = cell(chief.ll_cell, 0, 0);
        srno.setText("12");
        TestSupport.idle();
        // String.valueOf accepts the serial number whether it is stored as a number or a string.
        assertEquals("12", String.valueOf(stored("complaint/chief/0/srno")));
        // A non-number leaves the stored 12 in place and sets an error on the field.
        srno.setText("-");
        TestSupport.idle();
        assertEquals("12", String.valueOf(stored("complaint/chief/0/srno")));
        assertTrue(srno.getError() != null);
    }

    @Test
    public void anAssociateComplaintRowKeepsItsText() {
        AssociateComplaintActivity associate = TestSupport.start(AssociateComplaintActivity.class);
        click(associate, R.id.btn_add_row);
        // Column 2 is stored under sens/data.
        cell(associate.ll_cell, 0, 2).setText("Burning");
        TestSupport.idle();
        assertEquals("Burning", stored("complaint/associate/0/sens/data"));
        associate = TestSupport.start(AssociateComplaintActivity.class);
        assertEquals("Burning", cell(associate.ll_cell, 0, 2).getText().toString());
    }

    @Test
    public void planningShowsSixteenRowsAndKeepsTypedText() {
        PlanningAndProgrammingActivity planning = TestSupport.start(PlanningAndProgrammingActivity.class);
        // The planning table shows its sixteen rows without any being added; column 1 is reasons.
        assertEquals(16, planning.ll_cell.getChildCount());
        cell(planning.ll_cell, 2, 1).setText("Miasm");
        TestSupport.idle();
        assertEquals("Miasm", stored("planning-and-programming/2/reasons"));
        planning = TestSupport.start(PlanningAndProgrammingActivity.class);
        assertEquals("Miasm", cell(planning.ll_cell, 2, 1).getText().toString());
    }

    @Test
    public void aSamplePatientCannotChangeThePlanning() {
        // Writes sixteen empty rows, then reopens the patient as a sample.
        for (int i = 0; i < 16; i++) TestSupport.set(P + "planning-and-programming/" + i, new PlanningProgramming("", "", ""));
        TestSupport.openPatient(PID, "Sample", true);
        PlanningAndProgrammingActivity planning = TestSupport.start(PlanningAndProgrammingActivity.class);
        EditText reasons = cell(planning.ll_cell, 0, 1);
        assertFalse(reasons.isEnabled());
        // setText still reaches a disabled EditText, so this checks that the change is not stored.
        reasons.setText("Changed");
        TestSupport.idle();
        assertEquals("", stored("planning-and-programming/0/reasons"));
    }

    @Test
    public void aGeneralManagementRowKeepsItsText() {
        GeneralManagementActivity management = TestSupport.start(GeneralManagementActivity.class);
        // These screens add rows with the fab; column 1 of management is diet.
        click(management, R.id.fab);
        cell(management.ll_cell, 0, 1).setText("No coffee");
        TestSupport.idle();
        assertEquals("No coffee", stored("general-management/0/diet"));
        management = TestSupport.start(GeneralManagementActivity.class);
        assertEquals("No coffee", cell(management.ll_cell, 0, 1).getText().toString());
    }

    @Test
    public void aSecondQuickAddKeepsTheFirstManagementRow() {
        TestSupport.set(P + "general-management/0/diet", "No coffee");
        GeneralManagementActivity management = TestSupport.start(GeneralManagementActivity.class);
        // The first press is not idled, so both adds are pending at once; row 0's diet must
        // survive.
        management.findViewById(R.id.fab).performClick();
        click(management, R.id.fab);
        assertEquals("No coffee", stored("general-management/0/diet"));
    }

    @Test
    public void aTherapeuticProblemRowKeepsItsText() {
        TherapeuticProblemActivity therapeutic = TestSupport.start(TherapeuticProblemActivity.class);
        click(therapeutic, R.id.fab);
        // Column 3 is the problem.
        cell(therapeutic.ll_cell, 0, 3).setText("Insomnia");
        TestSupport.idle();
        assertEquals("Insomnia", stored("therapeutic-problem/0/problem"));
        therapeutic = TestSupport.start(TherapeuticProblemActivity.class);
        assertEquals("Insomnia", cell(therapeutic.ll_cell, 0, 3).getText().toString());
    }

    @Test
    public void aSecondQuickAddKeepsTheFirstTherapeuticRow() {
        TestSupport.set(P + "therapeutic-problem/0/problem", "Insomnia");
        TherapeuticProblemActivity therapeutic = TestSupport.start(TherapeuticProblemActivity.class);
        therapeutic.findViewById(R.id.fab).performClick();
        click(therapeutic, R.id.fab);
        assertEquals("Insomnia", stored("therapeutic-problem/0/problem"));
    }

    @Test
    public void aProgressRecordRowKeepsItsCriteria() {
        ProgressRecordActivity record = TestSupport.start(ProgressRecordActivity.class);
        click(record, R.id.fab);
        cell(record.ll_cell, 0, 3).setText("Sleeps");
        TestSupport.idle();
        // Column 3 of the record is stored as criterion b's criteria.
        assertEquals("Sleeps", stored("progress-record/0/b/criteria"));
        record = TestSupport.start(ProgressRecordActivity.class);
        assertEquals("Sleeps", cell(record.ll_cell, 0, 3).getText().toString());
    }

    @Test
    public void aSecondQuickAddKeepsTheFirstProgressRecord() {
        ProgressRecord.PRData empty = new ProgressRecord.PRData("", "");
        // The second of the four entries holds "Sleeps", the one stored under b.
        TestSupport.set(P + "progress-record/0", new ProgressRecord(empty, new ProgressRecord.PRData("Sleeps", ""), empty, empty));
        ProgressRecordActivity record = TestSupport.start(ProgressRecordActivity.class);
        record.findViewById(R.id.fab).performClick();
        click(record, R.id.fab);
        assertEquals("Sleeps", stored("progress-record/0/b/criteria"));
    }

    @Test
    public void progressNotesShowTheRecordCriteriaAndKeepTypedText() {
        ProgressRecord.PRData empty = new ProgressRecord.PRData("", "");
        TestSupport.set(P + "progress-record/0", new ProgressRecord(new ProgressRecord.PRData("Sleeps", ""), empty, empty, empty));
        ProgressNotesActivity notes = TestSupport.start(ProgressNotesActivity.class);
        click(notes, R.id.fab);
        // A notes row wraps an inner row, so cell(row, 0, n) reaches the nth cell of that inner
        // row.
        View row = notes.ll_cell.getChildAt(0);
        // Cell 3 shows the record's first criteria, "Sleeps".
        assertEquals("Sleeps", ((TextView) ((ViewGroup) ((ViewGroup) row).getChildAt(0)).getChildAt(3).findViewById(R.id.tv_criteria)).getText().toString());
        cell(row, 0, 3).setText("Better");
        // Cell 14 holds the prescription.
        cell(row, 0, 14).setText("Sulph 200");
        TestSupport.idle();
        assertEquals("Sulph 200", stored("progress-notes/0/prescription"));

        notes = TestSupport.start(ProgressNotesActivity.class);
        row = notes.ll_cell.getChildAt(0);
        assertEquals("Better", cell(row, 0, 3).getText().toString());
        assertEquals("Sulph 200", cell(row, 0, 14).getText().toString());
    }

    @Test
    public void aSecondQuickAddKeepsTheFirstProgressNote() {
        // map pairs alternating keys and values.
        TestSupport.set(P + "progress-notes/0", TestSupport.map("criteria", "A", "prescription", "Sulph 200"));
        ProgressNotesActivity notes = TestSupport.start(ProgressNotesActivity.class);
        notes.findViewById(R.id.fab).performClick();
        click(notes, R.id.fab);
        assertEquals("Sulph 200", stored("progress-notes/0/prescription"));
    }

    @Test
    public void aNoteOfCriterionDShowsAndKeepsIt() {
        TestSupport.set(P + "progress-notes/0", TestSupport.map("criteria", "D", "prescription", "Sulph 200"));
        ProgressNotesActivity notes = TestSupport.start(ProgressNotesActivity.class);
        View row = ((ViewGroup) notes.ll_cell.getChildAt(0)).getChildAt(0);
        // Cell 2 of the inner row holds the criterion spinner.
        Spinner spinner = ((ViewGroup) row).getChildAt(2).findViewById(R.id.spinner_list);
        assertEquals("D", spinner.getSelectedItem());
        // Loading the note must keep the stored criterion D.
        assertEquals("D", stored("progress-notes/0/criteria"));
    }

    @Test
    public void aNoteWithNoCriterionShowsTheFirst() {
        TestSupport.set(P + "progress-notes/0", TestSupport.map("prescription", "Sulph 200"));
        ProgressNotesActivity notes = TestSupport.start(ProgressNotesActivity.class);
        // A note without a criterion still shows as one row and gets "A" written as its criterion.
        assertEquals(1, notes.ll_cell.getChildCount());
        assertEquals("A", stored("progress-notes/0/criteria"));
    }
}

/*
 * Robolectric tests that drive LSTActivity and its bottom sheets against the test database through
 * TestSupport. Each test seeds database paths, starts the activity, clicks rows, cells and sheet
 * controls, then reads the stored values back or checks toasts. The @Before method gives every
 * test the same start: one patient with one analysed case, one event row and a few investigation
 * names, opened as a non-sample patient. The private helpers find a cell by row and column, read a
 * cell's first hashtag, and open a cell's sheet and return it by fragment tag. Tests call
 * TestSupport.idle after clicks and writes, before they assert.
 */
package com.valnozo.totality;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.valnozo.totality.fragment.InterpretationFragment;
import com.valnozo.totality.fragment.LSTFragment;
import com.valnozo.totality.fragment.LifeSpaceFragment;
import com.valnozo.totality.modal.Case;
import com.valnozo.totality.modal.LST;
import com.valnozo.totality.modal.PAPEntry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

/** The LST (life-space table) of a patient: event rows, their cells and the bottom sheets that edit them. */
@RunWith(RobolectricTestRunner.class)
public class LstTest {

    /**
     * Path of the single event row that setup seeds. Tests append child names such as /event,
     * /charExp, /lifeSpace or /interpretation to it.
     */
    private static final String ROW = "patients/p1/lst/r1";
    /**
     * The recordKey a characteristics record is expected to carry. It points at list entry 0 of
     * investigation 1, which setup names Anger under Emotions.
     */
    private static final String TOPIC = "/life-space-investigation/1/list/0";

    @Before
    public void patientWithOneEventRow() {
        FirebaseAuth.getInstance().signOut();
        // Writing null removes the whole patient first, so each test starts from the same data.
        // The first test relies on this for the row path and then expects zero rows.
        TestSupport.set("patients/p1", null);
        // The only case, and it is analysed. The link tests pick it at spinner position 1 and
        // expect caseKey c1.
        TestSupport.set("patients/p1/cases/c1", new Case("Grief", ",root-c1", true));
        // One event row, so ll_cell has exactly one row and the helpers can always address row 0.
        TestSupport.set(ROW, new LST("", "", new LST.LstLifeSpace("", "")));
        // Investigation names for ids 1, 2 and 4. The investigation test expects exactly three
        // tabs, with Emotions first.
        TestSupport.set("life-space-investigation/1/name", "Emotions");
        TestSupport.set("life-space-investigation/1/list/0/name", "Anger");
        TestSupport.set("life-space-investigation/2/name", "Intellect");
        TestSupport.set("life-space-investigation/4/name", "Behaviour");
        // The false flag opens the patient as non-sample. aSamplePatientCannotEditTheTable reopens
        // it with true.
        TestSupport.openPatient("p1", "Asha", false);
    }

    /**
     * Each child of ll_cell is one table row, and each row's children are cells by column. The
     * tests use column 0 for the row number, 1 for the event, 2 for the onset, 4 for life space, 5
     * for characteristics and 8 for interpretation.
     */
    private static View cell(LSTActivity lst, int row, int column) {
        return ((ViewGroup) lst.ll_cell.getChildAt(row)).getChildAt(column);
    }

    /**
     * Reads the first child of the cell's ht_cell container. If that container has no children,
     * getChildAt returns null and the call fails with a NullPointerException.
     */
    private static String tag(View cell) {
        return ((TextView) ((ViewGroup) cell.findViewById(R.id.ht_cell)).getChildAt(0)).getText().toString();
    }

    /**
     * Clicks btn_cell on row 0 and returns the fragment shown under the given tag. It returns null
     * when no sheet opened, which the sample-patient test asserts.
     */
    private static Fragment openCell(LSTActivity lst, int column, String tag) {
        cell(lst, 0, column).findViewById(R.id.btn_cell).performClick();
        TestSupport.idle();
        return lst.getSupportFragmentManager().findFragmentByTag(tag);
    }

    @Test
    public void addsAnEventRowAndSavesItsOnset() {
        // Removes the seeded row so the table starts empty.
        TestSupport.set(ROW, null);
        LSTActivity lst = TestSupport.start(LSTActivity.class);
        assertEquals(0, lst.ll_cell.getChildCount());

        // Adding a row shows a toast and builds a row whose first cell shows the number 1.
        lst.btn_add_row.performClick();
        TestSupport.idle();
        assertEquals("New event added !", ShadowToast.getTextOfLatestToast());
        assertEquals(1, lst.ll_cell.getChildCount());
        assertEquals("1", ((TextView) cell(lst, 0, 0).findViewById(R.id.tv_cell)).getText().toString());

        ((EditText) cell(lst, 0, 2).findViewById(R.id.et_cell)).setText("2019");
        // Typing into the onset field alone stores the value. No save button is clicked.
        TestSupport.idle();
        // The new row's key is not r1, so the test reads the only child under lst through the
        // iterator.
        DataSnapshot rows = TestSupport.get("patients/p1/lst");
        assertEquals(1, rows.getChildrenCount());
        assertEquals("2019", rows.getChildren().iterator().next().child("onset").getValue());
    }

    @Test
    public void aSeventhEventIsRefused() {
        // Adds r2 through r6, five rows, next to the seeded r1, which gives the six-row limit.
        for (int i = 2; i <= 6; i++) TestSupport.set("patients/p1/lst/r" + i, new LST("", "", null));
        LSTActivity lst = TestSupport.start(LSTActivity.class);
        assertEquals(6, lst.ll_cell.getChildCount());
        // A seventh add is refused with a toast, and the stored row count stays at 6.
        lst.btn_add_row.performClick();
        TestSupport.idle();
        assertEquals("Can't add more then SIX Event !", ShadowToast.getTextOfLatestToast());
        assertEquals(6, TestSupport.get("patients/p1/lst").getChildrenCount());
    }

    @Test
    public void aSamplePatientCannotEditTheTable() {
        // Reopens the same patient as a sample patient, overriding setup.
        TestSupport.openPatient("p1", "Asha", true);
        LSTActivity lst = TestSupport.start(LSTActivity.class);
        lst.btn_add_row.performClick();
        assertEquals("Access Denied!", ShadowToast.getTextOfLatestToast());
        // The event cell opens no sheet for a sample patient.
        assertNull(openCell(lst, 1, "lst"));
        // The life-space sheet still opens, but saving from it writes nothing. The row count stays
        // 1 and no lifeSpace child appears.
        LifeSpaceFragment lifeSpace = (LifeSpaceFragment) openCell(lst, 4, "life-space");
        lifeSpace.et_keyword_1.setText("Divorce");
        lifeSpace.rootView.findViewById(R.id.btn_save_1).performClick();
        TestSupport.idle();
        assertEquals(1, TestSupport.get("patients/p1/lst").getChildrenCount());
        assertFalse(TestSupport.get(ROW + "/lifeSpace").exists());
    }

    @Test
    public void eventCellAddsAnEntryAndLinksItToAnAnalysedCase() {
        LSTActivity lst = TestSupport.start(LSTActivity.class);
        // Column 1 opens the LSTFragment sheet under the tag lst, titled for events.
        LSTFragment sheet = (LSTFragment) openCell(lst, 1, "lst");
        assertEquals("Event / Keyword", sheet.tv_title.getText().toString());
        // Adding with a title stores a new entry under the row's event node.
        sheet.et_title.setText("Loss of father");
        sheet.btn_add_new_data.performClick();
        TestSupport.idle();
        assertEquals("New data added", ShadowToast.getTextOfLatestToast());

        // Row 0 of the sheet's list is the new entry. Selecting spinner position 1 picks case c1,
        // and btn_link stores its caseKey on the entry.
        View row = CaseRecordTest.row(sheet.rv_data, 0);
        ((Spinner) row.findViewById(R.id.spinner_list)).setSelection(1);
        TestSupport.idle();
        row.findViewById(R.id.btn_link).performClick();
        TestSupport.idle();
        // The entry key is generated, so it is read as the only child of event.
        DataSnapshot event = TestSupport.get(ROW + "/event").getChildren().iterator().next();
        assertEquals("c1", event.child("caseKey").getValue());
        assertEquals("Loss of father", event.child("title").getValue());

        // Closing the sheet refreshes the cell. A linked entry's hashtag reads as a space, a check
        // mark, a space, then the title.
        sheet.iv_close.performClick();
        TestSupport.idle();
        assertEquals(" \u2713 Loss of father", tag(cell(lst, 0, 1)));
    }

    @Test
    public void aClosedEventSheetNoLongerFollowsTheCases() {
        LSTActivity lst = TestSupport.start(LSTActivity.class);
        LSTFragment sheet = (LSTFragment) openCell(lst, 1, "lst");
        // While open, the sheet lists the one seeded case.
        assertEquals(1, sheet.cases.size());
        sheet.iv_close.performClick();
        TestSupport.idle();
        // A case added after closing does not reach the sheet's list, so the sheet no longer
        // listens to the cases path.
        TestSupport.set("patients/p1/cases/c2", new Case("Fever", ",root-c2", true));
        TestSupport.idle();
        assertEquals(1, sheet.cases.size());
    }

    @Test
    public void anEmptyTitleAndASecondEventAreRefused() {
        LSTActivity lst = TestSupport.start(LSTActivity.class);
        LSTFragment sheet = (LSTFragment) openCell(lst, 1, "lst");
        // An empty title is refused, and nothing is written under event.
        sheet.btn_add_new_data.performClick();
        assertEquals("Please enter title first.", ShadowToast.getTextOfLatestToast());
        assertFalse(TestSupport.get(ROW + "/event").exists());

        // Seeds one event entry, then tries to add a second. The row accepts at most one event, so
        // the count stays at 1.
        TestSupport.set(ROW + "/event/d1", new LST.LstData("", "Loss of father", "", ""));
        sheet.et_title.setText("Moved abroad");
        sheet.btn_add_new_data.performClick();
        assertEquals("Can't add more than one event.", ShadowToast.getTextOfLatestToast());
        assertEquals(1, TestSupport.get(ROW + "/event").getChildrenCount());
    }

    @Test
    public void removingALinkedEntryWithItsDataDeletesTheCaseToo() {
        // Seeding the entry with caseKey c1 makes its link button read Remove instead of linking.
        TestSupport.set(ROW + "/event/d1", new LST.LstData("c1", "Loss of father", "", ""));
        LSTActivity lst = TestSupport.start(LSTActivity.class);
        LSTFragment sheet = (LSTFragment) openCell(lst, 1, "lst");
        Button link = CaseRecordTest.row(sheet.rv_data, 0).findViewById(R.id.btn_link);
        assertEquals("Remove", link.getText().toString());
        link.performClick();
        TestSupport.idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        assertEquals("Lst + Data Removed !", ShadowToast.getTextOfLatestToast());
        assertFalse(TestSupport.get(ROW + "/event/d1").exists());
        assertFalse(TestSupport.get("patients/p1/cases/c1").exists());
    }

    @Test
    public void characteristicsCellLinksAMentalStateRecordToAnAnalysedCase() {
        // Seeds one characteristics record whose recordKey is TOPIC.
        TestSupport.set(ROW + "/charExp/m1", new PAPEntry("shouts", 1, "", "Anger", TOPIC));
        LSTActivity lst = TestSupport.start(LSTActivity.class);
        // Column 5 opens the same sheet type, but with the ll_ms section shown for these records.
        LSTFragment sheet = (LSTFragment) openCell(lst, 5, "lst");
        assertEquals(View.VISIBLE, sheet.ll_ms.getVisibility());
        View record = CaseRecordTest.row(sheet.rv_ms, 0);
        // The record's label joins the investigation name and the topic name, lower-cased, as
        // "emotions/anger".
        assertEquals("emotions/anger", ((TextView) record.findViewById(R.id.tv_name)).getText().toString());

        ((Spinner) record.findViewById(R.id.spinner_list)).setSelection(1);
        TestSupport.idle();
        record.findViewById(R.id.btn_link).performClick();
        TestSupport.idle();
        // Linking writes caseKey onto the m1 record itself, not onto a new entry.
        assertEquals("c1", TestSupport.get(ROW + "/charExp/m1/caseKey").getValue());
    }

    @Test
    public void investigationTabsAddARatedRecordToTheCell() throws Exception {
        LSTActivity lst = TestSupport.start(LSTActivity.class);
        LSTFragment sheet = (LSTFragment) openCell(lst, 5, "lst");
        // tv_edit starts LSTMentalStateActivity. TestSupport.next returns that started activity.
        sheet.tv_edit.performClick();
        LSTMentalStateActivity investigation = (LSTMentalStateActivity) TestSupport.next(lst);
        // One tab per seeded investigation name, three in all.
        assertEquals(3, investigation.tab.getTabCount());
        assertEquals("Emotions", investigation.tab.getTabAt(0).getText().toString());

        View topic = CaseRecordTest.row((RecyclerView) investigation.viewPager.findViewById(R.id.rl_pap), 0);
        assertEquals("Anger", ((TextView) topic.findViewById(R.id.tv_name)).getText().toString());
        // The topic row must be checked before btn_add. It also carries a comment and a rating at
        // spinner position 2.
        topic.findViewById(R.id.checkbox).performClick();
        ((EditText) topic.findViewById(R.id.et_comment)).setText("Slams doors");
        ((Spinner) topic.findViewById(R.id.spinner_rating)).setSelection(2);
        TestSupport.idle();
        topic.findViewById(R.id.btn_add).performClick();
        TestSupport.idle();

        DataSnapshot records = TestSupport.get(ROW + "/charExp");
        assertEquals(1, records.getChildrenCount());
        PAPEntry entry = records.getChildren().iterator().next().getValue(PAPEntry.class);
        // The comment is stored lower-cased, the rating as 2, and the recordKey as TOPIC.
        assertEquals("slams doors", entry.data);
        assertEquals(2, entry.rating);
        assertEquals(TOPIC, entry.recordKey);
    }

    @Test
    public void lifeSpaceCellSavesTheFamilyKeyword() {
        LSTActivity lst = TestSupport.start(LSTActivity.class);
        // Column 4 opens LifeSpaceFragment under the tag life-space. The first keyword pair
        // belongs to family.
        LifeSpaceFragment sheet = (LifeSpaceFragment) openCell(lst, 4, "life-space");
        sheet.et_keyword_1.setText("Divorce");
        sheet.et_desc_1.setText("parents separated");
        sheet.rootView.findViewById(R.id.btn_save_1).performClick();
        TestSupport.idle();
        assertEquals("Divorce", TestSupport.get(ROW + "/lifeSpace/family/title").getValue());
        assertEquals("parents separated", TestSupport.get(ROW + "/lifeSpace/family/content").getValue());

        // After the sheet closes, the cell's tv_family shows the category, a hyphen and the
        // keyword.
        sheet.iv_close.performClick();
        TestSupport.idle();
        assertEquals("Family - Divorce", ((TextView) cell(lst, 0, 4).findViewById(R.id.tv_family)).getText().toString());
    }

    @Test
    public void aClosedLifeSpaceSheetNoLongerFollowsTheRecord() {
        LSTActivity lst = TestSupport.start(LSTActivity.class);
        LifeSpaceFragment sheet = (LifeSpaceFragment) openCell(lst, 4, "life-space");
        sheet.iv_close.performClick();
        TestSupport.idle();
        // A write made after the sheet closed does not reach its field, so the sheet no longer
        // follows the record.
        TestSupport.set(ROW + "/lifeSpace/family", new LST.LstLifeSpace("Divorce", ""));
        TestSupport.idle();
        assertEquals("", sheet.et_keyword_1.getText().toString());
    }

    @Test
    public void interpretationCellSavesKeywordAndDescription() {
        LSTActivity lst = TestSupport.start(LSTActivity.class);
        // Column 8 opens InterpretationFragment under the tag Interpretation.
        InterpretationFragment sheet = (InterpretationFragment) openCell(lst, 8, "Interpretation");
        sheet.et_keyword.setText("Abandonment");
        sheet.et_desc.setText("since childhood");
        sheet.rootView.findViewById(R.id.btn_save).performClick();
        TestSupport.idle();
        assertEquals("Abandonment", TestSupport.get(ROW + "/interpretation/title").getValue());
        assertEquals("since childhood", TestSupport.get(ROW + "/interpretation/content").getValue());
        // Saving also dismisses the sheet, so its tag is no longer found.
        assertNull(lst.getSupportFragmentManager().findFragmentByTag("Interpretation"));
    }
}

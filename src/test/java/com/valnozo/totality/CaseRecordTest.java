/*
 * Tests the case record screen, which lists a patient's PAP entries, and the PAP topic tree screen
 * that adds them. The Before hook clears patient p1, seeds one topic path, Mind then Fear, under
 * patient-as-a-person/1/list/0, and opens p1 as a non-sample patient. TOPIC is the path to Fear
 * that an entry stores as its recordKey. Each test seeds data with TestSupport.set, starts an
 * activity and lays out its RecyclerView with row to get a bound row. It then clicks inside that
 * row and reads the result back with TestSupport.get.
 */
package com.valnozo.totality;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.valnozo.totality.modal.Case;
import com.valnozo.totality.modal.PAPEntry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Case record and Patient as a Person: the PAP entries of a patient, their links to analysed cases, the topic tree. */
@RunWith(RobolectricTestRunner.class)
public class CaseRecordTest {

    /**
     * Path of the Fear node built in the Before hook: the first entry in Mind's list, where Mind
     * is list/0 under patient-as-a-person/1.
     */
    private static final String TOPIC = "/patient-as-a-person/1/list/0/list/0";

    @Before
    public void patientWithTopics() {
        FirebaseAuth.getInstance().signOut();
        // Writing null clears whatever earlier tests left under the patient, so child counts start
        // from zero.
        TestSupport.set("patients/p1", null);
        TestSupport.set("patient-as-a-person/1/list/0", node("Mind", node("Fear", null)));
        TestSupport.openPatient("p1", "Asha", false);
    }

    /**
     * Builds one tree node as a map holding a name and, when child is given, a list that holds the
     * child under key "0". For example, node("Mind", node("Fear", null)) gives {name: Mind, list:
     * {0: {name: Fear}}}.
     */
    private static Map<String, Object> node(String name, Map<String, Object> child) {
        Map<String, Object> node = new HashMap<>();
        node.put("name", name);
        if (child != null) node.put("list", Collections.singletonMap("0", child));
        return node;
    }

    /**
     * Forces measure and layout at a fixed 1080 by 4000 pixels so the RecyclerView binds its view
     * holders without a real window. The position must be one of the rows laid out, or
     * findViewHolderForAdapterPosition returns null and .itemView throws.
     */
    static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void listsTheRecordsAndLinksOneToAnAnalysedCase() {
        TestSupport.set("patients/p1/cases/c1", new Case("Night fear", ",root-c1", true));
        TestSupport.set("patients/p1/pap/e1", new PAPEntry("wakes screaming", 3, "", "Fear", TOPIC));
        CaseRecordActivity activity = TestSupport.start(CaseRecordActivity.class);

        View row = row(activity.rv_case_record, 0);
        // The label is the topic path joined with a slash and upper-cased, and the comment is
        // shown upper-cased inside quotes.
        assertEquals("MIND/FEAR", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("\"WAKES SCREAMING\"", ((TextView) row.findViewById(R.id.tv_comment)).getText().toString());
        Button link = row.findViewById(R.id.btn_link);
        // Before a case is chosen the link button offers a new analysis; once the spinner picks a
        // case it reads Save.
        assertEquals("New Analysis", link.getText().toString());

        ((Spinner) row.findViewById(R.id.spinner_list)).setSelection(1);
        // Position 1 is the choice that links the entry to c1 below, while the starting position
        // leaves the button on New Analysis.
        TestSupport.idle();
        assertEquals("Save", link.getText().toString());
        link.performClick();
        TestSupport.idle();
        // Saving writes the chosen case key onto the entry itself, at pap/e1/caseKey.
        assertEquals("c1", TestSupport.get("patients/p1/pap/e1/caseKey").getValue());

        // Deleting removes the whole entry node, not only its link to the case.
        row(activity.rv_case_record, 0).findViewById(R.id.iv_delete).performClick();
        TestSupport.idle();
        assertFalse(TestSupport.get("patients/p1/pap/e1").exists());
    }

    @Test
    public void newAnalysisOpensTheWizardForTheRecord() throws Exception {
        // An entry with no comment and no rating is still listed and can still open the wizard.
        TestSupport.set("patients/p1/pap/e2", new PAPEntry("", 0, "", "Fear", TOPIC));
        CaseRecordActivity activity = TestSupport.start(CaseRecordActivity.class);
        row(activity.rv_case_record, 0).findViewById(R.id.btn_link).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(DiseaseActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getBooleanExtra("isCaseRecord", false));
        // The wizard gets the topic path in mixed case, unlike the upper-cased list label.
        assertEquals("Mind/Fear", intent.getStringExtra("title"));
        // A Firebase reference's string form begins with the database URL, so only the end of the
        // path is checked.
        assertTrue(intent.getStringExtra("caseRecordPath").endsWith("/patients/p1/pap/e2"));
    }

    @Test
    public void aSamplePatientCannotAddRecords() {
        // Reopens p1 as a sample patient, which overrides the Before hook.
        TestSupport.openPatient("p1", "Asha", true);
        CaseRecordActivity activity = TestSupport.start(CaseRecordActivity.class);
        activity.findViewById(R.id.fab).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("Access Denied!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void papTreeAddsARatedRecordToATopic() throws Exception {
        CaseRecordActivity caseRecord = TestSupport.start(CaseRecordActivity.class);
        caseRecord.findViewById(R.id.fab).performClick();
        PAPActivity pap = (PAPActivity) TestSupport.next(caseRecord);
        // There is one tab per top-level topic, and the seed has only Mind.
        assertEquals(1, pap.tab.getTabCount());
        assertEquals("Mind", pap.tab.getTabAt(0).getText().toString());

        // The pager's current page holds the topic list, and row 0 is Mind's only child, Fear.
        View topic = row((RecyclerView) pap.viewPager.findViewById(R.id.rl_pap), 0);
        assertEquals("Fear", ((TextView) topic.findViewById(R.id.tv_name)).getText().toString());

        // Ticks the topic before filling it in, in the order a user would.
        topic.findViewById(R.id.checkbox).performClick();
        ((EditText) topic.findViewById(R.id.et_comment)).setText("wakes screaming");
        ((Spinner) topic.findViewById(R.id.spinner_rating)).setSelection(3);
        TestSupport.idle();
        topic.findViewById(R.id.btn_add).performClick();
        TestSupport.idle();

        assertEquals("Record Added!", ShadowToast.getTextOfLatestToast());
        DataSnapshot records = TestSupport.get("patients/p1/pap");
        assertEquals(1, records.getChildrenCount());
        PAPEntry entry = records.getChildren().iterator().next().getValue(PAPEntry.class);
        // The comment is stored upper-cased, and recordKey points back to the topic's path.
        assertEquals("WAKES SCREAMING", entry.data);
        assertEquals(3, entry.rating);
        assertEquals("Fear", entry.title);
        assertEquals(TOPIC, entry.recordKey);
    }

    @Test
    public void twoRecordsAddedInARowAreEachListedOnce() {
        // One entry exists already, so two more adds must give three entries in the database and
        // three rows under the topic, with no row shown twice.
        TestSupport.set("patients/p1/pap/e1", new PAPEntry("wakes screaming", 3, "", "Fear", TOPIC));
        PAPActivity pap = TestSupport.start(PAPActivity.class);
        View topic = row((RecyclerView) pap.viewPager.findViewById(R.id.rl_pap), 0);
        ((EditText) topic.findViewById(R.id.et_comment)).setText("hides");
        ((Spinner) topic.findViewById(R.id.spinner_rating)).setSelection(2);
        // Both adds happen before any idling, so the two writes are pending at the same time.
        topic.findViewById(R.id.btn_add).performClick();
        ((EditText) topic.findViewById(R.id.et_comment)).setText("cries");
        ((Spinner) topic.findViewById(R.id.spinner_rating)).setSelection(1);
        topic.findViewById(R.id.btn_add).performClick();
        TestSupport.idle();

        assertEquals(3, TestSupport.get("patients/p1/pap").getChildrenCount());
        assertEquals(3, ((ViewGroup) topic.findViewById(R.id.ll_record)).getChildCount());
    }

    @Test
    public void aTopicRecordNeedsACommentAndARating() {
        PAPActivity pap = TestSupport.start(PAPActivity.class);
        View topic = row((RecyclerView) pap.viewPager.findViewById(R.id.rl_pap), 0);
        topic.findViewById(R.id.checkbox).performClick();
        // Each check shows its own toast and writes nothing: the comment is checked first, then
        // the rating.
        topic.findViewById(R.id.btn_add).performClick();
        assertEquals("Please enter comment first!", ShadowToast.getTextOfLatestToast());
        ((EditText) topic.findViewById(R.id.et_comment)).setText("wakes screaming");
        topic.findViewById(R.id.btn_add).performClick();
        assertEquals("Please select rating first!", ShadowToast.getTextOfLatestToast());
        // Neither refused attempt created the pap node.
        assertFalse(TestSupport.get("patients/p1/pap").exists());
    }
}

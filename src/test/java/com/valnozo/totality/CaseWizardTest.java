/*
 * Tests DiseaseActivity, a step wizard whose choices come from a tree under steps/. Each step node
 * has a name and one type key, whose value names the next group or the word end. The Before hook
 * seeds three groups: root with Chronic (leading to g1) and Key Event (leading to end), g1 with
 * Fever (to g2) and Cough (to end), and g2 with Night. It then clears and opens patient p-wizard.
 * Tests pick options by their visible name, press Next or Previous, and read the saved case under
 * patients/p-wizard/cases. The case's data string lists each chosen step as group-key, each one
 * after a comma.
 */
package com.valnozo.totality;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.FirebaseDatabase;
import com.valnozo.totality.adapter.EntryViewHolder;
import com.valnozo.totality.modal.Case;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.valnozo.totality.TestSupport.layout;

/** The add-data step wizard: new, edited and analysed cases, reset, and a key event that reaches the evaluation list. */
@RunWith(RobolectricTestRunner.class)
public class CaseWizardTest {

    /**
     * Patient key used both for the seeded patient and for every path read back.
     */
    private static final String PID = "p-wizard";

    /**
     * Builds one step node, using type as the key. For example, step("Fever", "chronic", "g2")
     * gives {name: Fever, chronic: g2}.
     */
    private static Map<String, Object> step(String name, String type, String next) {
        Map<String, Object> step = new HashMap<>();
        step.put("name", name);
        step.put(type, next);
        return step;
    }

    @Before
    public void seedStepsAndPatient() {
        Map<String, Object> root = new HashMap<>();
        root.put("c1", step("Chronic", "chronic", "g1"));
        root.put("c4", step("Key Event", "keyevent", "end"));
        Map<String, Object> g1 = new HashMap<>();
        g1.put("c1", step("Fever", "chronic", "g2"));
        g1.put("c2", step("Cough", "chronic", "end"));
        TestSupport.set("steps/root", root);
        TestSupport.set("steps/g1", g1);
        TestSupport.set("steps/g2/c1", step("Night", "chronic", "end"));
        // Clearing the patient first stops onlyCase's single-child check from seeing cases saved
        // by earlier tests.
        TestSupport.set("patients/" + PID, null);
        TestSupport.openPatient(PID, "Ravi", false);
    }

    /**
     * Reads the labels of the rows now shown in the step list, in order. The layout call is needed
     * first, or the list has no children to read.
     */
    private static List<String> stepNames(DiseaseActivity wizard) {
        layout(wizard.lv_step);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < wizard.lv_step.getChildCount(); i++) {
            names.add(((TextView) wizard.lv_step.getChildAt(i).findViewById(R.id.name)).getText().toString());
        }
        return names;
    }

    /**
     * Returns the steps chosen so far, as the text of each hashtag view in order.
     */
    private static List<String> tags(DiseaseActivity wizard) {
        List<String> tags = new ArrayList<>();
        for (int i = 0; i < wizard.hashtagView.getChildCount(); i++) {
            tags.add(((TextView) wizard.hashtagView.getChildAt(i)).getText().toString());
        }
        return tags;
    }

    private static void pick(DiseaseActivity wizard, String name) {
        // The index comes from stepNames, so the name must be on screen. Otherwise indexOf gives
        // -1, getChildAt returns null and performClick throws.
        wizard.lv_step.getChildAt(stepNames(wizard).indexOf(name)).performClick();
        TestSupport.idle();
    }

    private static void next(DiseaseActivity wizard) {
        wizard.btn_next.performClick();
        TestSupport.idle();
    }

    /**
     * Asserts that exactly one case exists and returns it, because new cases are stored under
     * generated keys the test cannot know.
     */
    private static DataSnapshot onlyCase() {
        DataSnapshot cases = TestSupport.get("patients/" + PID + "/cases");
        assertEquals(1, cases.getChildrenCount());
        return cases.getChildren().iterator().next();
    }

    @Test
    public void aNewCaseIsSavedWithTheChosenSteps() {
        DiseaseActivity wizard = TestSupport.start(DiseaseActivity.class);
        assertEquals(Arrays.asList("Chronic", "Key Event"), stepNames(wizard));
        pick(wizard, "Chronic");
        next(wizard);
        assertEquals(Arrays.asList("Fever", "Cough"), stepNames(wizard));
        pick(wizard, "Cough");
        // Picking a step whose next value is end turns Next into Save, with two tags: Chronic and
        // Cough.
        assertEquals("Save", wizard.btn_next.getText().toString());
        assertEquals(2, wizard.hashtagView.getChildCount());
        wizard.et_title.setText("Dry cough");
        next(wizard);

        DataSnapshot saved = onlyCase();
        assertEquals("Dry cough", saved.child("name").getValue());
        // Traced: Chronic is key c1 in root and Cough is c2 in g1, which gives ",root-c1,g1-c2".
        assertEquals(",root-c1,g1-c2", saved.child("data").getValue());
        assertEquals(true, saved.child("analysed").getValue());
        assertEquals("saved !", ShadowToast.getTextOfLatestToast());
        assertTrue(wizard.isFinishing());
    }

    @Test
    public void theWizardGoesOnOnlyWithAChoiceAndSavesOnlyWithAName() {
        DiseaseActivity wizard = TestSupport.start(DiseaseActivity.class);
        // On step 0, Previous is refused with a toast. Next with nothing picked is refused too and
        // leaves currentStep at 0.
        wizard.btn_prev.performClick();
        assertEquals("You can't go to previous step!", ShadowToast.getTextOfLatestToast());
        next(wizard);
        assertEquals("Please select one of the options!", ShadowToast.getTextOfLatestToast());
        assertEquals(0, wizard.currentStep);
        pick(wizard, "Chronic");
        next(wizard);
        pick(wizard, "Cough");
        // This reaches the final step with no title, so the save is refused and nothing is
        // written.
        next(wizard);
        assertEquals("Data name is missing !", ShadowToast.getTextOfLatestToast());
        assertFalse(TestSupport.get("patients/" + PID + "/cases").exists());
        assertFalse(wizard.isFinishing());
    }

    @Test
    public void editingACaseReopensItsStepsAndStoresTheNewOnes() {
        // Seeds a case whose data walks root-c1, g1-c1, g2-c1, that is Chronic, then Fever, then
        // Night.
        TestSupport.set("patients/" + PID + "/cases/k1", new Case("Fever", ",root-c1,g1-c1,g2-c1", true));
        Intent intent = new Intent().putExtra("isEdit", true).putExtra("caseKey", "k1").putExtra("title", "Fever");
        DiseaseActivity wizard = TestSupport.start(DiseaseActivity.class, intent);
        // An edit opens on the last saved step, showing the g2 options with all three choices
        // already tagged.
        assertEquals(Arrays.asList("Night"), stepNames(wizard));
        assertEquals(Arrays.asList("Chronic", "Fever", "Night"), tags(wizard));
        // Going back shows g1 again. Picking Cough there replaces the Fever branch, so Night must
        // drop out of the stored data.
        wizard.btn_prev.performClick();
        TestSupport.idle();
        assertEquals(Arrays.asList("Fever", "Cough"), stepNames(wizard));
        pick(wizard, "Cough");
        wizard.et_title.setText("Dry cough");
        next(wizard);

        // The case is saved under its existing key k1 rather than a new one.
        DataSnapshot saved = TestSupport.get("patients/" + PID + "/cases/k1");
        assertEquals("Dry cough", saved.child("name").getValue());
        assertEquals(",root-c1,g1-c2", saved.child("data").getValue());
        assertEquals("updated !", ShadowToast.getTextOfLatestToast());
        assertTrue(wizard.isFinishing());
    }

    @Test
    public void aCaseRecordAnalysisIsFlaggedAndLinkedBackToItsRecord() {
        // The case record that the analysis links back to; only its name is seeded.
        String papPath = "patients/" + PID + "/pap/r1";
        TestSupport.set(papPath + "/name", "Appetite");
        Intent intent = new Intent().putExtra("title", "Appetite (poor)").putExtra("caseKey", "new-key")
                .putExtra("isCaseRecord", true)
                .putExtra("caseRecordPath", FirebaseDatabase.getInstance().getReference().child(papPath).toString());
        DiseaseActivity wizard = TestSupport.start(DiseaseActivity.class, intent);
        // The title extra fills the name field in advance, so no name has to be typed before the
        // save.
        assertEquals("Appetite (poor)", wizard.et_title.getText().toString());
        pick(wizard, "Chronic");
        next(wizard);
        pick(wizard, "Cough");
        next(wizard);

        DataSnapshot saved = TestSupport.get("patients/" + PID + "/cases/new-key");
        assertEquals("Appetite (poor)", saved.child("name").getValue());
        // The cr flag marks the case as coming from a case record. The key from the intent is used
        // both for the case and for the record's caseKey link.
        assertEquals(true, saved.child("cr").getValue());
        assertEquals("new-key", TestSupport.get(papPath + "/caseKey").getValue());
        assertTrue(wizard.isFinishing());
    }

    @Test
    public void resetGoesBackToTheFirstStep() {
        DiseaseActivity wizard = TestSupport.start(DiseaseActivity.class);
        pick(wizard, "Chronic");
        next(wizard);
        pick(wizard, "Fever");
        // Reset clears all progress: the wizard is back at step 0 with the root options, no tags,
        // and the button reading Next again.
        wizard.findViewById(R.id.tv_reset).performClick();
        TestSupport.idle();
        assertEquals(0, wizard.currentStep);
        assertEquals(Arrays.asList("Chronic", "Key Event"), stepNames(wizard));
        assertEquals(0, wizard.hashtagView.getChildCount());
        assertEquals("Next", wizard.btn_next.getText().toString());
    }

    @Test
    public void goingOnPastAnUncheckedEarlierStepKeepsTheWizardOpen() {
        DiseaseActivity wizard = TestSupport.start(DiseaseActivity.class);
        pick(wizard, "Chronic");
        next(wizard);
        pick(wizard, "Fever");
        next(wizard);
        pick(wizard, "Night");
        wizard.btn_prev.performClick();
        TestSupport.idle();
        // Fever is clicked a second time, and the final tags, which lack Fever, show that this
        // removed the choice.
        pick(wizard, "Fever");
        wizard.btn_prev.performClick();
        TestSupport.idle();
        assertEquals(Arrays.asList("Chronic", "Key Event"), stepNames(wizard));
        // Two presses of Next with no new picks move the wizard from root to step 2. Chronic is
        // kept, the unchecked step 1 adds no tag, and the wizard stays open showing Night.
        next(wizard);
        next(wizard);
        assertEquals(2, wizard.currentStep);
        assertEquals(Arrays.asList("Night"), stepNames(wizard));
        assertEquals(Arrays.asList("Chronic", "Night"), tags(wizard));
    }

    @Test
    public void aKeyEventFromTheWizardShowsInTheEvaluationListAsAKeyEvent() throws Exception {
        DiseaseActivity wizard = TestSupport.start(DiseaseActivity.class);
        pick(wizard, "Chronic");
        next(wizard);
        // Going back to root and choosing Key Event replaces Chronic. Key Event leads to end, so
        // Next finishes the wizard and hands over to the key event screen.
        wizard.btn_prev.performClick();
        TestSupport.idle();
        pick(wizard, "Key Event");
        wizard.et_title.setText("Father died");
        next(wizard);
        assertTrue(wizard.isFinishing());
        KeyEventActivity keyEvent = (KeyEventActivity) TestSupport.next(wizard);
        keyEvent.et_key_event.setText("Lost his father at 12");
        // Saving the event text is what writes the case, flagged keyEvent.
        keyEvent.btn_save.performClick();
        TestSupport.idle();
        assertTrue(keyEvent.isFinishing());
        DataSnapshot saved = onlyCase();
        assertEquals(true, saved.child("keyEvent").getValue());

        MainActivity evaluation = TestSupport.start(MainActivity.class);
        layout(evaluation.recyclerView);
        // The evaluation list shows the one saved case, numbered from 1, with its key-event marker
        // visible.
        assertEquals(1, evaluation.recyclerView.getChildCount());
        EntryViewHolder row = (EntryViewHolder) evaluation.recyclerView.getChildViewHolder(evaluation.recyclerView.getChildAt(0));
        assertEquals("1. Father died", row.tv_title.getText().toString());
        assertEquals(View.VISIBLE, row.tv_key_event.getVisibility());
    }

    @Test
    public void editingAKeyEventOpensItsTextOnTheKeyEventScreen() throws Exception {
        // The stored data of a key-event case is its text, which the key event screen must show in
        // advance.
        TestSupport.set("patients/" + PID + "/cases/k2", new Case("Father died", "Lost his father", true, true));
        Intent intent = new Intent().putExtra("isEdit", true).putExtra("caseKey", "k2").putExtra("title", "Father died");
        DiseaseActivity wizard = TestSupport.start(DiseaseActivity.class, intent);
        // Called only for the layout it triggers; the returned names are not checked.
        stepNames(wizard);
        assertEquals(Arrays.asList("Key Event"), tags(wizard));
        next(wizard);
        KeyEventActivity keyEvent = (KeyEventActivity) TestSupport.next(wizard);
        assertEquals("Lost his father", keyEvent.et_key_event.getText().toString());
        keyEvent.et_key_event.setText("Lost his father at 12");
        keyEvent.btn_save.performClick();
        TestSupport.idle();
        DataSnapshot saved = onlyCase();
        // The text is replaced in place: onlyCase confirms there is still a single case, and its
        // keyEvent flag is kept.
        assertEquals("Lost his father at 12", saved.child("data").getValue());
        assertEquals(true, saved.child("keyEvent").getValue());
        assertEquals("updated !", ShadowToast.getTextOfLatestToast());
    }
}

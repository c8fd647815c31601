/*
 * Robolectric tests of the evaluation screen (MainActivity) for one patient. The @Before step
 * seeds a step tree whose group and child keys (such as "g1" and "c2") are what the cases'
 * comma-separated data strings name, clears filters and the patient, writes two analysed cases and
 * one unanalysed case, then opens the patient. Helpers lay out the RecyclerView and read its
 * EntryViewHolders, read or tap hashtag TextViews, and reach a row's popup menu through the window
 * list. Tests check row order and numbering, the applied tags in hashtags against the choices in
 * hashtags2, and what each action writes to the database.
 */
package com.valnozo.totality;

import android.content.DialogInterface;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.firebase.database.DataSnapshot;
import com.valnozo.totality.adapter.EntryViewHolder;
import com.valnozo.totality.adapter.FilterViewHolder;
import com.valnozo.totality.fragment.FilterFragment;
import com.valnozo.totality.modal.AppliedFilter;
import com.valnozo.totality.modal.Case;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.valnozo.totality.TestSupport.layout;

/** The evaluation screen: the case list, step hashtag and default filters, clearing and saving a filter, case row actions. */
@RunWith(RobolectricTestRunner.class)
public class EvaluationTest {

    private static final String PID = "p-evaluation";
    private static final String CASES = "patients/" + PID + "/cases";

    /**
     * A step node holds only its display name; the screen shows these names uppercased as tags.
     */
    private static Map<String, Object> step(String name) {
        Map<String, Object> step = new HashMap<>();
        step.put("name", name);
        return step;
    }

    @Before
    public void seedStepsCasesAndPatient() {
        Map<String, Object> steps = new HashMap<>();
        // Case data ",root-c1,g1-c2" names root/c1 and g1/c2, so "Night cough" shows the tags
        // CHRONIC and COUGH; g14/c1 "Sudden" is the step the filter tests use.
        steps.put("root", new HashMap<>(Map.of("c1", step("Chronic"), "c2", step("Acute"))));
        steps.put("g1", new HashMap<>(Map.of("c1", step("Fever"), "c2", step("Cough"))));
        steps.put("g14", new HashMap<>(Map.of("c1", step("Sudden"))));
        TestSupport.set("steps", steps);
        TestSupport.set("filters", null);
        TestSupport.set("patients/" + PID, null);
        TestSupport.set(CASES + "/a", new Case("Night cough", ",root-c1,g1-c2", true));
        TestSupport.set(CASES + "/b", new Case("Sudden fever", ",root-c2,g14-c1", true));
        // Empty data with analysed false makes this the unanalysed case, shown with
        // tv_non_analysed and dropped whenever a step filter is active.
        TestSupport.set(CASES + "/c", new Case("Notes", "", false));
        TestSupport.openPatient(PID, "Ravi", false);
    }

    private static List<EntryViewHolder> rows(MainActivity evaluation) {
        // Lays the list out first so its children exist; only attached rows are collected, in
        // screen order.
        layout(evaluation.recyclerView);
        List<EntryViewHolder> rows = new ArrayList<>();
        for (int i = 0; i < evaluation.recyclerView.getChildCount(); i++) {
            rows.add((EntryViewHolder) evaluation.recyclerView.getChildViewHolder(evaluation.recyclerView.getChildAt(i)));
        }
        return rows;
    }

    private static List<String> titles(MainActivity evaluation) {
        List<String> titles = new ArrayList<>();
        for (EntryViewHolder row : rows(evaluation)) titles.add(row.tv_title.getText().toString());
        return titles;
    }

    private static List<String> tags(ViewGroup hashtags) {
        List<String> tags = new ArrayList<>();
        for (int i = 0; i < hashtags.getChildCount(); i++) tags.add(((TextView) hashtags.getChildAt(i)).getText().toString());
        return tags;
    }

    private static void tapTag(ViewGroup hashtags, String text) {
        // The text must be among the tags, since indexOf gives -1 otherwise and no child is found;
        // idle lets the list reorder before the next read.
        hashtags.getChildAt(tags(hashtags).indexOf(text)).performClick();
        TestSupport.idle();
    }

    /**
     * Depth-first search returning the first ListView under the view, or null when there is none.
     */
    private static ListView find(View view) {
        if (view instanceof ListView) return (ListView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView list = find(((ViewGroup) view).getChildAt(i));
                if (list != null) return list;
            }
        }
        return null;
    }

    /** Opens a row's popup menu and taps the item with the given title. */
    private static void choose(EntryViewHolder row, String title) throws Exception {
        row.iv_more.performClick();
        TestSupport.idle();
        // WindowManagerGlobal's private mViews list holds every window's root view; the last one
        // is the popup just opened by the more icon, and its menu is a ListView.
        Object global = ReflectionHelpers.callStaticMethod(Class.forName("android.view.WindowManagerGlobal"), "getInstance");
        List<View> windows = ReflectionHelpers.getField(global, "mViews");
        ListView menu = find(windows.get(windows.size() - 1));
        // Every item whose title matches is clicked by position, with no view passed.
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            if (title.equals(((MenuItem) menu.getAdapter().getItem(i)).getTitle().toString())) {
                menu.performItemClick(null, i, i);
            }
        }
        TestSupport.idle();
    }

    @Test
    public void theCaseListShowsEveryCaseAndItsAnalysis() {
        MainActivity evaluation = TestSupport.start(MainActivity.class);
        // Titles carry a "1. " style number from their list position; with no filter the
        // unanalysed case is still listed and its stored position is 0.
        assertEquals(Arrays.asList("1. Night cough", "2. Sudden fever", "3. Notes"), titles(evaluation));
        assertEquals(0L, TestSupport.get(CASES + "/c/position").getValue());
        List<EntryViewHolder> rows = rows(evaluation);
        assertEquals(View.VISIBLE, rows.get(2).tv_non_analysed.getVisibility());
        // Toggling the analysis shows the uppercased step names of the case data and switches the
        // label to "Hide Analysis".
        rows.get(0).tv_show_symptoms.performClick();
        assertEquals(View.VISIBLE, rows.get(0).hashtagView.getVisibility());
        assertEquals(Arrays.asList("CHRONIC", "COUGH"), tags(rows.get(0).hashtagView));
        assertEquals("Hide Analysis", rows.get(0).tv_show_symptoms.getText().toString());
    }

    @Test
    public void casesOfOneStepGroupListUppercaseThenCapitalisedThenLowercaseNames() {
        // Both added cases share Night cough's data, so all three match CHRONIC. They sort
        // all-uppercase first, then capitalised, then lowercase: NIGHT PAIN, Night cough, night
        // sweat, followed by the non-matching Sudden fever; the unanalysed Notes is not listed and
        // NIGHT PAIN stores position 0.
        TestSupport.set(CASES + "/a2", new Case("night sweat", ",root-c1,g1-c2", true));
        TestSupport.set(CASES + "/a3", new Case("NIGHT PAIN", ",root-c1,g1-c2", true));
        MainActivity evaluation = TestSupport.start(MainActivity.class);
        tapTag(evaluation.hashtags2, "CHRONIC");
        assertEquals(Arrays.asList("1. NIGHT PAIN", "2. Night cough", "3. night sweat", "4. Sudden fever"), titles(evaluation));
        assertEquals(0L, TestSupport.get(CASES + "/a3/position").getValue());
    }

    @Test
    public void tappingAStepTagPutsItsCasesFirstAndHidesTheUnanalysed() {
        MainActivity evaluation = TestSupport.start(MainActivity.class);
        // Tapping in hashtags2 applies the step, which then shows in hashtags. Matching cases move
        // first, the other analysed case follows, and the unanalysed one is written with position
        // -1.
        tapTag(evaluation.hashtags2, "SUDDEN");
        assertEquals(Arrays.asList("SUDDEN"), tags(evaluation.hashtags));
        assertEquals(Arrays.asList("1. Sudden fever", "2. Night cough"), titles(evaluation));
        assertEquals(-1L, TestSupport.get(CASES + "/c/position").getValue());
    }

    @Test
    public void aStepWhoseKeyBeginsAnAppliedStepsKeyIsAddedAndRemovedAlone() {
        // Key "c10" begins with "c1", Fever's key in the same group. Applying Chill then Fever
        // must keep both tags, and tapping Fever in hashtags must remove Fever alone.
        TestSupport.set("steps/g1/c10", step("Chill"));
        MainActivity evaluation = TestSupport.start(MainActivity.class);
        tapTag(evaluation.hashtags2, "CHILL");
        tapTag(evaluation.hashtags2, "FEVER");
        assertEquals(Arrays.asList("CHILL", "FEVER"), tags(evaluation.hashtags));
        tapTag(evaluation.hashtags, "FEVER");
        assertEquals(Arrays.asList("CHILL"), tags(evaluation.hashtags));
    }

    @Test
    public void aDefaultFilterFromTheFilterSheetKeepsOnlyItsCases() {
        // A default filter named "Acute" with the data ",g14-c1". Unlike the custom filter further
        // down, which still lists Night cough after the matches, applying it lists only Sudden
        // fever.
        TestSupport.set("filters/f1", new AppliedFilter(",g14-c1", true, "Acute"));
        MainActivity evaluation = TestSupport.start(MainActivity.class);
        evaluation.menu_filter.performClick();
        TestSupport.idle();
        FilterFragment sheet = (FilterFragment) evaluation.getSupportFragmentManager().findFragmentByTag("default_filter");
        layout(sheet.rv_filter);
        FilterViewHolder row = (FilterViewHolder) sheet.rv_filter.getChildViewHolder(sheet.rv_filter.getChildAt(0));
        assertEquals("Acute", row.tv_title.getText().toString());
        assertEquals("Apply", row.tv_filter.getText().toString());
        // The Apply label must have been laid out with a width, not only given its text.
        assertTrue(row.tv_filter.getWidth() > 0);
        row.tv_filter.performClick();
        TestSupport.idle();
        assertEquals("Acute evaluation applied !", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, evaluation.rl_evaluation.getVisibility());
        // The banner shows the filter name uppercased.
        assertEquals("ACUTE Evaluation", evaluation.tv_msg_filter.getText().toString());
        assertEquals(Arrays.asList("1. Sudden fever"), titles(evaluation));
    }

    @Test
    public void aClosedFilterSheetNoLongerFollowsTheFilters() {
        TestSupport.set("filters/f1", new AppliedFilter(",g14-c1", true, "Acute"));
        MainActivity evaluation = TestSupport.start(MainActivity.class);
        evaluation.menu_filter.performClick();
        TestSupport.idle();
        FilterFragment sheet = (FilterFragment) evaluation.getSupportFragmentManager().findFragmentByTag("default_filter");
        assertEquals(1, sheet.adapter.getItemCount());
        sheet.iv_close.performClick();
        TestSupport.idle();
        // The count is read after closing and compared after f2 is written and the looper idled;
        // equal counts mean the write reached no live listener of the sheet.
        int shown = sheet.adapter.getItemCount();
        TestSupport.set("filters/f2", new AppliedFilter(",g14-c2", true, "Chronic"));
        TestSupport.idle();
        assertEquals(shown, sheet.adapter.getItemCount());
    }

    @Test
    public void clearingTheSavedFilterShowsEveryCaseAgain() {
        // A saved non-default filter is applied on start: its toast uses the key "custom",
        // matching cases come first and the unanalysed case is hidden.
        TestSupport.set("patients/" + PID + "/appliedFilter", new AppliedFilter(",g14-c1", false, "custom"));
        MainActivity evaluation = TestSupport.start(MainActivity.class);
        assertEquals("custom evaluation applied !", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("1. Sudden fever", "2. Night cough"), titles(evaluation));
        evaluation.tv_clear_filter.performClick();
        TestSupport.idle();
        // Clearing removes every applied tag and lists all three cases again.
        assertEquals(0, evaluation.hashtags.getChildCount());
        assertEquals(3, titles(evaluation).size());
    }

    @Test
    public void saveStoresTheAppliedFilter() {
        MainActivity evaluation = TestSupport.start(MainActivity.class);
        tapTag(evaluation.hashtags2, "SUDDEN");
        // Tapping SUDDEN makes the saved filter string ",g14-c1", stored with defaultFilter false
        // and key "custom".
        evaluation.btn_save.performClick();
        TestSupport.idle();
        assertEquals("Evaluation Saved !", ShadowToast.getTextOfLatestToast());
        DataSnapshot saved = TestSupport.get("patients/" + PID + "/appliedFilter");
        assertEquals(",g14-c1", saved.child("filter").getValue());
        assertEquals(false, saved.child("defaultFilter").getValue());
        assertEquals("custom", saved.child("defaultFilterKey").getValue());
    }

    @Test
    public void aSamplePatientsEvaluationIsNotSaved() {
        // Reopens the same patient as a sample one, so saving shows the denial and writes no
        // appliedFilter.
        TestSupport.openPatient(PID, "Sample", true);
        MainActivity evaluation = TestSupport.start(MainActivity.class);
        evaluation.btn_save.performClick();
        TestSupport.idle();
        assertEquals("Access Denied!", ShadowToast.getTextOfLatestToast());
        assertFalse(TestSupport.get("patients/" + PID + "/appliedFilter").exists());
    }

    @Test
    public void rowActionsMarkPdfHideAndRemoveCases() throws Exception {
        MainActivity evaluation = TestSupport.start(MainActivity.class);
        // Mark PDF writes pdf true on case a and shows tv_pdf on its row.
        choose(rows(evaluation).get(0), "Mark PDF");
        assertEquals(true, TestSupport.get(CASES + "/a/pdf").getValue());
        assertEquals(View.VISIBLE, rows(evaluation).get(0).tv_pdf.getVisibility());

        // Hiding b drops it from the list, so Notes moves up to row index 1, the row the Remove
        // below acts on.
        choose(rows(evaluation).get(1), "Hide In Evaluation");
        assertEquals(true, TestSupport.get(CASES + "/b/hideEvaluation").getValue());
        List<String> shown = titles(evaluation);
        assertEquals(2, shown.size());
        assertTrue(shown.get(1).endsWith("Notes"));

        // Remove asks for confirmation; the positive button deletes case c and shows "Data Removed
        // !".
        choose(rows(evaluation).get(1), "Remove");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        assertEquals("Data Removed !", ShadowToast.getTextOfLatestToast());
        assertFalse(TestSupport.get(CASES + "/c").exists());
        assertEquals(Arrays.asList("1. Night cough"), titles(evaluation));
    }

    @Test
    public void markPdfOnTheLastRowAfterAnEarlierCaseIsRemoved() throws Exception {
        MainActivity evaluation = TestSupport.start(MainActivity.class);
        // After case a is removed, Notes is at row index 1; Mark PDF there must write to case c,
        // so the row's case follows the shortened list rather than its old index.
        choose(rows(evaluation).get(0), "Remove");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        assertTrue(titles(evaluation).get(1).endsWith("Notes"));

        choose(rows(evaluation).get(1), "Mark PDF");
        assertEquals(true, TestSupport.get(CASES + "/c/pdf").getValue());
        assertEquals(View.VISIBLE, rows(evaluation).get(1).tv_pdf.getVisibility());
    }
}

/*
 * Robolectric tests of the patient's Kent repertory screens. The @Before step seeds kentRepMain
 * with a MIND category (ANGER, FEAR) and a "___common___" one, stores the graded remedies of
 * MIND/ANGER as comma lists in prp_1 to prp_3, and clears the patient. addAnger drives the add
 * flow from KentRepActivity's menu through AddSymptomsActivity. Other tests then read
 * KentRepActivity's category pages, the stored patients/<id>/kentRep data, or TableActivity's
 * header and cell columns; fromMenu clicks a menu item and returns the activity it started.
 */
package com.valnozo.totality;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppHelper;

import com.google.firebase.database.DataSnapshot;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The patient's Kent repertory: category pages, adding a symptom, removing it, the repertorization table. */
@RunWith(RobolectricTestRunner.class)
public class KentRepTest {

    private static final String PID = "kentPatient";

    @Before
    public void repertoryAndPatient() {
        Map<String, Object> mind = new HashMap<>();
        mind.put("ANGER", true);
        mind.put("FEAR", true);
        Map<String, Object> main = new HashMap<>();
        main.put("MIND", mind);
        // "___common___" shows as the second tab, titled GENERAL, and is passed as the "rep" extra
        // when that page is current.
        main.put("___common___", true);
        TestSupport.set("kentRepMain", main);
        Map<String, Object> anger = new HashMap<>();
        // Remedies are grouped by grade: prp_1 holds two, prp_2 and prp_3 one each, four remedies
        // in all.
        anger.put("prp_1", "Acon,Bell");
        anger.put("prp_2", "Nux-v");
        anger.put("prp_3", "Cham");
        TestSupport.set("kentRep/MIND/ANGER", anger);
        TestSupport.set("patients/" + PID, null);
        TestSupport.openPatient(PID, "Kent", false);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String tags(View view) {
        ViewGroup tags = (ViewGroup) view;
        StringBuilder b = new StringBuilder();
        // Joins the tag texts with commas, so tags "Acon" and "Bell" read "Acon,Bell".
        for (int i = 0; i < tags.getChildCount(); i++) b.append(i > 0 ? "," : "").append(((TextView) tags.getChildAt(i)).getText());
        return b.toString();
    }

    private static Activity fromMenu(KentRepActivity rep, int item) throws Exception {
        shadowOf(rep).clickMenuItem(item);
        return TestSupport.next(rep);
    }

    private static View row(RecyclerView list, int position) {
        // Zero specs are UNSPECIFIED; the layout then attaches rows so the holder at the position
        // can be found.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Adds MIND / ANGER the way a user does: the MIND page, "Add Symptom", the ANGER row, Save. */
    private static AddSymptomsActivity addAnger() throws Exception {
        AddSymptomsActivity add = (AddSymptomsActivity) fromMenu(TestSupport.start(KentRepActivity.class), R.id.action_add);
        // Next moves from the category list to MIND's symptoms, where the first row is ANGER.
        add.btn_next.performClick();
        TestSupport.idle();
        row(add.rv_symptoms, 0).performClick();
        TestSupport.idle();
        // Save writes the chosen symptom under the patient and shows "Saved !" for a patient who
        // is not a sample.
        add.btn_save.performClick();
        TestSupport.idle();
        return add;
    }

    @Test
    public void categoriesArePagesAndTheMenuOpensTheCurrentCategory() throws Exception {
        KentRepActivity rep = TestSupport.start(KentRepActivity.class);
        assertEquals(2, rep.tabs.getTabCount());
        assertEquals("MIND", rep.tabs.getTabAt(0).getText());
        assertEquals("GENERAL", rep.tabs.getTabAt(1).getText());
        rep.viewPager.setCurrentItem(1);
        TestSupport.idle();
        Activity table = fromMenu(rep, R.id.action_table);
        assertTrue(table instanceof TableActivity);
        assertEquals("___common___", table.getIntent().getStringExtra("rep"));
    }

    @Test
    public void anAddedSymptomShowsOnItsPageWithItsGradedRemedies() throws Exception {
        AddSymptomsActivity add = addAnger();
        assertEquals(View.VISIBLE, add.ht_prp1.getVisibility());
        // After saving, the add screen shows the grade 1 remedies of the chosen symptom.
        assertEquals("Acon,Bell", tags(add.ht_prp1));
        assertEquals("Saved !", ShadowToast.getTextOfLatestToast());

        KentRepActivity rep = TestSupport.start(KentRepActivity.class);
        RecyclerView list = rep.findViewById(R.id.rv_kent_rep);
        assertEquals(1, list.getAdapter().getItemCount());
        View item = row(list, 0);
        assertEquals("MIND", text(item, R.id.tv_title));
        // The subtitle puts each symptom of the category on a new line, with "- " before its name.
        assertEquals("\n- ANGER", text(item, R.id.tv_sub_title));
        assertEquals("Acon,Bell", tags(item.findViewById(R.id.ht_prp1)));
        assertEquals("Nux-v", tags(item.findViewById(R.id.ht_prp2)));
        assertEquals("Cham", tags(item.findViewById(R.id.ht_prp3)));
    }

    @Test
    public void aRecycledRowShowsOnlyItsOwnSubSectionAndRemedies() throws Exception {
        addAnger();
        // A second MIND record under key zz, with section_main and only prp_1, listed at adapter
        // position 1.
        TestSupport.set("patients/" + PID + "/kentRep/MIND/zz", TestSupport.map("section_main", "MIND", "prp_1", "Sulph"));
        RecyclerView list = TestSupport.start(KentRepActivity.class).findViewById(R.id.rv_kent_rep);
        View item = row(list, 0);
        assertEquals("\n- ANGER", text(item, R.id.tv_sub_title));
        ((RecyclerView.Adapter) list.getAdapter()).bindViewHolder(list.getChildViewHolder(item), 1);
        // Rebinding the ANGER row's holder to that record must clear the subtitle and the grade 2
        // and 3 tags left over from ANGER.
        assertEquals("", text(item, R.id.tv_sub_title));
        assertEquals("Sulph", tags(item.findViewById(R.id.ht_prp1)));
        assertEquals("", tags(item.findViewById(R.id.ht_prp2)));
        assertEquals("", tags(item.findViewById(R.id.ht_prp3)));
    }

    @Test
    public void categoryPagesComeBackWhenTheScreenIsRecreated() throws Exception {
        addAnger();
        ActivityController<KentRepActivity> controller = Robolectric.buildActivity(KentRepActivity.class).setup();
        TestSupport.idle();
        // Recreating the activity must still list the saved MIND page with its ANGER subtitle.
        controller.recreate();
        TestSupport.idle();
        RecyclerView list = controller.get().findViewById(R.id.rv_kent_rep);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("\n- ANGER", text(row(list, 0), R.id.tv_sub_title));
    }

    @Test
    public void onlyAChosenSymptomIsSavedAndNotForASamplePatient() throws Exception {
        AddSymptomsActivity add = (AddSymptomsActivity) fromMenu(TestSupport.start(KentRepActivity.class), R.id.action_add);
        // Saving with no symptom chosen only warns. After reopening as a sample patient, the whole
        // add flow ends with the access denied message and nothing under kentRep.
        add.btn_save.performClick();
        assertEquals("Select a symptom first", ShadowToast.getTextOfLatestToast());
        TestSupport.openPatient(PID, "Kent", true);
        addAnger();
        assertEquals(AppHelper.accessDeniedMessage, ShadowToast.getTextOfLatestToast());
        assertFalse(TestSupport.get("patients/" + PID + "/kentRep").exists());
    }

    @Test
    public void theCategoryListKeepsItsRowsWhenTheScreenComesBack() {
        ActivityController<AddSymptomsActivity> controller = Robolectric.buildActivity(AddSymptomsActivity.class).setup();
        TestSupport.idle();
        assertEquals(2, controller.get().rv_symptoms.getAdapter().getItemCount());
        // Runs a full pause-to-resume cycle; the category list must still hold two rows, not more.
        controller.pause().stop().restart().start().resume();
        TestSupport.idle();
        assertEquals(2, controller.get().rv_symptoms.getAdapter().getItemCount());
    }

    @Test
    public void aSearchedCategoryListKeepsItsRowWhenAnotherCategoryIsRemoved() throws Exception {
        AddSymptomsActivity add = TestSupport.start(AddSymptomsActivity.class);
        // The lowercase query matches MIND; the filtering is awaited by polling up to 100 times,
        // 20 ms apart.
        add.et_search.setText("mind");
        for (int i = 0; i < 100 && add.rv_symptoms.getAdapter().getItemCount() != 1; i++) {
            Thread.sleep(20);
            TestSupport.idle();
        }
        assertEquals(1, add.rv_symptoms.getAdapter().getItemCount());
        // Deleting the other category must not refill or shrink the searched list, which keeps its
        // single MIND row.
        TestSupport.set("kentRepMain/___common___", null);
        assertEquals(1, add.rv_symptoms.getAdapter().getItemCount());
        assertEquals("MIND", ((TextView) row(add.rv_symptoms, 0).findViewById(R.id.name)).getText().toString());
    }

    @Test
    public void theTableCountsAnAddedSymptom() throws Exception {
        addAnger();
        TableActivity table = (TableActivity) fromMenu(TestSupport.start(KentRepActivity.class), R.id.action_table);
        // The row header holds three fixed entries before one per symptom, so child 3 is "MIND,
        // ANGER"; removing the symptom leaves three.
        assertEquals("MIND, ANGER", text(table.ll_row_header.getChildAt(3), R.id.tv_header));
        // Cell columns 0, 1 and 2 hold the remedy, the symptoms covered and the totality. The four
        // remedies fill four rows; row 3 is Cham, from prp_3, covering one symptom with a totality
        // of 3.
        ViewGroup remedies = (ViewGroup) table.ll_cell.getChildAt(0);
        ViewGroup covered = (ViewGroup) table.ll_cell.getChildAt(1);
        ViewGroup totality = (ViewGroup) table.ll_cell.getChildAt(2);
        assertEquals(4, remedies.getChildCount());
        assertEquals("Cham", text(remedies.getChildAt(3), R.id.tv_cell));
        assertEquals("1", text(covered.getChildAt(3), R.id.tv_cell));
        assertEquals("3", text(totality.getChildAt(3), R.id.tv_cell));
    }

    @Test
    public void theTableSkipsABlankRemedy() throws Exception {
        // A blank name between commas must not become a remedy row, so the count stays at four.
        TestSupport.set("kentRep/MIND/ANGER/prp_1", "Acon, ,Bell");
        addAnger();
        TableActivity table = (TableActivity) fromMenu(TestSupport.start(KentRepActivity.class), R.id.action_table);
        ViewGroup remedies = (ViewGroup) table.ll_cell.getChildAt(0);
        assertEquals(4, remedies.getChildCount());
        assertEquals("Cham", text(remedies.getChildAt(3), R.id.tv_cell));
    }

    @Test
    public void removingASymptomFromItsPageRemovesItFromTheTable() throws Exception {
        addAnger();
        KentRepActivity rep = TestSupport.start(KentRepActivity.class);
        RecyclerView list = rep.findViewById(R.id.rv_kent_rep);
        row(list, 0).findViewById(R.id.iv_more).performClick();
        TestSupport.idle();
        // The more icon opens a popup whose ListView is the latest popup window's content; item 0
        // is taken as the remove action and confirmed in the dialog.
        ListView menu = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        menu.performItemClick(null, 0, 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        DataSnapshot saved = TestSupport.get("patients/" + PID + "/kentRep/MIND");
        // Removing the only MIND symptom deletes the whole MIND node and empties the page list.
        assertFalse(saved.exists());
        assertEquals(0, list.getAdapter().getItemCount());
        TableActivity table = (TableActivity) fromMenu(rep, R.id.action_table);
        assertEquals(3, table.ll_row_header.getChildCount());
    }
}

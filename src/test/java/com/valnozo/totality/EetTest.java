/*
 * Robolectric tests of the EET sheet activity. openSheet seeds the EET rules, three analysed
 * cases, one LST row and the patient's stored EET record, then starts EETActivity. Each test then
 * reads the sheet's views, the stored values, the latest toast or the saved image file. The box
 * buttons open an EETFragment tagged "eet_fragment" whose save writes the box back, and a sample
 * patient gets "Access Denied!" instead.
 */
package com.valnozo.totality;

import android.Manifest;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.valnozo.totality.fragment.EETFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.valnozo.totality.TestSupport.map;
import static com.valnozo.totality.TestSupport.texts;

/** The EET sheet: events, derived tags, life-space labels, the EM/EP boxes and notes. */
@RunWith(RobolectricTestRunner.class)
public class EetTest {

    @Before
    public void storageGranted() {
        // Signs out before each test so no Firebase user carries over between tests; the storage
        // permission lets the image save write to external storage.
        FirebaseAuth.getInstance().signOut();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** EET rules, three EM/EP cases, one LST row linking "Shock" and an EET whose first EM box holds "Loss". */
    private static EETActivity openSheet(String pid, boolean sample) {
        TestSupport.openPatient(pid, "Ravi", sample);
        // Rule "zz" occurs in no seeded case data, so items 2 to 6 match nothing and only item 1
        // (include "g5-c1") derives a tag: of the three cases only e1 holds g5-c1, which is why
        // ht_d1 lists just "Loss".
        Map<String, Object> none = map("include", "zz", "exclude", "");
        TestSupport.set("eet", map("eetItem1", map("include", "g5-c1", "exclude", ""), "eetItem2", none,
                "eetItem3", none, "eetItem4", none, "eetItem5", none, "eetItem6", none));
        TestSupport.set("patients/" + pid + "/cases", map(
                "e1", map("name", "Loss", "data", ",root-c3,g3-c1,g5-c1", "analysed", true),
                "e2", map("name", "Hope", "data", ",root-c3,g3-c2", "analysed", true),
                "e3", map("name", "Shock", "data", ",root-c3,g3-c1", "analysed", true)));
        // The charExp entry points at case e3, which links "Shock" to this row; on opening, the
        // sheet adds e3 to em1, turning the stored ",e1" into ",e1,e3" and showing both cases in
        // ht_e1.
        TestSupport.set("patients/" + pid + "/lst", map("r1", map("event", map("k", map("title", "Divorce")),
                "lifeSpace", map("family", map("title", "Mother")), "interpretation", map("title", "Insecure"),
                "charExp", map("x", map("caseKey", "e3")))));
        TestSupport.set("patients/" + pid + "/eet", map("em1", ",e1", "comment", "Note"));
        return TestSupport.start(EETActivity.class);
    }

    @Test
    public void showsTheSheetSavesNotesOnDoneAndSavesItAsAnImage() {
        EETActivity eet = openSheet("pE", false);

        assertEquals("Divorce", eet.tv_event1.getText().toString());
        assertEquals(Arrays.asList("Loss"), texts(eet.ht_d1));
        assertEquals(Arrays.asList("Mother"), texts(eet.ll_family_1));
        assertEquals(Arrays.asList("Insecure"), texts(eet.ll_interpretation));
        assertEquals(Arrays.asList("Loss", "Shock"), texts(eet.ht_e1));
        assertEquals(Collections.emptyList(), texts(eet.ht_e7));
        assertEquals("Note", eet.et_comment.getText().toString());
        // The linked case is not only shown but written back, in the same leading-comma list
        // format.
        assertEquals(",e1,e3", TestSupport.get("patients/pE/eet/em1").getValue());

        eet.et_remark1.setText("Better");
        // The remark is saved on the IME done action; idle lets the pending write complete before
        // it is read back.
        eet.et_remark1.onEditorAction(EditorInfo.IME_ACTION_DONE);
        TestSupport.idle();
        assertEquals("Better", TestSupport.get("patients/pE/eet/remark1").getValue());

        eet.fab.performClick();
        assertEquals("Result saved in Totality folder.", ShadowToast.getTextOfLatestToast());
        String[] saved = new File(Environment.getExternalStorageDirectory(), "Totality").list();
        // Exactly one file is expected, so the Totality folder must start empty in each test; the
        // name carries an "EET_" prefix and a ".jpg" suffix.
        assertTrue(saved.length == 1 && saved[0].startsWith("EET_") && saved[0].endsWith(".jpg"));
        assertEquals(View.VISIBLE, eet.btn_e1.getVisibility());
    }

    @Test
    public void choosingTheCasesOfABoxSavesAndShowsThem() {
        EETActivity eet = openSheet("pE", false);
        eet.btn_e1.performClick();
        TestSupport.idle();
        EETFragment box = (EETFragment) eet.getSupportFragmentManager().findFragmentByTag("eet_fragment");
        ListView rows = box.lv_eet;
        // The list holds two rows, Loss then Shock, with Loss checked because em1 already contains
        // e1.
        assertEquals(2, rows.getChildCount());
        View loss = rows.getChildAt(0);
        View shock = rows.getChildAt(1);
        assertEquals("Loss", ((TextView) loss.findViewById(R.id.name)).getText().toString());
        assertTrue(((CheckBox) loss.findViewById(R.id.check)).isChecked());
        assertFalse(shock.isEnabled()); // linked through the LST: stays chosen

        // Clicking Loss clears its check; Shock stays in the saved list because its row is
        // disabled, so em1 becomes ",e3" and ht_e1 keeps only "Shock".
        loss.performClick();
        box.btn_save.performClick();
        TestSupport.idle();

        assertEquals(",e3", TestSupport.get("patients/pE/eet/em1").getValue());
        assertEquals("Saved !", ShadowToast.getTextOfLatestToast());
        assertFalse(box.isAdded());
        assertEquals(Arrays.asList("Shock"), texts(eet.ht_e1));
    }

    @Test
    public void aSamplePatientsBoxesStayClosed() {
        EETActivity eet = openSheet("pSample", true);
        // For a sample patient the box button shows the denial toast and adds no fragment.
        eet.btn_e7.performClick();
        TestSupport.idle();
        assertEquals("Access Denied!", ShadowToast.getTextOfLatestToast());
        assertNull(eet.getSupportFragmentManager().findFragmentByTag("eet_fragment"));
    }
}

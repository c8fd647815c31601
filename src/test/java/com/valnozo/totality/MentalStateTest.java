/*
 * Robolectric tests for MentalStateActivity and the sticker board it shares with EETActivity. The
 * first tests seed an ms definition, the patient's cases and LST rows. They then check which case
 * names or record titles land in each hashtag group and which life-space titles are listed, and
 * that a note typed into a field is saved on Done only for a non-sample patient. The board tests
 * send raw MotionEvents through the touch helpers. They find stickers by tapping points, so a null
 * result means nothing lies under that point. The board controls they cover are add line, add
 * text, colour, undo, redo, lock, delete icon, reset and save.
 */
package com.valnozo.totality;

import android.Manifest;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.valnozo.totality.views.stickerView.StickerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.sticker.DrawableSticker;
import app.sticker.StickerItem;
import app.sticker.TextSticker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.valnozo.totality.TestSupport.map;
import static com.valnozo.totality.TestSupport.texts;

/** The mental state screen (derived hashtags, life-space labels, typed notes) and the sticker board it shares with EET. */
@RunWith(RobolectricTestRunner.class)
public class MentalStateTest {

    @Before
    public void storageGranted() {
        // Signs out and grants external storage write permission, which the save test uses to
        // write its image into the Totality folder.
        FirebaseAuth.getInstance().signOut();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private static void touch(StickerView board, int action, float x, float y) {
        // downTime is 0 and eventTime is now, with no meta state. The event goes through
        // dispatchTouchEvent, so the board's own touch handling runs.
        board.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0));
    }

    /** Taps the board where the user sees the point and returns the sticker it selected. */
    private static StickerItem tap(StickerView board, PointF p) {
        // A press and release at the same point with no move in between.
        touch(board, MotionEvent.ACTION_DOWN, p.x, p.y);
        touch(board, MotionEvent.ACTION_UP, p.x, p.y);
        return board.getCurrentSticker();
    }

    /** Draws one frame of the board, as the screen does after each change (places the corner icons). */
    private static void frame(StickerView board) {
        // The bitmap takes the board's current size. Bitmap.createBitmap throws if either size is
        // 0, so the board must already be laid out.
        board.draw(new Canvas(Bitmap.createBitmap(board.getWidth(), board.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    /** Types a text into the add-text dialog that the board's Text button opened and adds it. */
    private static TextSticker addText(StickerView board, String text) {
        // Lets the dialog opened by the Text button appear before it is fetched.
        TestSupport.idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_text)).setText(text);
        dialog.findViewById(R.id.btn_add_text).performClick();
        TestSupport.idle();
        // Adding closes the dialog, and the new sticker becomes the current one.
        assertFalse(dialog.isShowing());
        TextSticker sticker = (TextSticker) board.getCurrentSticker();
        assertEquals(text, sticker.text);
        return sticker;
    }

    /** Drags a sticker by dy pixels and returns its new centre. */
    private static PointF drag(StickerView board, PointF from, float dy) {
        // Moves by dy only on y. Callers compare the returned centre's y with a tolerance of 0.5
        // pixel.
        touch(board, MotionEvent.ACTION_DOWN, from.x, from.y);
        touch(board, MotionEvent.ACTION_MOVE, from.x, from.y + dy);
        touch(board, MotionEvent.ACTION_UP, from.x, from.y + dy);
        return board.getCurrentSticker().getMappedCenter();
    }

    @Test
    public void showsDerivedHashtagsAndLifeSpaceLabelsAndSavesNotesOnDone() {
        TestSupport.openPatient("pMS", "Asha", false);
        // Each section names include and exclude keys. Intellectual's include lists two keys
        // separated by a colon.
        TestSupport.set("ms", map("emotional", map("include", "g1-c1", "exclude", "g9-c9"),
                "intellectual", map("include", "g2-c1:g2-c2", "exclude", ""),
                "behaviour", map("include", "g3-c1", "exclude", ""),
                "reactions", map("include", "g4-c1", "exclude", "")));
        // Worked example for emotional: c1 has g1-c1 and is shown. c4 also has g9-c9, which is
        // excluded. c5 is not analysed. Only Anger remains.
        TestSupport.set("patients/pMS/cases", map(
                "c1", map("name", "Anger", "data", ",g1-c1", "analysed", true),
                "c2", map("name", "Memory", "data", ",g2-c2", "analysed", true),
                "c3", map("name", "Grief", "data", ",g5-c1", "analysed", true),
                "c4", map("name", "Fear", "data", ",g1-c1,g9-c9", "analysed", true),
                "c5", map("name", "Rage", "data", ",g1-c1", "analysed", false)));
        // LST rows feed the other groups. r1's lifeSpace titles and causeAggAme link to c3, and
        // r2's two charExp records differ in list index and in whether they carry a caseKey.
        TestSupport.set("patients/pMS/lst", map(
                "r1", map("lifeSpace", map("family", map("title", "Father"), "work", map("title", "Boss")),
                        "causeAggAme", map("a", map("caseKey", "c3"))),
                "r2", map("charExp", map(
                        "b", map("title", "Shy", "caseKey", "c1", "recordKey", "/life-space-investigation/4/list/2/1"),
                        "f", map("title", "Idle", "recordKey", "/life-space-investigation/4/list/3/1")))));
        TestSupport.set("patients/pMS/mentalState/activity", "Walks daily");

        MentalStateActivity ms = TestSupport.start(MentalStateActivity.class);

        // Memory matches through g2-c2, the second intellectual key.
        assertEquals(Arrays.asList("Anger"), texts(ms.ht_emotional));
        assertEquals(Arrays.asList("Memory"), texts(ms.ht_intellectual));
        // Grief's data g5-c1 matches no include key, so it appears in reactions through r1's
        // causeAggAme link.
        assertEquals(Arrays.asList("Grief"), texts(ms.ht_reactions));
        // No case matches behaviour's g3-c1. The behaviour tag comes from the linked charExp
        // record, with a check mark, and the unlinked one goes to functioning without it.
        assertEquals(Arrays.asList("\u2713 Shy"), texts(ms.ht_behaviour));
        assertEquals(Arrays.asList("Idle"), texts(ms.ht_functioning));
        assertEquals(Arrays.asList("Father"), texts(ms.ll_family));
        assertEquals(Arrays.asList("Boss"), texts(ms.ll_work));
        // No row has a society title, so that list stays empty.
        assertEquals(0, ms.ll_society.getChildCount());
        assertEquals("Walks daily", ms.et_activity.getText().toString());

        ms.et_inactivity.setText("Sleeps late");
        // The Done action on a note field writes it under mentalState with the field's name as
        // key.
        ms.et_inactivity.onEditorAction(EditorInfo.IME_ACTION_DONE);
        TestSupport.idle();
        assertEquals("Sleeps late", TestSupport.get("patients/pMS/mentalState/inactivity").getValue());
    }

    @Test
    public void anEmptyIncludeEntryStillLetsACaseMatch() {
        TestSupport.openPatient("pMS2", "Ravi", false);
        // The include value starts with a comma, so it has an empty first entry. Anger still
        // matches.
        TestSupport.set("ms", map("emotional", map("include", ",g1-c1", "exclude", ""),
                "intellectual", map("include", "g2-c1", "exclude", ""),
                "behaviour", map("include", "g3-c1", "exclude", ""),
                "reactions", map("include", "g4-c1", "exclude", "")));
        TestSupport.set("patients/pMS2/cases", map("c1", map("name", "Anger", "data", ",g1-c1", "analysed", true)));
        MentalStateActivity ms = TestSupport.start(MentalStateActivity.class);
        assertEquals(Arrays.asList("Anger"), texts(ms.ht_emotional));
    }

    @Test
    public void noMentalStateDefinitionLeavesNoWaitingDialog() {
        TestSupport.openPatient("pMS3", "Ravi", false);
        TestSupport.set("ms", null);
        // With no definition the waiting dialog is dismissed and a toast is shown.
        MentalStateActivity ms = TestSupport.start(MentalStateActivity.class);
        assertFalse(ms.progressDialog.isShowing());
        assertEquals("No mental state data found !", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aMentalStateRowWithoutIncludeKeysListsNoCase() {
        TestSupport.openPatient("pMS", "Asha", false);
        // Intellectual has no include key at all. It lists no case, while the other sections still
        // work.
        TestSupport.set("ms", map("emotional", map("include", "g1-c1", "exclude", ""),
                "intellectual", map("exclude", ""),
                "behaviour", map("include", "g3-c1", "exclude", ""),
                "reactions", map("include", "g4-c1", "exclude", "")));
        TestSupport.set("patients/pMS/cases", map("c1", map("name", "Anger", "data", ",g1-c1", "analysed", true)));
        // Removes the LST rows so the intellectual result comes only from the definition.
        TestSupport.set("patients/pMS/lst", null);
        MentalStateActivity ms = TestSupport.start(MentalStateActivity.class);
        assertEquals(Arrays.asList("Anger"), texts(ms.ht_emotional));
        assertEquals(0, texts(ms.ht_intellectual).size());
    }

    @Test
    public void aSamplePatientsNotesAreNotSaved() {
        // Opens a sample patient, whose Done action stores nothing under mentalState.
        TestSupport.openPatient("pSample", "Demo", true);
        TestSupport.set("ms", map("emotional", map("include", "g1-c1", "exclude", ""),
                "intellectual", map("include", "g2-c1", "exclude", ""),
                "behaviour", map("include", "g3-c1", "exclude", ""),
                "reactions", map("include", "g4-c1", "exclude", "")));
        MentalStateActivity ms = TestSupport.start(MentalStateActivity.class);
        ms.et_dissatisfaction.setText("Job");
        ms.et_dissatisfaction.onEditorAction(EditorInfo.IME_ACTION_DONE);
        TestSupport.idle();
        assertFalse(TestSupport.get("patients/pSample/mentalState").exists());
    }

    @Test
    public void mentalStateStickerControlsActOnTheBoard() {
        TestSupport.openPatient("pMS", "Asha", false);
        MentalStateActivity ms = TestSupport.start(MentalStateActivity.class);
        StickerView board = ms.sticker_view;

        // Adding a line makes it the current sticker. The test then drags it 150 pixels down so
        // the text added next does not overlap it at the old centre.
        ms.btn_add.performClick();
        StickerItem line = board.getCurrentSticker();
        assertTrue(line instanceof DrawableSticker);
        PointF middle = line.getMappedCenter();
        PointF lineAt = drag(board, middle, 150);
        assertEquals(middle.y + 150, lineAt.y, 0.5);

        ms.btn_add_text.performClick();
        TextSticker text = addText(board, "calm");
        // The new text sticker sits at the line's old centre, so tapping there selects it.
        assertSame(text, tap(board, middle));
        ms.iv_color_palette.performClick();
        // Opening the palette hides the sticker controls until a colour is picked.
        assertEquals(View.GONE, ms.ll_sticker_control.getVisibility());
        ms.color_palette.llColorContainer.getChildAt(1).performClick();
        assertEquals(Color.parseColor("#F44336"), text.textPaint.getColor());
        assertEquals(View.VISIBLE, ms.ll_sticker_control.getVisibility());

        // btn_removeall is labelled Undo and removes the last addition, the text. The moved line
        // stays.
        assertEquals("Undo", ms.btn_removeall.getText().toString());
        ms.btn_removeall.performClick();
        assertNull(tap(board, middle));
        assertSame(line, tap(board, lineAt));
        // btn_remove is labelled Redo and restores the text at its place.
        assertEquals("Redo", ms.btn_remove.getText().toString());
        ms.btn_remove.performClick();
        assertSame(text, tap(board, middle));

        ms.btn_lock.performClick();
        assertEquals("Unlock", ms.btn_lock.getText().toString());
        // While locked, a drag leaves the text where it was.
        drag(board, middle, 100);
        assertEquals(middle.y, text.getMappedCenter().y, 0.5);
        ms.btn_lock.performClick();
        assertEquals("Lock", ms.btn_lock.getText().toString());

        frame(board);
        float[] corners = text.getMappedCorners();
        // Drawing a frame places the corner icons. Tapping the first mapped corner removes the
        // text, so nothing is found at its centre afterwards.
        assertNull(tap(board, new PointF(corners[0], corners[1]))); // the delete icon
        assertNull(tap(board, middle));

        // Reset clears the board, so the line is gone too.
        ms.btn_reset.performClick();
        assertNull(tap(board, lineAt));

        ms.fab.performClick();
        assertEquals("Result saved in Totality folder.", ShadowToast.getTextOfLatestToast());
        String[] saved = new File(Environment.getExternalStorageDirectory(), "Totality").list();
        // Exactly one file is saved, named with the MS_ prefix and the jpg extension.
        assertTrue(saved.length == 1 && saved[0].startsWith("MS_") && saved[0].endsWith(".jpg"));
    }

    @Test
    public void eetStickerControlsActOnTheBoard() {
        TestSupport.openPatient("pE", "Ravi", false);
        // Repeats the board checks on EETActivity, without the palette and delete-icon steps.
        EETActivity eet = TestSupport.start(EETActivity.class);
        StickerView board = eet.sticker_view;

        eet.btn_add.performClick();
        StickerItem line = board.getCurrentSticker();
        assertTrue(line instanceof DrawableSticker);
        PointF middle = line.getMappedCenter();
        PointF lineAt = drag(board, middle, 150);

        eet.btn_add_text.performClick();
        TextSticker text = addText(board, "event");
        eet.btn_removeall.performClick(); // undo
        assertNull(tap(board, middle));
        eet.btn_remove.performClick(); // redo
        assertSame(text, tap(board, middle));

        eet.btn_lock.performClick();
        assertEquals("Unlock", eet.btn_lock.getText().toString());
        drag(board, middle, 100);
        assertEquals(middle.y, text.getMappedCenter().y, 0.5);
        eet.btn_lock.performClick();

        // After reset, neither the text's centre nor the line's place selects anything.
        eet.btn_reset.performClick();
        assertNull(tap(board, middle));
        assertNull(tap(board, lineAt));
    }
}

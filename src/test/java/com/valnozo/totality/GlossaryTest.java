/*
 * Robolectric tests of the glossary list, the contextual help sheet, the "How It Works" screen and
 * the full-screen image view. Each test writes glossary or how-to-use nodes with TestSupport and
 * starts the activity; holder lays the RecyclerView out at a fixed size so rows at given adapter
 * positions exist. termWithPicture writes a real PNG into a TemporaryFolder and stores its file
 * URI as a sub-entry image, so the image view has an actual picture to decode. Assertions read
 * titles, bullets, visibility and expansion state of the rendered rows.
 */
package com.valnozo.totality;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valnozo.totality.adapter.GlossaryHolder;
import com.valnozo.totality.fragment.GlossaryFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The glossary, its contextual help sheet, "how it works" and the full-screen image they open. */
@RunWith(RobolectricTestRunner.class)
public class GlossaryTest {

    /**
     * JUnit creates the folder before each test and deletes it, with the PNGs, afterwards.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void patient() {
        TestSupport.openPatient("pGlossary", "Asha", false);
        // Clears the glossary so only the entries a test writes are listed.
        TestSupport.set("glossary", null);
    }

    private static Map<String, Object> entry(String title, String content, String image) {
        Map<String, Object> map = new HashMap<>();
        map.put("title", title);
        map.put("content", content);
        map.put("image", image);
        return map;
    }

    /** A term with a numbered sub-point and a picture below it, as the glossary data holds them. */
    private String termWithPicture(String path, String title) throws Exception {
        File png = folder.newFile(title + ".png");
        // An 8x6 RGB image written as PNG; its content only has to decode.
        ImageIO.write(new BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB), "png", png);
        String url = png.toURI().toString();
        Map<String, Object> sublist = new HashMap<>();
        sublist.put("s1", entry("Psora", "the itch", null));
        // A sub-entry with only an image: it renders as the second sublist row, with iv_item
        // visible.
        sublist.put("s2", entry(null, null, url));
        // The content holds HTML; the row text reads "A fundamental cause", so the markup is
        // rendered rather than shown.
        Map<String, Object> term = entry(title, "A <b>fundamental</b> cause", null);
        // index decides the order: g0 with index 2 lists after g1 with index 1, so the keys do
        // not.
        term.put("index", 2);
        term.put("sublist", sublist);
        TestSupport.set(path, term);
        return url;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static GlossaryHolder holder(GlossaryActivity glossary, int position) {
        RecyclerView list = glossary.recyclerView;
        // Exact 480x4000 specs make the list tall enough to lay out and bind the needed positions;
        // without a layout findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return (GlossaryHolder) list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void glossaryListsTheTermsInOrderAndExpandsOne() throws Exception {
        Map<String, Object> first = entry("Aggravation", "Worse after the remedy", null);
        first.put("index", 1);
        TestSupport.set("glossary/g1", first);
        termWithPicture("glossary/g0", "Miasm");

        GlossaryActivity glossary = TestSupport.start(GlossaryActivity.class);
        assertEquals("Glossary", text(glossary.getWindow().getDecorView(), R.id.tv_toolbar_title));
        assertEquals(2, glossary.adapter.getItemCount());
        // The refresh spinner must have stopped once the data arrived.
        assertFalse(glossary.refresh.isRefreshing());
        assertEquals("Aggravation", holder(glossary, 0).tv_title.getText().toString());

        GlossaryHolder miasm = holder(glossary, 1);
        assertEquals("Miasm", miasm.tv_title.getText().toString());
        assertEquals("A fundamental cause", miasm.tv_content.getText().toString());
        assertFalse(miasm.expandable_layout.isExpanded());
        // Tapping the title expands the row; the sublist then holds both sub-entries, numbered
        // "1." style by default.
        miasm.tv_title.performClick();
        assertTrue(miasm.expandable_layout.isExpanded());
        assertEquals(2, miasm.ll_sublist.getChildCount());
        View point = miasm.ll_sublist.getChildAt(0);
        assertEquals("1.", text(point, R.id.tv_bullet));
        assertEquals("Psora", text(point, R.id.tv_title));
        assertEquals(View.VISIBLE, miasm.ll_sublist.getChildAt(1).findViewById(R.id.iv_item).getVisibility());
    }

    @Test
    public void aRecycledRowShowsTheContentOfItsNewTerm() {
        Map<String, Object> bare = entry("Aggravation", null, null);
        bare.put("index", 1);
        Map<String, Object> full = entry("Miasm", "A cause", null);
        full.put("index", 2);
        TestSupport.set("glossary/g1", bare);
        TestSupport.set("glossary/g2", full);
        GlossaryActivity glossary = TestSupport.start(GlossaryActivity.class);
        GlossaryHolder row = holder(glossary, 0);
        assertEquals(View.GONE, row.tv_content.getVisibility());
        // Rebinds the holder of position 0, whose null content left tv_content GONE, with position
        // 1: the bind must set the view VISIBLE again as well as set the text.
        glossary.adapter.bindViewHolder(row, 1);
        assertEquals("Miasm", row.tv_title.getText().toString());
        assertEquals(View.VISIBLE, row.tv_content.getVisibility());
        assertEquals("A cause", row.tv_content.getText().toString());
    }

    @Test
    public void letterBulletsRunOnThroughN() throws Exception {
        Map<String, Object> sublist = new HashMap<>();
        // Fourteen sub-entries, keys s10 to s23. With bullet "a" they are lettered from a, so
        // child 12 gets a+12 = "m)" and child 13 gets "n)".
        for (int i = 10; i < 24; i++) sublist.put("s" + i, entry("Point " + i, null, null));
        Map<String, Object> term = entry("Rubrics", null, null);
        term.put("bullet", "a");
        term.put("sublist", sublist);
        TestSupport.set("glossary/g0", term);
        GlossaryHolder rubrics = holder(TestSupport.start(GlossaryActivity.class), 0);
        assertEquals("m)", text(rubrics.ll_sublist.getChildAt(12), R.id.tv_bullet));
        assertEquals("n)", text(rubrics.ll_sublist.getChildAt(13), R.id.tv_bullet));
    }

    @Test
    public void tappingAGlossaryImageOpensItTitledByItsName() throws Exception {
        String url = termWithPicture("glossary/g0", "Miasm");
        GlossaryActivity glossary = TestSupport.start(GlossaryActivity.class);
        holder(glossary, 0).ll_sublist.getChildAt(1).findViewById(R.id.iv_item).performClick();

        // TestSupport.next yields the activity the tap started; its "url" extra is the file URI
        // and its title is the term's.
        ImageActivity image = (ImageActivity) TestSupport.next(glossary);
        assertEquals("Miasm", text(image.getWindow().getDecorView(), R.id.tv_toolbar_title));
        assertEquals(url, image.getIntent().getStringExtra("url"));
        // The drawable appears asynchronously, so this polls up to 100 times, sleeping 50 ms and
        // idling the looper each turn, about five seconds at most.
        for (int i = 0; i < 100 && image.mImageView.getDrawable() == null; i++) {
            Thread.sleep(50);
            TestSupport.idle();
        }
        assertNotNull(image.mImageView.getDrawable());
    }

    @Test
    public void helpMenuShowsTheScreensGlossaryEntryAndCloses() throws Exception {
        // The entry is stored under g29 because the help sheet on this screen is expected to show
        // that entry.
        termWithPicture("glossary/g29", "Conceptual Image");
        ConceptualImageActivity ci = TestSupport.start(ConceptualImageActivity.class);
        shadowOf(ci).clickMenuItem(R.id.help);
        TestSupport.idle();

        GlossaryFragment help = (GlossaryFragment) ci.getSupportFragmentManager().findFragmentByTag("glossaryFragment");
        assertTrue(help.getDialog().isShowing());
        assertEquals("Conceptual Image", help.tv_title.getText().toString());
        assertEquals("A fundamental cause", help.tv_content.getText().toString());
        assertEquals(2, help.ll_sublist.getChildCount());
        assertEquals("Psora", text(help.ll_sublist.getChildAt(0), R.id.tv_title));

        // Closing must remove the fragment, not only hide its dialog.
        help.iv_close.performClick();
        TestSupport.idle();
        assertNull(ci.getSupportFragmentManager().findFragmentByTag("glossaryFragment"));
    }

    @Test
    public void howItWorksListsNumberedStepsWithTheirSubPoints() {
        // Steps a and b render as "1." and "2."; a's sublist of two points is numbered again from
        // "1.", so Age is "2.".
        Map<String, Object> add = entry("Add a patient", "Tap +", null);
        Map<String, Object> sub = new HashMap<>();
        sub.put("x1", entry("Name", null, null));
        sub.put("x2", entry("Age", null, null));
        add.put("sublist", sub);
        Map<String, Object> steps = new HashMap<>();
        steps.put("a", add);
        steps.put("b", entry("Evaluate", null, null));
        TestSupport.set("how-to-use", steps);

        HTWActivity htw = TestSupport.start(HTWActivity.class);
        assertEquals("How It Works", text(htw.getWindow().getDecorView(), R.id.tv_toolbar_title));
        assertEquals(2, htw.ll_sublist.getChildCount());
        View first = htw.ll_sublist.getChildAt(0);
        assertEquals("1.", text(first, R.id.tv_bullet));
        assertEquals("Add a patient", text(first, R.id.tv_title));
        ViewGroup points = first.findViewById(R.id.ll_sublist);
        assertEquals(2, points.getChildCount());
        assertEquals("2.", text(points.getChildAt(1), R.id.tv_bullet));
        assertEquals("Age", text(points.getChildAt(1), R.id.tv_title));
        assertEquals("Evaluate", text(htw.ll_sublist.getChildAt(1), R.id.tv_title));
        assertEquals("2.", text(htw.ll_sublist.getChildAt(1), R.id.tv_bullet));
    }
}

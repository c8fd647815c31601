/*
 * Tests the patient's discussion chat, the case record and summary PDF screens reached from the
 * navigation hub, and the standalone PDF viewer. The Before hook signs in as ME, opens patient
 * pFiles and clears its node. File tests write tiny PDFs into a temporary folder with pdf and
 * point the patient's data at them by file URI. They then poll with waitFor until the progress
 * dialog closes and a page label appears. Finally they compare the bytes saved in the totality
 * folder on external storage with the source file.
 */
package com.valnozo.totality;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.analysis.view.MessageViewHolder;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The patient's discussion chat, its case record / summary PDFs (download, view, upload) and the PDF viewer. */
@RunWith(RobolectricTestRunner.class)
public class ChatAndFilesTest {

    /**
     * The number the tests sign in with; sent messages must carry it as their name.
     */
    private static final String ME = "+16505550101";

    /**
     * TemporaryFolder gives each test a fresh folder, removed afterwards, to hold the generated
     * PDFs.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void signedInWithAPatient() {
        FirebaseAuth.getInstance().signOut();
        TestSupport.signIn(ME);
        TestSupport.openPatient("pFiles", "Asha", false);
        TestSupport.set("patients/pFiles", null);
    }

    /**
     * Polls up to 100 times, 50 ms apart, idling between checks, which gives work done off the
     * main thread about five seconds. The final assert fails the test if the condition never
     * became true.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            TestSupport.idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Reads the toolbar title, which these screens fill with a label followed by the patient name
     * in brackets.
     */
    private static String title(Activity activity) {
        return ((TextView) activity.findViewById(R.id.tv_toolbar_title)).getText().toString();
    }

    /**
     * Uses the same fixed-size layout so the holders get bound. The result is null if the position
     * was not laid out.
     */
    private static MessageViewHolder row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return (MessageViewHolder) list.findViewHolderForAdapterPosition(position);
    }

    /** A PDF of the given number of pages, the first one Letter-sized by its /MediaBox, the others without one. */
    private File pdf(String name, int pages) throws Exception {
        // The Pages object's /Count carries the page count the viewers are expected to report.
        // Each Page object takes the next object number, so pages = 2 gives objects 2 and 3.
        StringBuilder text = new StringBuilder("%PDF-1.4\n1 0 obj << /Type /Pages /Count " + pages + " >> endobj\n");
        for (int i = 0; i < pages; i++)
            text.append(i + 2).append(" 0 obj << /Type /Page /Parent 1 0 R").append(i == 0 ? " /MediaBox [0 0 612 792]" : "").append(" >> endobj\n");
        File file = folder.newFile(name);
        Files.write(file.toPath(), text.append("%%EOF\n").toString().getBytes());
        return file;
    }

    /**
     * The place downloads are expected to land, named by type and patient key, as in
     * record_pFiles.pdf.
     */
    private static File downloaded(String name) {
        return new File(Environment.getExternalStorageDirectory() + "/totality/" + name);
    }

    private static FileUploadActivity openFromHub(int card) throws Exception {
        // Grants storage write permission first so the file screen can save its downloads.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        NavigationActivity hub = TestSupport.start(NavigationActivity.class);
        hub.findViewById(card).performClick();
        return (FileUploadActivity) TestSupport.next(hub);
    }

    @Test
    public void chatListsTheDiscussionAndSendsMyMessage() {
        Map<String, Object> other = new HashMap<>();
        other.put("message", "How is she today?");
        other.put("name", "+15550000000");
        // An older message from another number, so it must show on the left with its sender.
        other.put("timestampCreated", System.currentTimeMillis() - 3 * 3600_000L);
        // The test expects this message at position 0 and the one it sends at position 1.
        TestSupport.set("patients/pFiles/chatRoom/-0older", other);

        ChatActivity chat = TestSupport.start(ChatActivity.class);
        assertEquals("Discussion (Asha)", title(chat));
        MessageViewHolder first = row(chat.rvMessage, 0);
        assertEquals(View.VISIBLE, first.leftLayout.getVisibility());
        assertEquals("How is she today?", first.leftBody.getText().toString());
        assertEquals("+15550000000", first.nameView.getText().toString());

        chat.etMessage.setText("Better, thanks");
        chat.ivSend.performClick();
        TestSupport.idle();
        // Sending empties the input box.
        assertEquals("", chat.etMessage.getText().toString());
        DataSnapshot room = TestSupport.get("patients/pFiles/chatRoom");
        assertEquals(2, room.getChildrenCount());
        for (DataSnapshot message : room.getChildren()) {
            // Skips the seeded message; the other child is the one just sent, under a generated
            // key.
            if (message.getKey().equals("-0older")) continue;
            assertEquals("Better, thanks", message.child("message").getValue());
            assertEquals(ME, message.child("name").getValue());
            assertTrue(message.child("timestampCreated").getValue() instanceof Long);
        }
        MessageViewHolder mine = row(chat.rvMessage, 1);
        assertEquals(View.GONE, mine.leftLayout.getVisibility());
        assertEquals("Better, thanks", mine.rightBody.getText().toString());
        // The user's own message shows on the right with a relative timestamp.
        assertEquals("just now", mine.rightTimestamp.getText().toString());
    }

    @Test
    public void chatRefusesAnEmptyMessage() {
        ChatActivity chat = TestSupport.start(ChatActivity.class);
        chat.etMessage.setText("");
        chat.ivSend.performClick();
        TestSupport.idle();
        assertEquals("Please write message.", ShadowToast.getTextOfLatestToast());
        // An empty message is refused before anything is written.
        assertFalse(TestSupport.get("patients/pFiles/chatRoom").exists());
    }

    @Test
    public void caseRecordIsDownloadedFromThePatientsLinkAndShown() throws Exception {
        File source = pdf("record.pdf", 2);
        Map<String, Object> data = new HashMap<>();
        data.put("name", "Asha");
        data.put("record", source.toURI().toString());
        TestSupport.set("patients/pFiles/data", data);
        // Deleting any earlier copy makes the byte comparison below prove that a fresh download
        // happened.
        downloaded("record_pFiles.pdf").delete();

        FileUploadActivity record = openFromHub(R.id.cv_record);
        assertEquals("Case Record (Asha)", title(record));
        assertEquals("record_pFiles.pdf", record.tvfilename.getText().toString());
        File local = downloaded("record_pFiles.pdf");
        // The progress dialog closes when the download ends, and the page label fills in later, so
        // there are two separate waits.
        waitFor(() -> !record.progressDialog.isShowing());
        waitFor(() -> record.tvpageno.getText().length() > 0);
        assertEquals("Page 1/2", record.tvpageno.getText().toString());
        assertArrayEquals(Files.readAllBytes(source.toPath()), Files.readAllBytes(local.toPath()));
        assertEquals(View.VISIBLE, record.ll_pdf.getVisibility());
        assertEquals(View.GONE, record.ll_no_file.getVisibility());
    }

    @Test
    public void summaryUploadIsStoredLinkedToThePatientAndShown() throws Exception {
        Map<String, Object> data = new HashMap<>();
        data.put("name", "Asha");
        TestSupport.set("patients/pFiles/data", data);
        FileUploadActivity summary = openFromHub(R.id.cv_summary);
        assertEquals(View.VISIBLE, summary.ll_no_file.getVisibility());

        summary.findViewById(R.id.fab).performClick();
        // The fab opens a picker for a result, limited to PDFs. The test answers it with the
        // file's URI as if the user had chosen it.
        Intent picker = shadowOf(summary).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        assertEquals("application/pdf", picker.getType());
        File chosen = pdf("summary.pdf", 1);
        shadowOf(summary).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(chosen)));
        TestSupport.idle();

        String url = (String) TestSupport.get("patients/pFiles/data/summary").getValue();
        // The upload's URL is stored at data/summary; the URL also serves as the assertion
        // message.
        assertTrue(url, url.contains("patients/pFiles/summary/") && url.endsWith(".pdf"));
        assertEquals("File upload successfully", ShadowToast.getTextOfLatestToast());
        // The same URL is kept in the currentPatient shared preferences under summary.
        assertEquals(url, summary.getSharedPreferences("currentPatient", Context.MODE_PRIVATE).getString("summary", null));
        waitFor(() -> !summary.progressDialog.isShowing());
        // After the upload the file is downloaded back as summary_pFiles.pdf, and its bytes must
        // match the chosen file.
        assertArrayEquals(Files.readAllBytes(chosen.toPath()), Files.readAllBytes(downloaded("summary_pFiles.pdf").toPath()));
        assertEquals(View.VISIBLE, summary.ll_pdf.getVisibility());
    }

    @Test
    public void thePickerChoosesOnePdfForTheOneLinkedFile() throws Exception {
        FileUploadActivity summary = openFromHub(R.id.cv_summary);
        summary.findViewById(R.id.fab).performClick();
        Intent picker = shadowOf(summary).getNextStartedActivityForResult().intent;
        // The picker must not ask for multiple selection.
        assertFalse(picker.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
    }

    @Test
    public void aSamplePatientsFilesCannotBeReplaced() throws Exception {
        // Reopens the patient as a sample, which overrides the Before hook, so the fab must be
        // refused with a toast and no picker.
        TestSupport.openPatient("pFiles", "Asha", true);
        FileUploadActivity record = openFromHub(R.id.cv_record);
        record.findViewById(R.id.fab).performClick();
        assertEquals("Access Denied!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(record).getNextStartedActivity());
    }

    @Test
    public void pdfViewerDownloadsTheNamedDocument() throws Exception {
        File source = pdf("rules-src.pdf", 3);
        downloaded("rules.pdf").delete();
        Intent intent = new Intent().putExtra("name", "rules.pdf").putExtra("url", source.toURI().toString())
                .putExtra("title", "Rules & Regulations");
        PDFActivity viewer = TestSupport.start(PDFActivity.class, intent);
        // Checked straight after start, before the download has run.
        assertEquals(View.GONE, viewer.pdfCard.getVisibility());
        waitFor(() -> !viewer.progressDialog.isShowing());
        assertEquals("rules.pdf", viewer.fileNameView.getText().toString());
        waitFor(() -> viewer.pagesView.getText().length() > 0);
        assertEquals("Page 1/3", viewer.pagesView.getText().toString());
        // Both the viewer and its label must report the three generated pages.
        assertEquals(3, viewer.pdfView.getPageCount());
        assertArrayEquals(Files.readAllBytes(source.toPath()), Files.readAllBytes(downloaded("rules.pdf").toPath()));
    }
}

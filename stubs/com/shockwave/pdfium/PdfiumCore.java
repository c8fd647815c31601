// Stand-in for PdfiumCore (com.github.barteksc:pdfium-android, whose native renderer does not load here): see README.
// It reads the file's page objects and their /MediaBox sizes, and renders every page as a blank white page.
package com.shockwave.pdfium;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.ParcelFileDescriptor;

import com.shockwave.pdfium.util.Size;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Finds pages by a regex scan of the file's raw text, where Pdfium parses the file natively. Pages
 * kept in compressed object streams are missed, and a file where none are found is rejected as not
 * a PDF.
 */
public class PdfiumCore {

    private static final Pattern OBJECT = Pattern.compile("\\d+\\s+\\d+\\s+obj\\b(.*?)\\bendobj", Pattern.DOTALL);
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");
    private static final String NUMBER = "\\s*([-+]?[\\d.]+)";
    private static final Pattern MEDIA_BOX = Pattern.compile("/MediaBox\\s*\\[" + NUMBER + NUMBER + NUMBER + NUMBER + "\\s*\\]");
    /** A4 in points, for a page that names no /MediaBox. */
    private static final Size A4 = new Size(595, 842);

    public PdfiumCore(Context context) {
    }

    /**
     * The password is ignored here, unlike Pdfium, which uses it to open an encrypted file.
     */
    public PdfDocument newDocument(ParcelFileDescriptor fd, String password) throws IOException {
        return new PdfDocument(pageSizes(new FileInputStream(fd.getFileDescriptor()).readAllBytes()), fd);
    }

    public PdfDocument newDocument(byte[] data, String password) throws IOException {
        return new PdfDocument(pageSizes(data), null);
    }

    private static List<Size> pageSizes(byte[] data) throws IOException {
        List<Size> sizes = new ArrayList<>();
        Matcher object = OBJECT.matcher(new String(data, StandardCharsets.ISO_8859_1));
        while (object.find()) {
            String body = object.group(1);
            if (!PAGE.matcher(body).find()) continue;
            Matcher box = MEDIA_BOX.matcher(body);
            sizes.add(box.find() ? new Size(Math.round(Float.parseFloat(box.group(3)) - Float.parseFloat(box.group(1))),
                    Math.round(Float.parseFloat(box.group(4)) - Float.parseFloat(box.group(2)))) : A4);
        }
        if (sizes.isEmpty()) throw new IOException("File is not a PDF: no page found");
        return sizes;
    }

    public int getPageCount(PdfDocument doc) {
        return doc.pageSizes.size();
    }

    public Size getPageSize(PdfDocument doc, int index) {
        return doc.pageSizes.get(index);
    }

    public long openPage(PdfDocument doc, int pageIndex) {
        return pageIndex;
    }

    public void renderPageBitmap(PdfDocument doc, Bitmap bitmap, int pageIndex, int startX, int startY, int drawSizeX, int drawSizeY,
                                 boolean renderAnnot) {
        // The page, region and annotation arguments are ignored.
        bitmap.eraseColor(Color.WHITE);
    }

    public PdfDocument.Meta getDocumentMeta(PdfDocument doc) {
        return new PdfDocument.Meta();
    }

    public List<PdfDocument.Bookmark> getTableOfContents(PdfDocument doc) {
        return Collections.emptyList();
    }

    public List<PdfDocument.Link> getPageLinks(PdfDocument doc, int pageIndex) {
        return Collections.emptyList();
    }

    /** Maps a rectangle in page points (origin bottom left) onto the page drawn at (startX, startY) with the given size. */
    public RectF mapRectToDevice(PdfDocument doc, int pageIndex, int startX, int startY, int sizeX, int sizeY, int rotate, RectF coords) {
        // The rotate argument is ignored here.
        Size page = doc.pageSizes.get(pageIndex);
        float scaleX = (float) sizeX / page.getWidth(), scaleY = (float) sizeY / page.getHeight();
        return new RectF(startX + coords.left * scaleX, startY + (page.getHeight() - coords.top) * scaleY,
                startX + coords.right * scaleX, startY + (page.getHeight() - coords.bottom) * scaleY);
    }

    public void closeDocument(PdfDocument doc) {
        try {
            if (doc.parcelFileDescriptor != null) doc.parcelFileDescriptor.close();
        } catch (IOException ignored) {
        }
    }
}

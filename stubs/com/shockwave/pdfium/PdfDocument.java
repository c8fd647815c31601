// Stand-in for PdfDocument (com.github.barteksc:pdfium-android, whose native renderer does not load here): see README.
// It holds the page sizes read from the file; metadata, bookmarks and links stay empty.
package com.shockwave.pdfium;

import android.graphics.RectF;
import android.os.ParcelFileDescriptor;

import com.shockwave.pdfium.util.Size;

import java.util.ArrayList;
import java.util.List;

public class PdfDocument {

    final List<Size> pageSizes;
    final ParcelFileDescriptor parcelFileDescriptor;

    PdfDocument(List<Size> pageSizes, ParcelFileDescriptor parcelFileDescriptor) {
        this.pageSizes = pageSizes;
        this.parcelFileDescriptor = parcelFileDescriptor;
    }

    public static class Meta {
    }

    public static class Bookmark {

        private final List<Bookmark> children = new ArrayList<>();

        public List<Bookmark> getChildren() {
            return children;
        }

        public boolean hasChildren() {
            return !children.isEmpty();
        }
    }

    public static class Link {

        private RectF bounds;
        private Integer destPageIdx;
        private String uri;

        public RectF getBounds() {
            return bounds;
        }

        public Integer getDestPageIdx() {
            return destPageIdx;
        }

        public String getUri() {
            return uri;
        }
    }
}

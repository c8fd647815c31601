/*
 * Shows one PDF named by the name and url Intent extras. When no local copy exists, it first
 * downloads the file into a totality folder on shared storage. onCreate checks that the target
 * path stays inside that folder and shows a progress dialog, then either downloads the file or
 * reuses the existing copy, and both paths end in loadPdf. loadPdf hands the file to PDFView with
 * this activity as page and load listener, so onPageChanged keeps the page label and currentPage
 * current and loadComplete walks the outline.
 */
package com.valnozo.totality;

import android.app.ProgressDialog;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import app.listeners.BaseConnectivityActivity;

import com.downloader.Error;
import com.downloader.OnDownloadListener;
import com.downloader.OnProgressListener;
import com.downloader.Progress;
import com.downloader.request.DownloadRequest;
import com.downloader.request.DownloadRequestBuilder;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;

import com.github.barteksc.pdfviewer.PDFView;
import com.shockwave.pdfium.PdfDocument;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class PDFActivity extends BaseConnectivityActivity implements OnPageChangeListener, OnLoadCompleteListener {
    public String name, url, title;
    public PDFView pdfView;
    public ProgressDialog progressDialog;
    public TextView fileNameView, pagesView;
    public CardView pdfCard;
    /**
     * Zero-based page that loadPdf opens first. onPageChanged overwrites it with every page the
     * viewer reports.
     */
    public Integer currentPage = 0;

    public final void loadPdf(final Uri uri) {
        pdfView.fromUri(uri).defaultPage(currentPage).onPageChange(this).enableAnnotationRendering(true).onLoad(this).enableDoubletap(true).scrollHandle(new DefaultScrollHandle(this)).onError(new OnErrorListener() {
            @Override
            public void onError(Throwable error) {
                Toast.makeText(PDFActivity.this, "Opening PDF fail !", Toast.LENGTH_SHORT).show();
                // drop the local copy that could not be opened
                try {
                    // Deleting matters because onCreate skips the download whenever the file
                    // exists. A copy that fails to open would otherwise fail again on every visit
                    // instead of being fetched anew.
                    File file = new File(uri.getPath());
                    if (file.exists()) file.delete();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).load();
    }

    @Override
    public void onPageChanged(int page, int pageCount) {
        currentPage = page;
        // page is zero-based, so the label adds one. Page 0 of a 12-page file reads "Page 1/12".
        pagesView.setText(new StringBuilder("Page ").append(page + 1).append("/").append(pageCount).toString());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        progressDialog = new ProgressDialog(this);

        pdfCard = (CardView) findViewById(R.id.cvpdf);
        pdfView = (PDFView) findViewById(R.id.pdfView);
        fileNameView = (TextView) findViewById(R.id.tvfilename);
        pagesView = (TextView) findViewById(R.id.tvpages);
        name = getIntent().getStringExtra("name");
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            toolbar.setTitle(title);
            getSupportActionBar().setTitle(title);
            // These two titles hide the card that holds the file name and page counter.
            if (title.equals("Judgement") || title.equals("Rules & Regulations")) pdfCard.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(url)) {
            // The file name comes straight from the Intent, so the resolved path is checked
            // against the folder before anything is downloaded or opened.
            final File file = new File(Environment.getExternalStorageDirectory() + "/totality/" + name);
            if (!isInsideDir(new File(Environment.getExternalStorageDirectory() + "/totality/"), file)) {
                Toast.makeText(PDFActivity.this, "Downloading PDF fail !", Toast.LENGTH_SHORT).show();
                return;
            }
            // Shown only after the path check passes. The download error, the download completion
            // and the existing-copy branch each dismiss it.
            progressDialog.setMessage("Loading PDF...");
            progressDialog.show();
            // An existing file is reused as is, without comparing it with the url.
            if (!file.exists()) {
                DownloadRequestBuilder request = new DownloadRequestBuilder(url, Environment.getExternalStorageDirectory() + "/totality/", name);
                DownloadRequest downloadTask = request.build();
                downloadTask.setOnProgressListener(new OnProgressListener() {
                    @Override
                    public void onProgress(Progress downloadProgress) {
                        long downloaded, total;
                        total = downloadProgress.totalBytes;
                        downloaded = downloadProgress.currentBytes;
                        // Skips updates while the total size is unknown. This also keeps the
                        // division below from dividing by zero.
                        if (total <= 0) return;

                        // The division is done in long arithmetic, so the percent is already whole
                        // before it becomes a float. 512 of 2048 bytes gives 25, and 2047 of 2048
                        // gives 99.
                        float per = (100L * downloaded) / total;
                        float percent = Math.round(per);
                        progressDialog.setMessage("Downloading PDF... " + percent + " %");
                    }
                });
                downloadTask.start(new OnDownloadListener() {
                    @Override
                    public void onError(Error result) {
                        Toast.makeText(PDFActivity.this, "Downloading PDF fail !", Toast.LENGTH_SHORT).show();
                        progressDialog.dismiss();
                    }

                    @Override
                    public void onDownloadComplete() {
                        progressDialog.dismiss();
                        fileNameView.setText(name);
                        Uri uri = Uri.fromFile(file);
                        loadPdf(uri);
                    }
                });
            } else {
                progressDialog.dismiss();
                fileNameView.setText(name);
                Uri uri = Uri.fromFile(file);
                loadPdf(uri);
            }
        }
    }

    /**
     * Compares canonical paths, which resolve .. segments and symbolic links. With dir set to
     * <storage>/totality, a name of ../a.pdf resolves outside the folder and returns false. The
     * appended separator stops a sibling such as <storage>/totality2/a.pdf from passing as a plain
     * prefix match. An IOException while resolving counts as outside.
     */
    private static boolean isInsideDir(File dir, File file) {
        try {
            String dirPath = dir.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(dirPath);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Walks the outline depth-first, adding one dash to offset per level. Top-level entries carry
     * "-", their children "--" and grandchildren "---". Only entries with children cause a further
     * call.
     */
    public void addBookmarks(List<PdfDocument.Bookmark> bookmarks, final String offset) {
        for (PdfDocument.Bookmark bookmark : bookmarks)
            if (!bookmark.getChildren().isEmpty()) addBookmarks(bookmark.getChildren(), offset + "-");
    }

    @Override
    public void loadComplete(int nbPages) {
        pdfView.getDocumentMeta();
        addBookmarks(pdfView.getTableOfContents(), "-");
    }
}

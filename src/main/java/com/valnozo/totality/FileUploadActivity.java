/*
 * Shows one PDF for the current patient and lets the user replace it. onCreate reads which
 * document to show (fileFor) and its url from the intent, and names the local copy after fileFor
 * and the patient key. downloadAndDisplay fetches the file into the totality folder on external
 * storage unless a copy already exists, and displayFromFile then renders it in the PDFView. The
 * floating button opens a PDF picker, and onActivityResult passes the chosen Uri to uploadFile.
 * uploadFile stores the file in Firebase Storage, writes the download URL into the patient's data
 * record and reloads the viewer with a forced download.
 */
package com.valnozo.totality;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import app.listeners.BaseConnectivityActivity;
import app.util.AppHelper;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.gavinliu.android.lib.scale.ScaleLinearLayout;

import com.downloader.Error;
import com.downloader.OnDownloadListener;
import com.downloader.OnProgressListener;
import com.downloader.Progress;
import com.downloader.request.DownloadRequest;
import com.downloader.request.DownloadRequestBuilder;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.github.barteksc.pdfviewer.source.FileSource;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;
import com.shockwave.pdfium.PdfDocument;

import java.io.File;
import java.util.List;

/**
 * Registers itself for PDFView page changes and load completion, which update currentPage and
 * tvpageno and trigger the bookmark walk.
 */
public class FileUploadActivity extends BaseConnectivityActivity implements OnPageChangeListener, OnLoadCompleteListener
{

    @BindView(R.id.pdfView)     public com.github.barteksc.pdfviewer.PDFView pdfView;
    @BindView(R.id.tvfilename)  public TextView tvfilename;
    @BindView(R.id.tvpages)     public TextView tvpageno;
    @BindView(R.id.ll_pdf)      public ScaleLinearLayout ll_pdf;
    @BindView(R.id.ll_no_file)      public ScaleLinearLayout ll_no_file;
    /**
     * One dialog instance serves upload, download and load. Each step changes its message or just
     * shows it, and each completion path dismisses it.
     */
    public  ProgressDialog progressDialog;


    /**
     * All four start empty, so the TextUtils.isEmpty checks below treat a launch without extras as
     * having no document and no url.
     */
    public String fileFor = "", url = "", title = "", fileName = "";

    /**
     * Zero-based page index. displayFromFile opens the document at this page and onPageChanged
     * keeps it current, so a refresh reopens the page the user was on.
     */
    public  Integer currentPage = 0;



    @Override public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_upload);
        ButterKnife.bind(this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle(R.string.please_wait);
        progressDialog.setMessage("Uploading File...");
        // Not cancelable, so the dialog cannot be dismissed by the user during a transfer; only
        // the completion callbacks close it.
        progressDialog.setCancelable(false);

        Bundle arguments = getIntent().getExtras();
        if (arguments != null)
        {
            // The other extras are read only when fileFor is present. getString returns null for
            // an absent url, and TextUtils.isEmpty treats null as empty, so a missing url takes
            // the no-file branch.
            if (arguments.containsKey("fileFor"))
            {
                fileFor   =  arguments.getString("fileFor");
                title     =  arguments.getString("title");
                url       =  arguments.getString("url");
                // The local name stays the same across uploads; for example, fileFor report and
                // patient key k1 give report_k1.pdf. Only a forced download replaces an older
                // cached copy.
                fileName  = fileFor + "_" + AppHelper.getCurrentPatientKey(FileUploadActivity.this) + ".pdf";
                tvfilename.setText(fileName);
                this.setupToolbar(title + " (" + AppHelper.getCurrentPatient(FileUploadActivity.this).getName() + ")", true);
                if (!TextUtils.isEmpty(url))
                {
                    downloadAndDisplay(url, false);
                } else {
                    ll_pdf.setVisibility(View.GONE);
                    ll_no_file.setVisibility(View.VISIBLE);
                }

            }
        }
        FloatingActionButton fab = findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view)
            {
                // sampleCase comes from the base activity; when it is set, the picker never opens.
                // With an empty fileFor the tap does nothing, since uploadFile uses fileFor in the
                // storage path.
                if(sampleCase)
                    showToast(AppHelper.accessDeniedMessage);
                else if(!TextUtils.isEmpty(fileFor))
                    openFilePickerDialog();
            }
        });


    }

    private void openFilePickerDialog()
    {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        // EXTRA_ALLOW_MULTIPLE exists from API 18, hence the version check. It asks for a single
        // file, but onActivityResult still handles clip data.
        if (Build.VERSION.SDK_INT >= 18) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false);
        }
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("application/pdf");
        // onActivityResult matches request code 4 to route the picked file to uploadFile.
        startActivityForResult(intent,4);
    }
    @Override public boolean onCreateOptionsMenu(Menu menu)
    {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.file_menu, menu);
        return true;
    }

    @Override public boolean onOptionsItemSelected(MenuItem item)
    {
        // download hands url to whichever app handles ACTION_VIEW. refresh reloads the file here
        // with forceDownload true, so the cached copy is replaced.
        if(item.getItemId() == R.id.download)
        {
            if(!TextUtils.isEmpty(url))
            {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                startActivity(intent);
            }
            else
            {
                showToast("No file found!");
            }
            // Returning true consumes the item so the base class does not handle it as well.
            return true;
        }
        else if(item.getItemId() == R.id.refresh)
        {
            if(!TextUtils.isEmpty(url))
            {
                downloadAndDisplay( url,true);
            }
            else
            {
                showToast("No file found!");
            }
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    public final void downloadAndDisplay(String pdfUrl, boolean forceDownload)
    {
        progressDialog.setMessage("Loading PDF...");
        progressDialog.show();

        // The cached and the fresh copy share this path, so it must agree with the directory and
        // name given to the downloader below.
        File downloadedFile = new File(Environment.getExternalStorageDirectory() + "/totality/" + fileName);
        // exists is read before the possible delete, so the later branch sees the original state.
        // If the file exists and the download is not forced, the cache is shown; in every other
        // case the file is downloaded.
        boolean isFileExists = downloadedFile.exists();
        if(isFileExists && forceDownload)
        {
            downloadedFile.delete();
        }
        Log.w("pdf","start downloading file - " + downloadedFile.getPath());
        if(isFileExists && !forceDownload)
        {
            progressDialog.dismiss();
            displayFromFile(downloadedFile);
        }
        else {
            DownloadRequestBuilder pdfRequest = new DownloadRequestBuilder(pdfUrl,Environment.getExternalStorageDirectory() + "/totality/" , fileName);
            DownloadRequest downloader = pdfRequest.build();
            downloader.setOnProgressListener(new OnProgressListener()
            {
                @Override public void onProgress(Progress progress)
                {
                    // totalBytes can be zero or negative when the size is unknown. Returning here
                    // avoids a division by zero and keeps the previous message.
                    if (progress.totalBytes <= 0) return;
                    // The long division runs before Math.round, so the percentage is already
                    // floored. For example, 512 of 2048 bytes gives 25, and the message reads 25.0
                    // %.
                    float progrs = Math.round(progress.currentBytes * 100L / progress.totalBytes);
                    progressDialog.setMessage("Downloading PDF... " + progrs + " %");
                    Log.w("pdf","downloading pdf - " + progrs + " %");
                }
            });

            downloader.start(new OnDownloadListener()
                              {
                                  @Override public void onDownloadComplete()
                                  {
                                      Log.w("pdf","downloading completed - ");
                                      progressDialog.dismiss();
                                      displayFromFile(downloadedFile);
                                  }

                                  // On failure nothing is displayed, and ll_pdf and ll_no_file
                                  // keep their previous visibility.
                                  @Override public void onError(Error result)
                                  {
                                      showToast("Downloading PDF fail");
                                      Log.w("pdf","downloading failed");
                                      progressDialog.dismiss();
                                  }
                              }
                             );
        }
    }

    public final void displayFromFile(final File file)
    {

        Log.w("pdf","displayFromUri - " + file.getPath());
        // The viewer panel is shown before loading starts, so the no-file panel stays hidden even
        // when opening the file fails.
        ll_pdf.setVisibility(View.VISIBLE);
        ll_no_file.setVisibility(View.GONE);
        // a file that fails to open is deleted so the next attempt downloads it again
        pdfView.fromFile(file).defaultPage(currentPage).onPageChange(this).enableAnnotationRendering(true).onLoad(this).enableDoubletap(true).scrollHandle(new DefaultScrollHandle(this)).onError(new OnErrorListener() {
                    @Override public void onError(Throwable t)
                    {
                        showToast("Opening PDF fail");
                        try {
                            if(file.exists())
                            {
                                file.delete();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).load();

    }



    /**
     * page is zero-based, so the first of five pages shows as Page 1/5.
     */
    @Override public void onPageChanged(int page, int pageCount)
    {
        currentPage = page;
        tvpageno.setText("Page " + (page+1) + "/" + pageCount);
    }

    @Override public void loadComplete(int nbPages)
    {
        pdfView.getDocumentMeta();
        List<PdfDocument.Bookmark> list  = pdfView.getTableOfContents();
        walkBookmarks(list,"-");
    }

    /**
     * Depth-first recursion over bookmark children that adds one dash to sep per level. An empty
     * list ends it, and each level of nesting adds one stack frame.
     */
    public void walkBookmarks(List<PdfDocument.Bookmark> tree, String sep)
    {
        for (PdfDocument.Bookmark b : tree)
        {
            if (b.hasChildren())
                walkBookmarks(b.getChildren(), sep + "-");
        }
    }
    @Override public void onActivityResult(int requestCode, int resultCode, android.content.Intent data){
        super.onActivityResult(requestCode, resultCode, data);
        // Null data means the picker returned nothing. Clip data is checked first because a picker
        // may return several files there, and each one is uploaded in turn.
        if (requestCode == 4 && resultCode == RESULT_OK && null != data) {
            if (data.getClipData() != null) {
                for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                    Uri fileuri = data.getClipData().getItemAt(i).getUri();
                    uploadFile(fileuri);
                }
            }else{
                Uri fileuri = data.getData();
                uploadFile(fileuri);
            }
        }
    }
    public final void uploadFile(final Uri uri)
    {
        progressDialog.show();
        // The key of AppHelper.sampleRef names the stored object, giving the path patients,
        // patient key, fileFor, key plus .pdf.
        String sps = AppHelper.sampleRef.getKey();
        final StorageReference ref =
                AppHelper.storage.getReference()
                        .child("patients")
                        .child(AppHelper.getCurrentPatientKey(FileUploadActivity.this))
                        .child(fileFor)
                        .child(sps + ".pdf");

        UploadTask uploadTask = ref.putFile(uri);
        Task<Uri> urlTask = uploadTask.continueWithTask(new Continuation<UploadTask.TaskSnapshot, Task<Uri>>() {
            @Override
            public Task<Uri> then(Task<UploadTask.TaskSnapshot> task) throws Exception {
                // Rethrowing the upload failure makes urlTask fail too, so a single listener
                // handles both an upload error and a download URL error.
                if (!task.isSuccessful()) {
                    throw task.getException();
                }
                return ref.getDownloadUrl();
            }
        });


        urlTask.addOnCompleteListener(new OnCompleteListener<Uri>() {
            @Override
            public void onComplete(Task<Uri> task) {
                // The dialog closes before the database write, so that write has no progress
                // indication.
                progressDialog.dismiss();
                if (task.isSuccessful()) {
                    final Uri downloadUri = task.getResult();
                    // Stores the download URL as text under data and then fileFor in the current
                    // patient's record.
                    AppHelper.patientsRef.child(AppHelper.getCurrentPatientKey(FileUploadActivity.this))
                            .child("data")
                            .child(fileFor)
                            .setValue(downloadUri.toString())
                            .addOnCompleteListener(new OnCompleteListener<Void>() {
                                @Override
                                public void onComplete(Task<Void> v) {
                                    // Only after this write succeeds is the patient synced and the
                                    // new file shown. forceDownload true replaces the cached copy,
                                    // which keeps the same local name.
                                    if (!v.isSuccessful()) { showToast("File upload fail"); return; }
                                    AppHelper.syncCurrentPatient(FileUploadActivity.this);
                                    downloadAndDisplay(downloadUri.toString(), true);
                                    showToast("File upload successfully");
                                }
                            });
                } else { showToast("File upload fail"); }
            }
        });
    }

}

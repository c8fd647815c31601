// Stand-in for com.downloader.OnProgressListener (com.mindorks.android:prdownloader, not served): see README.
package com.downloader;

public interface OnProgressListener {

    void onProgress(Progress progress);
}

// Stand-in for com.downloader.OnDownloadListener (com.mindorks.android:prdownloader, not served): see README.
package com.downloader;

public interface OnDownloadListener {

    void onDownloadComplete();

    void onError(Error error);
}

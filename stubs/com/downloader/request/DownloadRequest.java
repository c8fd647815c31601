// Stand-in for DownloadRequest (com.mindorks.android:prdownloader, not served): see README.
package com.downloader.request;

import android.os.Handler;
import android.os.Looper;

import com.downloader.Error;
import com.downloader.OnDownloadListener;
import com.downloader.OnProgressListener;
import com.downloader.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

public class DownloadRequest {

    private final String url;
    private final String dirPath;
    private final String fileName;
    private OnProgressListener onProgressListener;

    DownloadRequest(DownloadRequestBuilder builder) {
        url = builder.url;
        dirPath = builder.dirPath;
        fileName = builder.fileName;
    }

    public DownloadRequest setOnProgressListener(OnProgressListener onProgressListener) {
        this.onProgressListener = onProgressListener;
        return this;
    }

    /**
     * Unlike the library, this stub has no pause, resume or cancel for the started download.
     */
    public int start(final OnDownloadListener onDownloadListener) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            File file = new File(dirPath, fileName);
            try {
                URLConnection connection = new URL(url).openConnection();
                long total = connection.getContentLengthLong();
                file.getParentFile().mkdirs();
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    long current = 0;
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        current += n;
                        if (onProgressListener != null && total > 0) {
                            final Progress progress = new Progress(current, total);
                            main.post(() -> onProgressListener.onProgress(progress));
                        }
                    }
                }
                main.post(onDownloadListener::onDownloadComplete);
            } catch (IOException e) {
                file.delete();
                // Every failure yields a detail-less Error here; the library's Error tells server
                // from connection errors.
                main.post(() -> onDownloadListener.onError(new Error()));
            }
        }).start();
        return (url + dirPath + fileName).hashCode();
    }
}

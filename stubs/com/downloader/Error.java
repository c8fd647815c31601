// Stand-in for com.downloader.Error (com.mindorks.android:prdownloader, not served): see README.
package com.downloader;

public class Error {
}

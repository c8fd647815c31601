/*
 * Binds PaymentActivity's WebView and ProgressBar by resource ID, and throws if either is missing
 * or has the wrong type. unbind does nothing.
 */
package com.valnozo.totality;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class PaymentActivity_ViewBinding implements Unbinder {
    public PaymentActivity_ViewBinding(PaymentActivity target, View source) {
        target.webView =
                Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'",
                        WebView.class);
        
        target.progressBar =
                Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'",
                        ProgressBar.class);
    
    }

    @Override
    public void unbind() {
    }
}

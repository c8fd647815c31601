package com.valnozo.totality;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;

import f.b.c;

public class PaymentActivity_ViewBinding implements Unbinder {
    public PaymentActivity_ViewBinding(PaymentActivity target, View source) {
        target.webView =
                c.c(source, R.id.webView, "field 'webView'",
                        WebView.class);
        
        target.progressBar =
                c.c(source, R.id.progressBar, "field 'progressBar'",
                        ProgressBar.class);
    
    }
}

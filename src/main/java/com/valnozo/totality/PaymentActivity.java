/*
 * Starts a payment in a WebView. It reads the buyer's name, email and plan ID from the launching
 * intent, then builds a small HTML page whose form posts them to the payment URL from remote
 * config, together with the user's uid. The page's onload submits the form automatically. If the
 * intent has no extras, no page is loaded.
 */
package com.valnozo.totality;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import app.listeners.BaseConnectivityActivity;
import app.listeners.PaymentWebViewClient;
import app.util.AppHelper;

import butterknife.BindView;
import butterknife.ButterKnife;

public class PaymentActivity extends BaseConnectivityActivity {
    
    @BindView(R.id.webView)
    public WebView webView;
    
    @BindView(R.id.progressBar)
    public ProgressBar progressBar;
    
    public String userName = "";
    public String userEmail = "";
    public String planId = "";
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // setupToolbar comes from BaseConnectivityActivity and is called after the views are
        // bound.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);
        ButterKnife.bind(this);
        
        setupToolbar("Payment Process", true);
    
        final Bundle extras = getIntent().getExtras();
        if(extras != null) {
            // A missing extra comes back as null, and String.valueOf turns it into the text "null"
            // in the posted form.
            userName = extras.getString("name");
            userEmail = extras.getString("email");
            planId = extras.getString("planId");
            
            webView.setWebChromeClient(new PaymentChromeClient(this));
            webView.setWebViewClient(new PaymentWebViewClient(this));
            // Cache and history are cleared before each load so the form is not served from an
            // earlier session.
            webView.clearCache(true);
            webView.clearHistory();
            // JavaScript must be on for the body's onload handler to submit the form.
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setHorizontalScrollBarEnabled(false);
            
            // Values are HTML-encoded so quotes in them cannot break out of the attributes
            String postData = "<!DOCTYPE html>"
                    + "<html><body onload='document.frm1.submit()'>"
                    + "<form action='"+ AppHelper.configInstance.getString(AppHelper.paymentUrlKey) + "' method='post' name='frm1'>"
                    + "  <input type='hidden' name='uid' value='" + AppHelper.getAuthUserInfo().getUid() +"'><br>"
                    + "  <input type='hidden' name='name' value='" + TextUtils.htmlEncode(String.valueOf(userName)) +"'><br>"
                    + "  <input type='hidden' name='email' value='" + TextUtils.htmlEncode(String.valueOf(userEmail)) + "'><br>"
                    + "  <input type='hidden' name='planId' value='" + TextUtils.htmlEncode(String.valueOf(planId)) +"'><br>"
                    + "</form></body></html>";
            
            // loadData shows the page as UTF-8 HTML, and its onload immediately posts the form to
            // the payment address.
            webView.loadData(postData, "text/html", "UTF-8");
        }
    }
    
    /**
     * Adds no overrides, so the WebView gets the default WebChromeClient behavior.
     */
    public class PaymentChromeClient extends WebChromeClient {
        public PaymentChromeClient(final Context activity) {
        }
    }
    
    
}

/*
 * Keeps payment page navigation inside the activity's WebView and ties its progress bar to page
 * loading. The bar is shown when a page starts and hidden when it finishes or when a load error is
 * reported.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.valnozo.totality.PaymentActivity;

public class PaymentWebViewClient extends WebViewClient {
    private final PaymentActivity activity;

    public PaymentWebViewClient(PaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        activity.webView.loadUrl(url);
        // Returning true tells WebView that the app handled the URL. The load is then issued on
        // activity.webView, so links open in place rather than in an external browser.
        return true;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        activity.progressBar.setVisibility(View.GONE);
    }
}

/*
 * Runs an HTML payment form taken from the 'html_string' extra in a WebView and hands the form's
 * encResp and orderNo values back to the caller. PaymentPageClient watches every resource load: a
 * cancel URL ends the screen with RESULT_CANCELED, and other loads trigger JavaScript reads of
 * both fields. The two read callbacks share the received flags and values, and once both are set,
 * finishWithResult returns them with RESULT_OK. Leaving by back or after an SSL error goes through
 * a confirmation dialog.
 */
package in.solsavia.android.ui.modules.payment;

import util.StringResources;
import util.StringUtils;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import logging.Logger;

import dialogs.AlertDialogFragment;

import in.solsavia.android.App;
import in.solsavia.android.R;
import in.solsavia.android.ui.base.RemoteConfigManager;

public class PaymentWebActivity extends RemoteConfigManager {

    private ProgressBar progressBar;
    /**
     * Set from JavaScript result callbacks; once a flag is true, later values are ignored unless
     * the redirect URL is loading.
     */
    private volatile boolean encResponseReceived;
    private volatile boolean orderNumberReceived;
    private String encResponse;
    private String orderNumber;

    @Override
    public void initViews() {

        setContentView(R.layout.activity_web);

        View backBtnWeb = findViewById(R.id.image_web_back);
        backBtnWeb.setOnClickListener(this::onBackClicked);
        TextView urlTextView = findViewById(R.id.text_web_url);

        WebView webView = findViewById(R.id.webview);
        progressBar = findViewById(R.id.progress_web_page_load);

        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_INSET);
        webView.setWebViewClient(new PaymentPageClient());
        webView.setWebChromeClient(new WebChromeClient());
        webView.clearHistory();
        webView.clearFormData();
        webView.clearCache(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);
        urlTextView.setText(StringResources.getString("payment"));
        String html;
        // A missing or null extra falls back to a fixed error page, so loadData always gets some
        // HTML.
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("html_string")) {
            html = getIntent().getExtras().getString("html_string");
            if (html == null) {
                html = "<html><head></head><body><h3>Unable to process your request,Please try again!!</h3></body></html>";
            }
        } else {
            html = "<html><head></head><body><h3>Unable to process your request,Please try again!!</h3></body></html>";
        }
        byte[] data = html.getBytes();
        // Sending the HTML Base64-encoded with the 'base64' encoding keeps characters such as '#'
        // or '%' in the markup from being read as URL syntax by loadData.
        webView.loadData(Base64.encodeToString(data, Base64.NO_PADDING), "text/html", "base64");

        App.getInstance().setCurrentScreen("PaymentWebActivity");
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        AlertDialogFragment alertDialog = new AlertDialogFragment();
        alertDialog.setListener((isOkClicked, result) -> {
            if (isOkClicked) {
                super.onBackPressed();
            }
        });
        alertDialog.showAlert(this,
                StringResources.getString("alertForExit"), 0, true);
    }

    class PaymentPageClient extends WebViewClient {
        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
            // URLs containing this marker are also opened through an ACTION_VIEW intent, and
            // processing continues below.
            if (url.contains("exampleAppPayment")) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                startActivity(intent);
            }
            // Logging and static asset loads such as fonts, styles, images and icons are skipped
            // so they do not trigger field reads.
            if (url.startsWith("https://mas-log.paas.paytm.com/loggw") || url.endsWith(".ttf") || url.endsWith(".css") || url.endsWith(".gif") || url.endsWith(".ico")) {
                return;
            }
            boolean finishOnEncResponseExtracted = false;

            // The redirect URL marks the final page, whose field values are stored even when empty
            // and replace earlier ones. The cancel URL finishes with RESULT_CANCELED and no
            // extras.
            if (url.startsWith("exampleapp://ccavenueredirect")) {
                finishOnEncResponseExtracted = true;
            } else if (url.startsWith("exampleapp://ccavenuecancel")) {
                setResult(RESULT_CANCELED);
                finish();
                return;
            }

            fetchPaymentValues(view, finishOnEncResponseExtracted);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            progressBar.setVisibility(View.INVISIBLE);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request,
                                    WebResourceError error) {
            Logger.log("PaymentWebActivity", "web resource error ");
        }

        private void fetchPaymentValues(WebView view, boolean shouldFinish) {
            // evaluateJavascript needs API 19; below that, no field values are read.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                view.evaluateJavascript("javascript:document.getElementsByName('encResp')[0].value;",
                        value -> onEncResponseReceived(shouldFinish, value));
                view.evaluateJavascript("javascript:document.getElementsByName('orderNo')[0].value;",
                        value -> onOrderNumberReceived(shouldFinish, value));
            }
        }

        private void onOrderNumberReceived(boolean shouldFinish, String value) {
            // Empty results are ignored until a first non-empty value arrives, and later values
            // are ignored after it, except when shouldFinish is true. For example, a page giving
            // 'A12' sets the order number, and a later page that returns nothing leaves it as
            // 'A12'.
            if ((!orderNumberReceived && !StringUtils.isEmpty(value)) || shouldFinish) {
                orderNumber = value;
                orderNumberReceived = true;
            }

            if (hasAllPaymentValues()) {
                finishWithResult();
            }
        }

        private boolean hasAllPaymentValues() {
            return encResponseReceived && orderNumberReceived;
        }

        private void onEncResponseReceived(boolean shouldFinish, String value) {
            if ((!encResponseReceived && !StringUtils.isEmpty(value)) || shouldFinish) {
                encResponse = value;
                encResponseReceived = true;
            }

            if (hasAllPaymentValues()) {
                finishWithResult();
            }
        }

        /**
         * evaluateJavascript hands back JSON-encoded strings, so double quotes are stripped: a
         * quoted "XY9" becomes XY9. Empty or null values pass through unchanged.
         */
        private void finishWithResult() {
            Intent intent = new Intent();
            intent.putExtra("encResp", (TextUtils.isEmpty(encResponse)) ? encResponse : encResponse.replaceAll("\"", ""));
            intent.putExtra("orderNo", (TextUtils.isEmpty(orderNumber)) ? orderNumber : orderNumber.replaceAll("\"", ""));
            setResult(RESULT_OK, intent);
            finish();
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // The load waits until the user closes the info dialog, which then cancels it and
            // moves on to the exit confirmation.
            error.getPrimaryError();

            AlertDialogFragment alertDialog = new AlertDialogFragment();
            alertDialog.setListener((isOkClicked, result) -> {
                handler.cancel();
                onBackPressed();
            });
            if (!PaymentWebActivity.this.isFinishing()) {
                alertDialog.showInfoDialog(view.getContext(),
                        StringResources.getString("information"), StringResources.getString("Generic"),
                        StringResources.getString("okCapital"), false);
            }
        }
    }
}

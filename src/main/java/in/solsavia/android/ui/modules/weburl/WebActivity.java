/*
 * Shows a web page or inline HTML chosen by the int extra "type", with a back button, a header
 * text and a load progress bar. initViews wires a WebViewClient that sends "travelapp" deep links
 * to the home screen, hands mailto links to an email client and cancels pages with certificate
 * errors. It also wires a WebChromeClient that updates the header from page titles and opens the
 * system file picker. The picker's pending ValueCallback is kept in filePathCallback between
 * onShowFileChooser and the result launcher, which answers and clears it.
 */
package in.solsavia.android.ui.modules.weburl;

import utils.CollectionUtils;
import util.StringResources;
import util.StringUtils;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.google.android.material.snackbar.Snackbar;

import resource.AlertResult;

import in.solsavia.android.App;
import in.solsavia.android.R;
import in.solsavia.android.ui.base.RemoteConfigManager;

public class WebActivity extends RemoteConfigManager {

    private WebView webView;
    private ProgressBar progressBar;
    private int webType;
    private TextView urlText;
    private ValueCallback<Uri[]> filePathCallback;
    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the activity is started.
     */
    ActivityResultLauncher<Intent> fileChooserLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // On any result other than RESULT_OK the callback is answered with null,
                    // which WebView treats as no file chosen.
                    if (result.getResultCode() == RESULT_OK) {
                        Intent data = result.getData();
                        Uri[] results = null;
                        // Answers the pending WebView callback with the picked content URI, or
                        // with null when the result carries no data string.
                        if (filePathCallback != null && data != null) {
                            String dataString = data.getDataString();
                            if (dataString != null) {
                                results = new Uri[]{Uri.parse(dataString)};
                            }
                            filePathCallback.onReceiveValue(results);
                            // Cleared so a later chooser request does not reuse a callback that
                            // was already answered.
                            filePathCallback = null;
                        }
                    } else if (filePathCallback != null) {
                        filePathCallback.onReceiveValue(null);
                        filePathCallback = null;
                    }
                }
            });


    @Override
    public void initViews() {

        setContentView(R.layout.activity_web);
        findViewById(R.id.image_web_back).setOnClickListener(this::onBackClick);
        urlText = (TextView) findViewById(R.id.text_web_url);
        webView = (WebView) findViewById(R.id.webview);
        progressBar = (ProgressBar) findViewById(R.id.progress_web_page_load);
        // Without the extra, webType keeps its default 0 and a URL is loaded.
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("type")) {
            webType = getIntent().getIntExtra("type", 0);
        }
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_INSET);
        webView.setWebViewClient(new WebClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Only URL pages take the header from the page title; types 1 and 2 set a fixed
                // header text below.
                if (webType == 0) {
                    if (!TextUtils.isEmpty(title))
                        urlText.setText(view.getTitle());
                }
            }

            @Override
            public boolean onShowFileChooser(
                    WebView webView, ValueCallback<Uri[]> callback,
                    FileChooserParams params) {
                // A request that is still pending is answered with null before being replaced,
                // since WebView waits for an answer to each callback.
                if (filePathCallback != null) {
                    filePathCallback.onReceiveValue(null);
                }
                filePathCallback = callback;
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                // Any MIME type is allowed, and CATEGORY_OPENABLE limits results to content that
                // can be opened as a stream.
                intent.setType("*/*");

                Intent pickIntent = Intent.createChooser(intent, "File Chooser");
                fileChooserLauncher.launch(pickIntent);
                // Returning true tells WebView the app will answer the callback itself.
                return true;

            }
        });
        // History, form data and the cache, disk files included, are cleared before each load.
        webView.clearHistory();
        webView.clearFormData();
        webView.clearCache(true);
        // The ":languageCode:" placeholder is replaced with the app language before loading, so
        // "help/:languageCode:/faq" becomes "help/en/faq" for language "en"; the type 1 and 2
        // branches do the same in their HTML.
        if (webType == 0) {
            String webUrl = getIntent().getExtras().getString("weburl");
            webUrl = webUrl.replace(":languageCode:", App.getInstance().getLanguageCode());
            webView.loadUrl(webUrl);
        } else if (webType == 1) {
            urlText.setText(StringResources.getString("payment"));
            String htmlString = getIntent().getExtras().getString("html_string");
            htmlString = htmlString.replace(":languageCode:", App.getInstance().getLanguageCode());
            // Type 1 passes no encoding, while type 2 below passes UTF-8; any other type leaves
            // the view empty.
            webView.loadData(htmlString, "text/html", null);
        } else if (webType == 2) {
            urlText.setText(StringResources.getString("indigoFareRules"));
            String htmlString = getIntent().getExtras().getString("html_string");
            htmlString = htmlString.replace(":languageCode:", App.getInstance().getLanguageCode());
            webView.loadData(htmlString, "text/html", "UTF-8");
        }
        App.getInstance().setCurrentScreen("WebActivity");
    }

    private void onBackClick(View view) {
        // Finishes directly rather than stepping back through the web view's history.
        finish();
    }


    class WebClient extends WebViewClient {

        private void handleSslDecision(final SslErrorHandler handler, boolean confirmed, AlertResult alertResult) {
            // Cancelling the handler stops the page from loading, then the activity goes back.
            handler.cancel();
            onBackPressed();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            progressBar.setVisibility(View.INVISIBLE);
            if (StringUtils.isEqual(view.getTitle(), "") && url == null) {
                view.reload();
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {

            progressBar.setVisibility(View.VISIBLE);
            // A deep link reported as a page start is handed to the home screen instead of going
            // through normal page-start handling.
            if (isDeepLink(url)) {
                openDeepLink(url);
            } else {
                super.onPageStarted(view, url, favicon);
            }

        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            Uri uri = null;
            // request.getUrl is only called on Lollipop or newer; older devices keep uri null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                uri = request.getUrl();
            }
            if (uri != null) {
                if (isDeepLink(String.valueOf(uri))) {
                    // A failed load of a deep link, which WebView cannot fetch, is replaced with
                    // the redirect page.
                    view.loadData(showRedirectPage(), "text/html", "base64");
                }
            } else {
                // Errors without a URL are shown in both a Snackbar and a Toast, only on
                // Marshmallow or newer, where getDescription exists.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    Snackbar.make(webView, error.getDescription().toString(), -1).show();
                    Toast.makeText(WebActivity.this, error.getDescription(), Toast.LENGTH_SHORT).show();
                }
            }
            super.onReceivedError(view, request, error);
        }

        @Override
        public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
            String message = "SSL Certificate error.";
            // Unlisted error codes keep the generic message.
            switch (error.getPrimaryError()) {
                case SslError.SSL_UNTRUSTED:
                    message = "The certificate authority is not trusted.";
                    break;
                case SslError.SSL_EXPIRED:
                    message = "The certificate has expired.";
                    break;
                case SslError.SSL_IDMISMATCH:
                    message = "The certificate Hostname mismatch.";
                    break;
                case SslError.SSL_NOTYETVALID:
                    message = "The certificate is not yet valid.";
                    break;
            }
            // In both branches the handler is cancelled, so a page with a certificate error is not
            // shown; the toast and the back navigation happen only while the activity is not
            // finishing.
            if (!isFinishing()) {
                Toast.makeText(WebActivity.this, message, Toast.LENGTH_SHORT).show();
                handleSslDecision(handler, false, null);
            } else {
                handler.cancel();
            }

        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            Uri uri = request.getUrl();
            if (uri != null) {
                if (isDeepLink(String.valueOf(uri))) {
                    // The placeholder page is shown, the home screen gets the URL, and true stops
                    // WebView from loading the link itself.
                    view.loadData(showRedirectPage(), "text/html", "base64");
                    openDeepLink(String.valueOf(uri));
                    return true;
                } else if (uri.toString().startsWith("mailto:") && uri.toString().length() > 7) {
                    CollectionUtils.openEmailClient(WebActivity.this, uri.toString().substring(7));
                    return true;
                } else
                    return super.shouldOverrideUrlLoading(view, request);
            } else {
                return super.shouldOverrideUrlLoading(view, request);
            }
        }

        @SuppressWarnings("deprecation")
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (isDeepLink(url)) {
                view.loadData(showRedirectPage(), "text/html", "base64");
                openDeepLink(url);
                return true;
            } else {
                return super.shouldOverrideUrlLoading(view, url);
            }
        }

    }

    private boolean isDeepLink(String url) {
        // Only a prefix is checked, so any URL starting with "travelapp" counts as a deep link.
        return !StringUtils.isEmpty(url) && url.startsWith("travelapp");
    }

    // Base64-encoded placeholder page shown while a deep link is opened
    private String showRedirectPage() {
        // NO_PADDING omits trailing '=' characters; callers pass "base64" to loadData so WebView
        // decodes the page.
        return Base64.encodeToString("<html><head></head><body><h3>Redirecting...</h3></body></html>".getBytes(), Base64.NO_PADDING);
    }

    private void openDeepLink(String url) {
        Bundle bundle = new Bundle();
        // The home screen receives the link under this key.
        bundle.putString("ex_deep_linked_url", url);
        navigator.launchHome(false, bundle);
    }

}

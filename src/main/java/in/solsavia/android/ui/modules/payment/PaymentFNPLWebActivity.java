/*
 * Shows a payment or fare-rules page in a WebView, chosen by the integer 'type' extra: 0 loads a
 * URL, while 1 and 2 load HTML passed in the intent. In every mode the ':languageCode:' token is
 * replaced by the app's language code. initViews configures the view and asks for camera and
 * storage permissions. configureWebChrome installs a chrome client that asks the user before
 * granting page permission requests, opens popup windows as child WebViews and, for type 0,
 * mirrors page titles. Popups get a WebViewManager client that loads links in place and tears the
 * popup down if its renderer crashes.
 */
package in.solsavia.android.ui.modules.payment;

import util.StringResources;
import util.StringUtils;

import android.Manifest;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.CookieManager;
import android.webkit.PermissionRequest;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import in.solsavia.android.App;
import in.solsavia.android.R;
import in.solsavia.android.ui.base.RemoteConfigManager;

public class PaymentFNPLWebActivity extends RemoteConfigManager {

    private static final String logTag = PaymentFNPLWebActivity.class.getSimpleName();
    private WebView webView;
    /**
     * Stays 0, the URL mode, when no 'type' extra is given; values other than 0, 1 or 2 load
     * nothing.
     */
    private int pageType;
    private TextView titleView;

    @Override
    public void initViews() {

        setContentView(R.layout.activity_web);

        View back_btn_web = findViewById(R.id.image_web_back);
        back_btn_web.setOnClickListener(this::onBackClicked);
        titleView = findViewById(R.id.text_web_url);
        webView = findViewById(R.id.webview);
        ProgressBar progressBar = findViewById(R.id.progress_web_page_load);

        // If any of the three permissions is denied, all three are requested together under code
        // 111, which onRequestPermissionsResult matches.
        if (ContextCompat.checkSelfPermission(PaymentFNPLWebActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED ||
                ContextCompat.checkSelfPermission(PaymentFNPLWebActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED ||
                ContextCompat.checkSelfPermission(PaymentFNPLWebActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
            ActivityCompat.requestPermissions(PaymentFNPLWebActivity.this,
                    new String[]{
                            Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                    }, 111);
        }
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("type")) {
            pageType = getIntent().getIntExtra("type", 0);
        }

        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_INSET);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setSupportMultipleWindows(true);
        // Scripts, DOM storage, multiple windows and automatic window opening are enabled so the
        // page can open popups, which onCreateWindow turns into child WebViews. File access and
        // universal file-URL access are turned off, and mixed content is never allowed.
        webView.getSettings().setJavaScriptEnabled(true);

        webView.getSettings().setAllowFileAccess(false);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);


        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);

        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        // An empty client keeps navigation inside this WebView rather than handing links to an
        // external browser.
        webView.setWebViewClient(new WebViewClient() {
        });
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        CookieManager.setAcceptFileSchemeCookies(true);

        webView.getSettings().getUserAgentString();
        // Pages see a fixed desktop-browser user agent instead of the WebView default.
        webView.getSettings().setUserAgentString("Mozilla/5.0 (Windows NT 6.1) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/41.0.2228.0 Safari/537.36");
        configureWebChrome(webView.getSettings());

        // Type 0 reads a 'weburl' extra, and types 1 and 2 read 'html_string'. Type 1 passes a
        // null encoding to loadData while type 2 passes UTF-8, and only types 1 and 2 set a fixed
        // title.
        if (pageType == 0) {
            String url = StringUtils.replace(getIntent().getExtras().getString("weburl"), ":languageCode:", App.getInstance().getLanguageCode());
            webView.loadUrl(url);
        } else if (pageType == 1) {
            titleView.setText(StringResources.getString("payment"));
            String html = getIntent().getExtras().getString("html_string");
            html = html.replace(":languageCode:", App.getInstance().getLanguageCode());
            webView.loadData(html, "text/html", null);
        } else if (pageType == 2) {
            titleView.setText(StringResources.getString("indigoFareRules"));
            String html = getIntent().getExtras().getString("html_string");
            html = html.replace(":languageCode:", App.getInstance().getLanguageCode());
            webView.loadData(html, "text/html", "UTF-8");
        }


        App.getInstance().setCurrentScreen(logTag);
    }

    private void configureWebChrome(WebSettings webSettings) {
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onPermissionRequest(final PermissionRequest request) {
                // Each page request for device resources is shown to the user as its origin and
                // resource list. OK grants exactly those resources, while Cancel or dismissing the
                // dialog denies them, so every request gets an answer.
                request.getResources();

                new AlertDialog.Builder(PaymentFNPLWebActivity.this)
                        .setMessage(request.getOrigin() + "\n" + TextUtils.join("\n", request.getResources()))
                        .setPositiveButton(android.R.string.ok, (dialog, which) -> request.grant(request.getResources()))
                        .setNegativeButton(android.R.string.cancel, (dialog, which) -> request.deny())
                        .setOnCancelListener(dialog -> request.deny())
                        .show();
            }

            @Override
            public void onPermissionRequestCanceled(PermissionRequest request) {
                Log.e(logTag, "onPermissionRequestCanceled " + request.toString());
                super.onPermissionRequestCanceled(request);
            }

            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                return super.onConsoleMessage(consoleMessage);
            }

            @Override
            public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {

                // The popup gets script, zoom, storage and window settings like the main view,
                // plus built-in zoom controls, and fills its parent. Handing it back through the
                // WebViewTransport and sending resultMsg loads the opened page into it; returning
                // true reports that the window was created.
                WebView newWebView = new WebView(PaymentFNPLWebActivity.this);

                newWebView.getSettings().setJavaScriptEnabled(true);

                newWebView.getSettings().setSupportZoom(true);
                newWebView.getSettings().setBuiltInZoomControls(true);
                newWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
                newWebView.getSettings().setSupportMultipleWindows(true);
                newWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
                newWebView.getSettings().setDomStorageEnabled(true);
                newWebView.getSettings().setMediaPlaybackRequiresUserGesture(false);

                CookieManager.getInstance().setAcceptThirdPartyCookies(newWebView, true);

                newWebView.setLayoutParams(
                        new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT));
                view.addView(newWebView);
                ((WebView.WebViewTransport) resultMsg.obj).setWebView(newWebView);
                resultMsg.sendToTarget();

                newWebView.setWebViewClient(new WebViewManager(newWebView));
                return true;
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Only URL pages take their title from the page, and an empty title leaves the
                // text unchanged; the HTML modes keep the title set in initViews.
                if (pageType == 0) {
                    if (!TextUtils.isEmpty(title)) {
                        titleView.setText(view.getTitle());
                    }
                }
            }
        });
    }

    // Client for popup windows; tears the popup down when its renderer crashes.
    private class WebViewManager extends WebViewClient {

        /**
         * The popup this client belongs to; the crash handler acts on it rather than on the view
         * argument.
         */
        private WebView webView;

        WebViewManager(WebView webView) {
            this.webView = webView;
        }

        @Override
        public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
            // On a crash the popup is hidden, its history and cache are cleared, and it is paused,
            // emptied and destroyed. Returning true tells the system the app handled the
            // renderer's loss, so the app process is not killed with it.
            if (detail != null) {
                detail.rendererPriorityAtExit();
                if (detail.didCrash()) {
                    this.webView.setVisibility(View.GONE);
                    this.webView.clearHistory();
                    this.webView.clearCache(true);
                    this.webView.onPause();
                    this.webView.removeAllViews();
                    this.webView.destroyDrawingCache();
                    this.webView.pauseTimers();
                    this.webView.destroy();
                    this.webView.loadUrl("https://portal-uat.earlysalary.com/Dashboard");
                }
            }
            return true;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every link in a popup is loaded in that same popup, and returning true stops the
            // WebView's own handling.
            view.loadUrl(url);
            return true;
        }
    }

    private void onBackClicked(View view) {
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // Code 111 is the request made in initViews; the chrome client is installed again whatever
        // the user chose.
        if (requestCode == 111) {
            configureWebChrome(webView.getSettings());
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

}

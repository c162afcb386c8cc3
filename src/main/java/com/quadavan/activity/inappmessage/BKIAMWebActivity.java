/*
 * Shows a single URL in a full-screen WebView. onCreate reads the extras, builds the WebView and
 * makes it the content view, in that order, because initWebView loads the url field that
 * readIntentExtras fills. The lifecycle overrides stop loading on pause and tear the WebView down
 * on destroy.
 */
package com.quadavan.activity.inappmessage;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebView;

public class BKIAMWebActivity extends Activity {

    public String url = "";
    public WebView webView = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        readIntentExtras();
        initWebView();
        setContentView(webView);
        onPageReady();

    }

    /**
     * Read url and redirection action from the activity intent
     */
    public final void readIntentExtras() {

        Bundle extras = getIntent().getExtras();
        // The url is read only when a "from" key is present, which InAppActionHandler.openWebPage
        // sets. Otherwise url stays "".
        if (extras != null && extras.containsKey("from")) {

            url = extras.getString("url");
            extras.getInt("redirectAction");

        }

    }

    /**
     * Create the web view and load the url
     */
    public final void initWebView() {

        webView = new WebView(this);
        // JavaScript is enabled before loadUrl, so scripts on the first page run.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(url);

    }

    public final void onPageReady() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Loads a blank page and detaches the WebView from its parent before destroy(), since
        // WebView.destroy expects a view that is no longer attached.
        webView.loadUrl("about:blank");
        if (webView.getParent() != null) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        webView.destroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing stops any load in progress. Nothing resumes it, so the page stays as far as it
        // got.
        webView.stopLoading();
    }

}

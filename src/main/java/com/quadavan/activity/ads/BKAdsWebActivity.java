/*
 * Shows an ad's click URL in a full-screen WebView and records the click. onCreate reads the ad
 * and its campaign details from the intent, builds the WebView, then records a timed ad-clicked
 * event whose id onDestroy closes.
 */
package com.quadavan.activity.ads;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.quadavan.BKBaseActivity;
import com.quadavan.BKProperties;
import com.quadavan.activity.ads.pojos.AdItem;

import java.util.HashMap;

public class BKAdsWebActivity extends BKBaseActivity
{
    public WebView webView;
    public AdItem adInfo;
    public String adTitle;
    public int activityType;
    public String impressionId;
    public int allUsers;
    public String adUnitId;
    public String activityId;
    public String campaignId;
    public AdEventRecorder adsEventSender;
    public String adEventId;

    public BKAdsWebActivity() {
        this.adTitle = "";
        this.impressionId = "";
        this.adUnitId = "";
        this.activityId = "";
        this.campaignId = "";
        this.webView = null;
        this.adsEventSender = null;
    }

    public final void sendAdClickedEvent() {
        // Without an ad from the intent no event is recorded and adEventId stays null, which
        // onDestroy still passes to closeEvent.
        if (this.adInfo == null) {
            return;
        }
        final HashMap<String, Object> eventProperties = this.buildEventParams();
        // Recorded as timed; the returned id is kept so onDestroy can close it.
        this.adEventId = this.adsEventSender.recordEvent(BKProperties.BKEventSubType.BK_SEVENT_ACTIVITY_AD_CLICKED.getValue(), eventProperties, true);
    }

    public final HashMap<String, Object> buildEventParams() {
        final HashMap<String, Object> props = new HashMap<String, Object>();
        props.put("campaignId", this.campaignId);
        props.put("activityId", this.activityId);
        props.put("activityType", this.activityType);
        props.put("adUnitId", this.adUnitId);
        props.put("adId", this.adInfo.getAdId());
        props.put("adType", this.adInfo.getAdType());
        // adType holds the type object itself, while reT and mediaType hold their values.
        props.put("reT", this.adInfo.getAdType().getValue());
        props.put("reAc", this.adInfo.getClickUrl());
        props.put("impressionId", this.impressionId);
        props.put("mediaType", this.adInfo.getItemType().getValue());
        props.put("allUsers", this.allUsers);
        return props;
    }

    public final void readIntentExtras() {
        this.adsEventSender = new AdEventRecorder();
        final Bundle extras = this.getIntent().getExtras();
        // Extras are read only when the "from" key is present; otherwise the constructor's empty
        // defaults stay and adInfo remains null.
        if (extras != null && extras.containsKey("from")) {
            this.impressionId = extras.getString("impressionId");
            this.adUnitId = extras.getString("adUnitId");
            this.activityId = extras.getString("activityId");
            this.campaignId = extras.getString("campaignId");
            this.activityType = extras.getInt("activityType");
            this.allUsers = extras.getInt("allUsers");
            this.adInfo = (AdItem)extras.getSerializable("adInfo");
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extras must be read first, since setupWebView loads adInfo's click URL and the event
        // needs adInfo.
        this.readIntentExtras();
        this.setupWebView();
        this.setContentView(this.webView);
        this.sendAdClickedEvent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.adsEventSender.closeEvent(this.adEventId);
        // Blanking the page before destroy stops the ad page's content first.
        this.webView.loadUrl("about:blank");
        this.webView.destroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        this.webView.stopLoading();
    }

    public final void setupWebView() {
        (this.webView = new WebView(this)).setWebViewClient(new AdWebViewClient());
        this.webView.getSettings().setJavaScriptEnabled(true);
        try {
            // Any failure, including a missing ad, is swallowed and leaves an empty WebView.
            this.webView.loadUrl(this.adInfo.getClickUrl().trim());
        }
        catch (Exception ex) {}
    }

    public class AdWebViewClient extends WebViewClient
    {
        @Override
        public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
            // Every link is loaded in this same WebView; returning true keeps the system from
            // handing it to another app.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageStarted(final WebView view, final String url, final Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(final WebView view, final String url) {
            super.onPageFinished(view, url);
        }
    }
}

/*
 * Single no-argument callback, fired when an interstitial ad is clicked.
 */
package com.quadavan.activity.ads.bkadlisteners;

public interface BKInterstitialAdListener {
    void onAdClicked();
}

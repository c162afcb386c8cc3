package com.quadavan.callback;

import android.view.View;

/** Hands a loaded banner view to the app, which places it. */
public interface BKBannerAdCallback {
    void getBannerView(View bannerView, String label);

    /** No banner could be shown; errorCode tells why (-4: none available). */
    void onErrorOccurred(int errorCode);
}

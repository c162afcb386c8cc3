package com.quadavan.callback;

import android.view.View;

/** Hands a loaded banner view to the app, which places it. */
public interface BKBannerAdCallback {
    void getBannerView(View bannerView, String label);
}

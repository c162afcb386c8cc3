package com.miterix;

import android.app.Application;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.util.Log;

import com.quadavan.QuadaVan;
import com.quadavan.callback.BKAuthCallback;
import com.quadavan.utils.BKConnectivityStatusReceiver;

/**
 * The app's base Application: its start initialises the engagement SDK from assets/UpshotConfig.json
 * and registers the SDK's connectivity receiver (a manifest entry no longer gets that broadcast).
 */
public class UpshotApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        registerReceiver(new BKConnectivityStatusReceiver(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        try {
            QuadaVan.initialiseQuadaVan(this, new BKAuthCallback() {
                @Override
                public void onAuthenticationSuccess() {
                    Log.i("Upshot", "authenticated");
                }

                @Override
                public void onAuthenticationError(String message) {
                    Log.e("Upshot", "authentication failed: " + message);
                }
            });
        } catch (Exception e) {
            UpshotModule.logException(e);
        }
    }
}

package com.miterix;

import android.app.Activity;
import android.app.Application;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.util.Log;

import com.quadavan.QuadaVan;
import com.quadavan.callback.BKAuthCallback;
import com.quadavan.utils.BKAppStatusUtil;
import com.quadavan.utils.BKConnectivityStatusReceiver;

import androidx.work.Configuration;

/**
 * The app's base Application: its start initialises the engagement SDK from assets/UpshotConfig.json,
 * registers the SDK's connectivity receiver (a manifest entry no longer gets that broadcast) and its
 * app-status tracker: going to background ends the SDK's session, coming back starts a new one.
 * WorkManager (the SDK's push-status worker) starts on first use from getWorkManagerConfiguration.
 */
public class UpshotApplication extends Application implements BKAppStatusUtil.BKAppStatusListener, Configuration.Provider {
    private boolean inBackground;

    @Override
    public void onCreate() {
        super.onCreate();
        registerReceiver(new BKConnectivityStatusReceiver(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        initialiseSdk();
        BKAppStatusUtil.getInstance().register(this, this);
    }

    private void initialiseSdk() {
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

    @Override
    public void onAppComesForeground(Activity activity) {
        if (inBackground) {
            inBackground = false;
            initialiseSdk();
        }
    }

    @Override
    public void onAppGoesBackground() {
        inBackground = true;
        QuadaVan.getBKInstance().terminate(this);
    }

    @Override
    public void onAppRemovedFromRecentsList() {
        onAppGoesBackground();
    }

    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().build();
    }
}

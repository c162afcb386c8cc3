package com.miterix;

import android.app.Application;
import android.util.Log;

import com.quadavan.QuadaVan;
import com.quadavan.callback.BKAuthCallback;

/** The app's base Application: its start initialises the engagement SDK from assets/UpshotConfig.json. */
public class UpshotApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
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

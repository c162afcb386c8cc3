package com.miterix;

import android.util.Log;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

/** The React Native module through which the app's JavaScript reaches the SDK. */
public class UpshotModule extends ReactContextBaseJavaModule {

    public UpshotModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "Upshot";
    }

    public static void logException(Exception e) {
        Log.e("Upshot", "exception", e);
    }
}

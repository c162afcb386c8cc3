package com.akamai.react;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

/** The bot-detection native module, reached from JavaScript as NativeModules.RNAkamaibmp. */
public class RNAkamaibmpModule extends ReactContextBaseJavaModule {
    public RNAkamaibmpModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "RNAkamaibmp";
    }
}

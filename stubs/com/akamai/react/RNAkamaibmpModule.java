// Stand-in for the bot-detection SDK's React Native module (RNAkamaibmp), which no registry serves: it carries only
// the module's name, by which the app's JavaScript reaches it; no bot-detection runs.
package com.akamai.react;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

public class RNAkamaibmpModule extends ReactContextBaseJavaModule {
    public RNAkamaibmpModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "RNAkamaibmp";
    }
}

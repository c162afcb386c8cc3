package com.akamai.react;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * {@link ReactPackage} class, Initializes {@link RNAkamaibmpModule} and attaches it to the React Application.
 */

public class AkamaiReactPackage implements ReactPackage {

    /**
     * Registers all the native modules that can be accessed by JavaScript. Initializes RNAkamaibmpModule.
     *
     * @return List containing the RNAkamaibmpModule instance.
     */
    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        // Each call builds a new native module instance and returns it in a fixed-size list, so
        // callers cannot add or remove entries.
        return Arrays.<NativeModule>asList(new RNAkamaibmpModule(reactContext));
    }

    /**
     * Doesn't require any view managers in the app at this moment
     */
    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        // No views are exported; the shared empty list is immutable.
        return Collections.emptyList();
    }
}

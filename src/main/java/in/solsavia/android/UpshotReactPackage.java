/*
 * Gives React Native one native module, built from UpshotModule with the host's context, and no
 * view managers.
 */
package in.solsavia.android;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.miterix.UpshotModule;

import java.util.Collections;
import java.util.List;

/** Registers the engagement SDK's React Native module (UpshotModule) with the app's host. */
public class UpshotReactPackage implements ReactPackage {
    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        // singletonList returns an immutable one-element list, and each call builds a new
        // UpshotModule for the context it is given.
        return Collections.<NativeModule>singletonList(new UpshotModule(reactContext));
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        // Registers no native UI components, only the module.
        return Collections.emptyList();
    }
}

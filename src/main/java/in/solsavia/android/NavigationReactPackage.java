/*
 * Registers one React Native module, named Navigation, that passes JavaScript calls to a Navigator
 * wrapping whichever activity is current. Each call looks up that activity again and does nothing
 * when there is none, so no activity is kept between calls.
 */
package in.solsavia.android;

import android.app.Activity;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.uimanager.ViewManager;

import in.solsavia.android.ui.base.Navigator;

import java.util.Collections;
import java.util.List;

/** Lets the React Native screens open the native ones through the Navigator of the activity in front. */
public class NavigationReactPackage implements ReactPackage {
    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        return Collections.<NativeModule>singletonList(new NavigationModule(reactContext));
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }

    public static class NavigationModule extends ReactContextBaseJavaModule {
        public NavigationModule(ReactApplicationContext reactContext) {
            super(reactContext);
        }

        @Override
        public String getName() {
            // React Native exposes the module to JavaScript under this name, so changing the
            // string breaks the JavaScript side's lookup.
            return "Navigation";
        }

        private Navigator navigator() {
            Activity activity = getCurrentActivity();
            // Returns null when no activity is attached. The callers below then skip the
            // navigation call without any error.
            return activity == null ? null : new Navigator(activity);
        }

        @ReactMethod
        public void launchHome() {
            Navigator navigator = navigator();
            if (navigator != null) navigator.launchHome(false, null);
        }

        @ReactMethod
        public void openWebView(String url) {
            Navigator navigator = navigator();
            if (navigator != null) navigator.openWebView(url);
        }

        /** Called on React Native's module thread: the sign-out and the landing run on the main thread, as from the drawer. */
        @ReactMethod
        public void logout() {
            Activity activity = getCurrentActivity();
            // The method reference creates the Navigator immediately on this thread. Only the
            // logout call itself runs on the UI thread.
            if (activity != null) activity.runOnUiThread(new Navigator(activity)::logout);
        }
    }
}

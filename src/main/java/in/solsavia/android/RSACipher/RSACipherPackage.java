/*
 * Exposes RSACipherModule and PhoneNumberHintModule to React Native, building both with the host's
 * context whenever the package is asked for its modules, and registers no view managers.
 */
package in.solsavia.android.RSACipher;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import in.solsavia.android.PhoneNumberHintModule;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The app's sign-in helpers for React Native: RSA encryption of credentials and the phone-number hint. */
public class RSACipherPackage implements ReactPackage {
    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        // Both modules share the same ReactApplicationContext; Arrays.asList gives a fixed-size
        // list, so it cannot be added to.
        return Arrays.<NativeModule>asList(new RSACipherModule(reactContext), new PhoneNumberHintModule(reactContext));
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }
}

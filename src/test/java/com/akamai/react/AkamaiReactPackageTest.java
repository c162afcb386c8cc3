/*
 * Checks, under Robolectric with a plain Application on SDK 35, that the React Native package
 * yields exactly one native module with the expected name, and no view managers.
 */
package com.akamai.react;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The package registers the bot-detection module with React Native, and no views. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class AkamaiReactPackageTest {
    @Test
    public void registersTheModule() {
        ReactApplicationContext context = new ReactApplicationContext(RuntimeEnvironment.getApplication());
        // The module list comes from a React context wrapping the Robolectric application; a
        // second package instance supplies the view managers.
        List<NativeModule> modules = new AkamaiReactPackage().createNativeModules(context);
        assertEquals(1, modules.size());
        assertEquals("RNAkamaibmp", modules.get(0).getName());
        assertTrue(new AkamaiReactPackage().createViewManagers(context).isEmpty());
    }
}

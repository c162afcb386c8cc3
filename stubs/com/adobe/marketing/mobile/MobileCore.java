// Stand-in for the Adobe core SDK's MobileCore, with no server: set-up calls do nothing, and registerExtensions
// answers its callback at once.
package com.adobe.marketing.mobile;

import android.app.Application;
import java.util.List;

public class MobileCore {
    public static void setApplication(Application app) {
    }

    public static void setLogLevel(LoggingMode mode) {
    }

    public static void initialize(Application app, String appId) {
    }

    public static void configureWithAppID(String appId) {
    }

    @SuppressWarnings("unchecked")
    public static void registerExtensions(List<Class<? extends Extension>> extensions, AdobeCallback<?> callback) {
        if (callback != null) ((AdobeCallback<Object>) callback).call(null);
    }
}

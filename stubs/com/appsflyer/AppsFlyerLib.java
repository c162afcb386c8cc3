// Stand-in for the AppsFlyer attribution SDK (not served here): an attribution service is not rebuilt; this keeps
// the one call the app makes (the push token handed on for uninstall tracking), which reaches no service here.
package com.appsflyer;

import android.content.Context;

public class AppsFlyerLib {
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public void updateServerUninstallToken(Context context, String token) {
    }
}

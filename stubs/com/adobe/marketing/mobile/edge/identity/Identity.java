// Stand-in for the Adobe Edge Identity extension: its class, for registration with MobileCore, and an Experience
// Cloud id generated once per process (38 digits), handed to getExperienceCloudId's callback at once.
package com.adobe.marketing.mobile.edge.identity;

import com.adobe.marketing.mobile.AdobeCallback;
import com.adobe.marketing.mobile.Extension;
import java.security.SecureRandom;

public final class Identity extends Extension {
    public static final Class<? extends Extension> EXTENSION = Identity.class;
    private static String ecid;

    public static void getExperienceCloudId(AdobeCallback<String> callback) {
        synchronized (Identity.class) {
            if (ecid == null) {
                SecureRandom r = new SecureRandom();
                StringBuilder b = new StringBuilder();
                for (int i = 0; i < 38; i++) b.append(r.nextInt(10));
                ecid = b.toString();
            }
        }
        callback.call(ecid);
    }
}

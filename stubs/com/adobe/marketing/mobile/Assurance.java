// Stand-in for the Adobe Assurance extension: its class, for registration with MobileCore; startSession does nothing.
package com.adobe.marketing.mobile;

public final class Assurance extends Extension {
    public static final Class<? extends Extension> EXTENSION = Assurance.class;

    public static void startSession(String url) {
    }
}

// Stand-in for the Adobe Identity extension: only its class, for registration with MobileCore.
package com.adobe.marketing.mobile;

public final class Identity extends Extension {
    public static final Class<? extends Extension> EXTENSION = Identity.class;
}

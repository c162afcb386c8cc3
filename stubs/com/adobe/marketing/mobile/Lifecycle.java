// Stand-in for the Adobe Lifecycle extension: only its class, for registration with MobileCore.
package com.adobe.marketing.mobile;

public final class Lifecycle extends Extension {
    public static final Class<? extends Extension> EXTENSION = Lifecycle.class;
}

// Stand-in for the Adobe Target extension: only its class, for registration with MobileCore.
package com.adobe.marketing.mobile;

public final class Target extends Extension {
    public static final Class<? extends Extension> EXTENSION = Target.class;
}

// Stand-in for the Adobe Signal extension: only its class, for registration with MobileCore.
package com.adobe.marketing.mobile;

public final class Signal extends Extension {
    public static final Class<? extends Extension> EXTENSION = Signal.class;
}

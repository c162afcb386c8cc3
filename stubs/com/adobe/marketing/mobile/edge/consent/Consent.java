// Stand-in for the Adobe Edge Consent extension: only its class, for registration with MobileCore.
package com.adobe.marketing.mobile.edge.consent;

import com.adobe.marketing.mobile.Extension;

public final class Consent extends Extension {
    public static final Class<? extends Extension> EXTENSION = Consent.class;
}

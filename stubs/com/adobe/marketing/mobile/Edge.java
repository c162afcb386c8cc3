// Stand-in for the Adobe Edge extension: only its class, for registration with MobileCore.
package com.adobe.marketing.mobile;

public final class Edge extends Extension {
    public static final Class<? extends Extension> EXTENSION = Edge.class;
}

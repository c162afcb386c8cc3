// Stand-in for the Adobe CampaignClassic extension: only its class, for registration with MobileCore.
package com.adobe.marketing.mobile;

public final class CampaignClassic extends Extension {
    public static final Class<? extends Extension> EXTENSION = CampaignClassic.class;
}

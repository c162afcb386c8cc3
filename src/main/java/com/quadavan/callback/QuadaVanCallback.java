package com.quadavan.callback;

import com.quadavan.pushnotifications.BKNotificationsCountResponseListener;
import com.quadavan.pushnotifications.BKNotificationsResponseListener;

/** The app-wide callback set through setQuadavanCallback: it stands in for any of the single callbacks when a call gets none. */
public interface QuadaVanCallback extends BKAuthCallback, BKUserInfoCallback, BKActivityCallback, BKBadgeAccessListener,
        BKInboxAccessListener, BKBannerAdCallback, BKNotificationsResponseListener, BKNotificationsCountResponseListener,
        QuadaVanUserStateCompletion, BKCampaignDetailsLoadedCallback {
    /** An interactive tutorial's data, for a host plugin that draws it itself. */
    void quadaVanInteractiveTutorialInfoForPlugin(String info);
}

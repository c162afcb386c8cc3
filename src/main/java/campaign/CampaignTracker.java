package campaign;

import com.adobe.mobile.Analytics;

import java.util.HashMap;

/** Tells the campaign server that a push of a delivery was shown (an impression, tracking action "1"). */
public final class CampaignTracker {
    private static final CampaignTracker INSTANCE = new CampaignTracker();

    public static CampaignTracker getInstance() {
        return INSTANCE;
    }

    public void trackImpression(int broadlogId, String deliveryId) {
        HashMap<String, Object> contextData = new HashMap<>();
        contextData.put("deliveryId", deliveryId);
        contextData.put("broadlogId", String.valueOf(broadlogId));
        contextData.put("action", "1");
        Analytics.trackAction("tracking", contextData);
    }
}

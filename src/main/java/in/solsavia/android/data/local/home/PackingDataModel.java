/*
 * Holds the labels, image links and link target for one packing entry, and turns a click on a view
 * into opening that link plus analytics logging.
 */
package in.solsavia.android.data.local.home;

import util.StringUtils;

import android.view.View;

import in.solsavia.android.ui.base.RemoteConfigManager;

import analytics.AnalyticsTracker;

import tracking.EventTracker;

public class PackingDataModel {
    /**
     * Stored and returned as given; nothing in this class interprets the value.
     */
    private int imageType;
    private String primaryLabel;
    private String secondaryLabel;
    private String primaryUrl;
    private String secondaryUrl;
    private String action_url;

    public PackingDataModel() {

    }

    public String getAction_url() {
        return action_url;
    }

    public int getImageType() {
        return imageType;
    }

    public String getPrimaryLabel() {
        return primaryLabel;
    }

    public String getPrimaryUrl() {
        return primaryUrl;
    }

    public String getSecondaryLabel() {
        return secondaryLabel;
    }

    public String getSecondaryUrl() {
        return secondaryUrl;
    }

    /**
     * Acts only when action_url is non-empty. The link opens only if the view's context is a
     * RemoteConfigManager, but the click, event and action are logged either way. For a primary
     * label of Checklist, the event and action read Get Packing:Checklist.
     */
    public void openWebActivity(View view) {
        if (!StringUtils.isEmpty(getAction_url())) {
            if (view.getContext() instanceof RemoteConfigManager) {
                RemoteConfigManager baseActivity = (RemoteConfigManager) view.getContext();
                baseActivity.openWebUrl(view.getContext(), getAction_url());
            }
            EventTracker eventTrackerAnalytic = EventTracker.getInstance();
            eventTrackerAnalytic.logClick(getPrimaryLabel());
            AnalyticsTracker.logEvent("Get Packing:" + getPrimaryLabel());
            AnalyticsTracker.logAction("Get Packing:" + getPrimaryLabel());

        }
    }

    public void setAction_url(String action_url) {
        this.action_url = action_url;
    }

    public void setImageType(int imageType) {
        this.imageType = imageType;
    }

    public void setPrimaryLabel(String primaryLabel) {
        this.primaryLabel = primaryLabel;
    }

    public void setPrimaryUrl(String primaryUrl) {
        this.primaryUrl = primaryUrl;
    }

    public void setSecondaryLabel(String secondaryLabel) {
        this.secondaryLabel = secondaryLabel;
    }

    public void setSecondaryUrl(String secondaryUrl) {
        this.secondaryUrl = secondaryUrl;
    }
}

/*
 * Shows the ads of an ActivityData's ad set as a rotating banner in a pager the user cannot swipe.
 * loadAds stores the callback and placement and, when there are ads, showAds adds the pager, gives
 * this view to the caller's or the global QuadaVan callback, registers it in BKCoreManager and
 * starts rotation. A CountDownTimer runs for each ad's refresh interval; on finish, moveToNextAd
 * turns the pager, the page listener updates currentAdIndex and records an ad-displayed event, and
 * a new timer starts. Clicks reach AdActionHandler through the adapter's listener; stopRotation
 * cancels the timer and detaches the view.
 */
package com.quadavan.activity.ads;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.quadavan.BKCoreManager;
import com.quadavan.BKProperties;
import com.quadavan.QuadaVan;
import com.quadavan.activity.ads.bkadlisteners.BKBannerClickListener;
import com.quadavan.activity.ads.pojos.AdData;
import com.quadavan.activity.ads.pojos.AdItem;
import com.quadavan.activity.ads.pojos.AdSet;
import com.quadavan.activity.ads.pojos.BannerSettings;
import com.quadavan.activity.ads.views.BannerPagerAdapter;
import com.quadavan.activitymanager.ActivityData;
import com.quadavan.callback.BKBannerAdCallback;
import com.quadavan.uicomponents.BKUIViewPager;
import com.quadavan.utils.BKUtilLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

public class BKBannerPagerView extends RelativeLayout
{
    public RelativeLayout adContainer;
    public BKUIViewPager viewPager;
    public AdData campaign;
    public List<AdItem> ads;
    public CountDownTimer rotationTimer;
    public BKBannerAdCallback adCallback;
    public int currentAdIndex;
    public int previousAdIndex;
    public String placement;
    public final AdEventRecorder adsEventSender;
    public final ActivityData journeyActivity;
    private BannerSettings bannerSettings;

    public BKBannerPagerView(final Context context, final ActivityData activity) {
        super(context);
        this.adContainer = null;
        this.viewPager = null;
        this.campaign = null;
        this.ads = null;
        this.rotationTimer = null;
        this.adCallback = null;
        this.currentAdIndex = 0;
        // -1 marks that no move has happened yet; the value is only logged.
        this.previousAdIndex = -1;
        this.adsEventSender = new AdEventRecorder();
        // activity must carry an ads object with an ad set, since the next line reads it.
        this.campaign = activity.getAdsPojo();
        this.ads = this.campaign.getAdSet().getAds();
        this.journeyActivity = activity;
        this.addView(this.createAdContainer());
    }

    public final CountDownTimer startAdTimer(final long millisec) {
        // Ticks every second, but only onFinish acts.
        final CountDownTimer timer = new CountDownTimer(millisec, 1000L) {
            @Override
            public void onTick(final long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                BKUtilLogger.showInfoLog("bk_test", "Ads onFinish: " + BKBannerPagerView.this.currentAdIndex);
                BKBannerPagerView.this.moveToNextAd();
                // Reads currentAdIndex after moveToNextAd and relies on onPageSelected having
                // already updated it. An ad with refresh interval 5 gets 5000 ms.
                BKBannerPagerView.this.rotationTimer = BKBannerPagerView.this.startAdTimer(BKBannerPagerView.this.ads.get(BKBannerPagerView.this.currentAdIndex).getRefreshInterval() * 1000);
            }
        };
        timer.start();
        return timer;
    }

    public final String createAdId(final AdItem adItem) {
        String adId = null;
        // With impression ids enabled each call makes a new random UUID, so every displayed event
        // and click gets its own id; otherwise the id is null.
        if (this.campaign.getAdSet().isImpressionIdEnabled()) {
            adId = UUID.randomUUID().toString();
        }
        return adId;
    }

    public String createAdDisplayedEvent(final HashMap<String, Object> eventProperties, final boolean timed) {
        BKUtilLogger.showInfoLog("bk_test", "Ads createAdDisplayedEvent " + this.currentAdIndex);
        String eventId = "";
        if (this.adsEventSender != null) {
            eventId = this.adsEventSender.recordEvent(BKProperties.BKEventSubType.BK_SEVENT_ACTIVITY_AD_DISPLAYED.getValue(), eventProperties, timed);
        }
        return eventId;
    }

    public final HashMap<String, Object> buildAdParams(final int adIndex, final String impressionId) {
        final AdItem adItem = this.ads.get(adIndex);
        final String adunitId = this.campaign.getSource();
        final AdSet adSet = this.campaign.getAdSet();
        final HashMap<String, Object> props = new HashMap<String, Object>();
        props.put("campaignId", adSet.getCampaignId());
        // activityId is filled with the campaign id as well.
        props.put("activityId", adSet.getCampaignId());
        props.put("activityType", this.journeyActivity.getActivityType().getValue());
        props.put("adUnitId", adunitId);
        props.put("adId", adItem.getAdId());
        props.put("adType", adItem.getAdType());
        props.put("reT", adItem.getAdType().getValue());
        props.put("reAc", adItem.getClickUrl());
        props.put("impressionId", impressionId);
        props.put("mediaType", adItem.getItemType().getValue());
        props.put("allUsers", this.journeyActivity.getPriority());
        return props;
    }

    public final void registerAd() {
        final String bannerAdKey = AdBannerManager.buildBannerKey(this.journeyActivity.getActivityType(), this.placement);
        // put returns the pager held under the same activity type and placement key; a different
        // one has its timer cancelled and its BannerSettings dropped, so each key keeps one
        // rotating banner.
        final Object replaced = BKCoreManager.getInstance().bannerPagers.put(bannerAdKey, this);
        if (replaced instanceof BKBannerPagerView && replaced != this) {
            final BKBannerPagerView oldPager = (BKBannerPagerView) replaced;
            if (oldPager.rotationTimer != null) {
                oldPager.rotationTimer.cancel();
            }
            BKCoreManager.getInstance().activityItems.remove(oldPager.bannerSettings);
        }
        final BannerSettings bsAd = new BannerSettings();
        this.bannerSettings = bsAd;
        bsAd.setPagerView(this);
        bsAd.setActivityType(this.journeyActivity.getActivityType());
        bsAd.setLabel(this.campaign.getSource());
        ArrayList<String> pagsIds = this.campaign.getAdSet().getTags();
        // placement is set by loadAds, which must run first; with an empty placement, an empty tag
        // is added to the ad set's tag list when missing.
        if (!pagsIds.contains("") && this.placement.equals("")) {
            pagsIds.add("");
        }
        bsAd.setImageNames(this.campaign.getAdSet().getTags());
        BKCoreManager.getInstance().activityItems.add(bsAd);
    }

    public void loadAds(final BKBannerAdCallback callback, final String placement) {
        this.adCallback = callback;
        this.placement = (TextUtils.isEmpty(placement) ? "" : placement);
        // With no campaign or ads, error -4 goes to the given callback, else to the global
        // QuadaVan callback, else nowhere.
        if (this.campaign != null && this.ads != null && this.ads.size() != 0) {
            this.showAds();
        }
        else if (this.adCallback != null) {
            this.adCallback.onErrorOccurred(-4);
        }
        else if (QuadaVan.getBKInstance().getQuadaVanCallback() != null) {
            QuadaVan.getBKInstance().getQuadaVanCallback().onErrorOccurred(-4);
        }
    }

    public final RelativeLayout createAdContainer() {
        this.adContainer = new RelativeLayout(this.getContext()) {
        };
        // 0 is a transparent color, -1 is MATCH_PARENT and 17 is Gravity.CENTER.
        this.adContainer.setBackgroundColor(0);
        final RelativeLayout.LayoutParams rlpInner = new RelativeLayout.LayoutParams(-1, -1);
        this.adContainer.setGravity(17);
        this.adContainer.setLayoutParams(rlpInner);
        return this.adContainer;
    }

    public final synchronized void performAdClick(final AdItem adItem) {
        if (this.campaign == null) {
            return;
        }
        // The id is made for the ad at currentAdIndex, while the handler gets the clicked item;
        // the handler object is not kept.
        final AdItem ad = this.ads.get(this.currentAdIndex);
        final String adId = this.createAdId(ad);
        new AdActionHandler(this.getContext(), adItem, this.journeyActivity, this.campaign.getSource(), adId);
    }

    public final void createNonTimedEvent() {
        BKUtilLogger.showInfoLog("bk_test", "Ads createNonTimedEvent: mPrevAdIndex: " + this.previousAdIndex + "  mCurrentAdIndex: " + this.currentAdIndex);
        final String adImpressionId = this.createAdId(this.ads.get(this.currentAdIndex));
        final HashMap<String, Object> props = this.buildAdParams(this.currentAdIndex, adImpressionId);
        this.createAdDisplayedEvent(props, false);
    }

    public final BKUIViewPager createViewPager() {
        // clickListener is wired into the adapter, so a tap on any page reaches performAdClick.
        final BannerPagerAdapter adapter = new BannerPagerAdapter(this.getContext(), this.campaign, this.clickListener);
        final RelativeLayout.LayoutParams rlLayoutParams = new RelativeLayout.LayoutParams(-1, -1);
        (this.viewPager = new BKUIViewPager(this.getContext(), false, false)).setAdapter(adapter);
        this.viewPager.setOffscreenPageLimit(1);
        // Paging is disabled so only the timer moves pages.
        this.viewPager.setPagingEnabled(false);
        // The start item is set before the listener is added, so it records no event;
        // startRotation records the first one itself.
        this.viewPager.setCurrentItem(this.currentAdIndex, false);
        this.viewPager.bringToFront();
        this.viewPager.setVisibility(View.VISIBLE);
        this.viewPager.setLayoutParams(rlLayoutParams);
        this.viewPager.addOnPageChangeListener(this.pageChangeListener);
        return this.viewPager;
    }

    public final void showAds() {
        this.adContainer.addView(this.createViewPager());
        if (this.adCallback != null) {
            this.adCallback.getBannerView(this, this.placement);
        }
        else if (QuadaVan.getBKInstance().getQuadaVanCallback() != null) {
            QuadaVan.getBKInstance().getQuadaVanCallback().getBannerView(this, this.placement);
        }
        this.registerAd();
        // A single ad still gets a timer; only a debug line marks the case.
        if (this.ads.size() == 1) {
            BKUtilLogger.showDebugLog("bk_test", "Ads ads size:" + this.ads.size());
        }
        BKUtilLogger.showInfoLog("bk_test", "Ads startAdRotation : initAds");
        this.startRotation();
    }

    // The current index itself is updated by the page change listener
    public final void moveToNextAd() {
        this.previousAdIndex = this.currentAdIndex;
        int nextAdIndex;
        // Wraps after the last ad: with three ads, index 2 goes to 0 and index 0 goes to 1.
        if (this.currentAdIndex == this.ads.size() - 1) {
            nextAdIndex = 0;
        }
        else {
            nextAdIndex = this.currentAdIndex + 1;
        }
        this.viewPager.setCurrentItem(nextAdIndex, false);
    }

    public void startRotation() {
        // The first displayed event and the first timer both use ad 0, the pager's start item; a
        // refresh interval of 10 gives 10000 ms.
        this.createNonTimedEvent();
        this.rotationTimer = this.startAdTimer(this.ads.get(0).getRefreshInterval() * 1000);
    }

    public void stopRotation() {
        BKUtilLogger.showInfoLog("bk_test", "Ads Stopping ad with AdUnitId: " + this.campaign.source);
        // rotationTimer must be set, so this can only follow startRotation; the view then removes
        // itself from its parent if it has one.
        this.rotationTimer.cancel();
        if (this.getParent() != null) {
            ((ViewGroup)this.getParent()).removeView(this);
        }
    }

    public final BKBannerClickListener clickListener = new BKBannerClickListener() {
        @Override
        public void onBannerClicked(final AdItem adInfo) {
            BKBannerPagerView.this.performAdClick(adInfo);

        }
    };

    public final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override

        public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
        }

        @Override
        public void onPageScrollStateChanged(final int state) {
        }

        @Override
        public void onPageSelected(final int position) {
            // The index is updated before the event is built, so the event and the next timer in
            // onFinish both refer to the newly shown ad.
            BKBannerPagerView.this.currentAdIndex = position;
            BKBannerPagerView.this.createNonTimedEvent();
        }
    };
}

/*
 * Exercises the custom-ad cache against a signed-in SDK. A BKBannerPagerView for
 * ACTIVITY_CUSTOM_AD is loaded once for the offers placement. getActivity for the same type and
 * placement must then hand back that same pager through the host callback. stopAds for custom ads
 * must remove the pager from BKCoreManager.bannerPagers and from AdBannerManager's view lookup,
 * and the pager must no longer rotate. The class starts the test server itself and restarts the
 * SDK singletons after each test, but it never resets the server.
 */
package com.quadavan.activity.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.miterix.UpshotApplication;
import com.quadavan.BKCoreManager;
import com.quadavan.QuadaVan;
import com.quadavan.SdkProcess;
import com.quadavan.activity.ads.pojos.AdData;
import com.quadavan.activity.ads.pojos.AdItem;
import com.quadavan.activity.ads.pojos.AdSet;
import com.quadavan.activitymanager.ActivityData;
import com.quadavan.activitymanager.BKActivityTypes;
import com.quadavan.callback.BKBannerAdCallback;
import com.quadavan.stub.QuadaVanStubServer;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A custom ad shown once is handed again from the SDK's cache when the app asks for its placement; stopAds for custom ads takes it down and stops its rotation. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = UpshotApplication.class)
public class CustomAdsTest {

    @BeforeClass
    public static void server() throws Exception {
        QuadaVanStubServer.start(QuadaVanStubServer.DEFAULT_PORT);
    }

    @After
    public void endProcess() throws Exception {
        SdkProcess.restart();
    }

    @Test
    public void placementIsServedFromCacheUntilStopped() throws Exception {
        QuadaVan sdk = QuadaVan.getBKInstance();
        // Idles the main looper until the SDK reports that it is authenticated, so that
        // getActivity and stopAds run against a started SDK.
        SdkProcess.awaitSignIn();
        AdSet set = new AdSet();
        set.setAds(new ArrayList<>());
        set.setTags(new ArrayList<>(java.util.Collections.singletonList("offers")));
        for (String id : new String[]{"c1", "c2"}) {
            AdItem ad = new AdItem();
            ad.setAdId(id);
            ad.setRefreshInterval(2);
            ad.setAdType(AdActionType.AD_ACTION_WEB);
            ad.setItemType(AdItemType.MEDIA_TYPE_IMAGE);
            set.getAds().add(ad);
        }
        AdData campaign = new AdData();
        campaign.setSource("unit-c");
        campaign.setAdSet(set);
        ActivityData activity = new ActivityData();
        activity.setActivityType(BKActivityTypes.ACTIVITY_CUSTOM_AD);
        activity.setAdsPojo(campaign);
        View[] shown = new View[1];
        BKBannerAdCallback host = new BKBannerAdCallback() {
            public void getBannerView(View bannerView, String placement) {
                shown[0] = bannerView;
            }

            public void onErrorOccurred(int errorCode) {
            }
        };
        BKBannerPagerView banner = new BKBannerPagerView(RuntimeEnvironment.getApplication(), activity);
        banner.loadAds(host, "offers");
        // Cleared so that the assertSame below can only pass if getActivity itself delivered the
        // view, rather than the earlier loadAds call.
        shown[0] = null;
        sdk.getActivity(RuntimeEnvironment.getApplication(), BKActivityTypes.ACTIVITY_CUSTOM_AD, "offers", host);
        assertSame(banner, shown[0]);

        // Called with a null first argument and the custom-ad type. The two assertions then check
        // that the offers pager is gone from both the registry and the view lookup.
        sdk.stopAds(null, BKActivityTypes.ACTIVITY_CUSTOM_AD);
        assertFalse(BKCoreManager.getInstance().bannerPagers.containsKey(AdBannerManager.buildBannerKey(BKActivityTypes.ACTIVITY_CUSTOM_AD, "offers")));
        assertEquals(0, AdBannerManager.findBannerViews(BKActivityTypes.ACTIVITY_CUSTOM_AD, "offers").size());
        // A live pager would move to page 1 after one two-second interval, as BannerAdRotationTest
        // shows; staying on page 0 proves the rotation was stopped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertEquals(0, banner.viewPager.getCurrentItem());
    }
}

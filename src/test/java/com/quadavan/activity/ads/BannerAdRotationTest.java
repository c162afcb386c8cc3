/*
 * Builds a two-ad banner campaign in memory and calls BKBannerPagerView.loadAds without any
 * server. The callback must receive the pager itself together with the requested placement. The
 * pager must also be registered in BKCoreManager.bannerPagers under the key built from the
 * activity type and the tag. Advancing the main looper past the first ad's interval must move the
 * ViewPager from page 0 to page 1.
 */
package com.quadavan.activity.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import com.quadavan.BKCoreManager;
import com.quadavan.activity.ads.pojos.AdData;
import com.quadavan.activity.ads.pojos.AdItem;
import com.quadavan.activity.ads.pojos.AdSet;
import com.quadavan.activitymanager.ActivityData;
import com.quadavan.activitymanager.BKActivityTypes;
import com.quadavan.callback.BKBannerAdCallback;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A banner campaign is handed to the host for its placement, registered, and rotates to the next ad when the first one's time is up. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class BannerAdRotationTest {

    @Test
    public void bannerGoesToTheHostAndRotates() {
        AdSet set = new AdSet();
        set.ads = new ArrayList<>();
        set.tags = new ArrayList<>();
        set.tags.add("home");
        for (String id : new String[]{"ad1", "ad2"}) {
            AdItem ad = new AdItem();
            ad.setAdId(id);
            ad.setFileName(id + ".png");
            // The test later idles 2100 ms against this interval of 2, which is one two-second
            // interval plus a 100 ms margin, so exactly one advance is expected.
            ad.setRefreshInterval(2);
            ad.setAdType(AdActionType.AD_ACTION_WEB);
            ad.setItemType(AdItemType.MEDIA_TYPE_IMAGE);
            set.ads.add(ad);
        }
        AdData campaign = new AdData();
        campaign.setSource("unit-1");
        campaign.setAdSet(set);
        ActivityData activity = new ActivityData();
        activity.setActivityType(BKActivityTypes.ACTIVITY_BANNER_AD);
        activity.setAdsPojo(campaign);

        View[] shown = new View[1];
        String[] label = new String[1];
        BKBannerPagerView banner = new BKBannerPagerView(RuntimeEnvironment.getApplication(), activity);
        banner.loadAds(new BKBannerAdCallback() {
            public void getBannerView(View bannerView, String placement) {
                shown[0] = bannerView;
                label[0] = placement;
            }

            public void onErrorOccurred(int errorCode) {
            }
        }, "home");
        assertSame(banner, shown[0]);
        assertEquals("home", label[0]);
        // The key is recomputed with AdBannerManager.buildBannerKey, so a lookup by type and
        // placement must return this exact pager instance.
        assertSame(banner, BKCoreManager.getInstance().bannerPagers.get(AdBannerManager.buildBannerKey(BKActivityTypes.ACTIVITY_BANNER_AD, "home")));
        assertEquals(0, banner.viewPager.getCurrentItem());
        // idleFor moves Robolectric's main-looper clock forward and runs the delayed rotation task
        // that falls within that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertEquals(1, banner.viewPager.getCurrentItem());
    }
}

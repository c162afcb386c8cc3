/*
 * Drives BKInterstitialAdActivity through Robolectric with a one-ad full-screen campaign. Before
 * each test, the ad's image and its ads.txt bookkeeping file are written under the app's files
 * dir. show() builds the ActivityData and the launch intent by hand. Each test then taps the image
 * or the close button and checks that the screen finishes and that ads.txt now marks the ad with
 * isTaken 1. The click test also follows BKAdsWebActivity to the ad's clickUrl and polls the
 * server's events for the campaign source.
 */
package com.quadavan.activity.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.miterix.UpshotApplication;
import com.quadavan.QuadaVan;
import com.quadavan.R;
import com.quadavan.SdkProcess;
import com.quadavan.SdkTestBase;
import com.quadavan.activity.ads.pojos.AdData;
import com.quadavan.activity.ads.pojos.AdItem;
import com.quadavan.activity.ads.pojos.AdSet;
import com.quadavan.activitymanager.ActivityData;
import com.quadavan.activitymanager.BKActivityTypes;
import com.quadavan.stub.QuadaVanStubServer;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The full-screen ad shows a free, downloaded ad; a click opens the ad's landing page (BKAdsWebActivity), close skips; either way the ad is marked taken in ads.txt; its events reach the server. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = UpshotApplication.class)
public class FullScreenAdTest extends SdkTestBase {
    /**
     * A per-test ad folder under getFilesDir, given to the ad set as its base dir and read back by
     * adsFile().
     */
    private File dir;

    @Before
    public void started() throws Exception {
        SdkProcess.awaitSignIn();
        dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "ad-campaign");
        dir.mkdirs();
        // Only the presence of ad1.png matters to these tests; its bytes are empty.
        Files.write(new File(dir, "ad1.png").toPath(), new byte[0]);
        // ads.txt starts with the ad untaken (isTaken 0), so finding isTaken 1 afterwards shows
        // that the screen itself rewrote the file.
        Files.write(new File(dir, "ads.txt").toPath(), "{\"ads\":[{\"id\":\"ad1\",\"isTaken\":0}]}".getBytes(StandardCharsets.UTF_8));
    }

    private BKInterstitialAdActivity show() {
        AdItem ad = new AdItem();
        ad.setAdId("ad1");
        ad.setFileName("ad1.png");
        ad.setVisible(true);
        ad.setClickUrl("http://127.0.0.1:9/landing.html");
        ad.setAdType(AdActionType.AD_ACTION_WEB);
        ad.setItemType(AdItemType.MEDIA_TYPE_IMAGE);
        AdSet set = new AdSet();
        set.setAds(new ArrayList<>(java.util.Collections.singletonList(ad)));
        set.setBaseDir(dir.getPath());
        AdData campaign = new AdData();
        campaign.setSource("unit-9");
        campaign.setAdSet(set);
        ActivityData data = new ActivityData();
        data.setActivityType(BKActivityTypes.ACTIVITY_FULLSCREEN_AD);
        data.setAdsPojo(campaign);
        Bundle bundle = new Bundle();
        bundle.putInt("ActivityType", BKActivityTypes.ACTIVITY_FULLSCREEN_AD.getValue());
        bundle.putSerializable("activity", data);
        // The extras sit under "bundle", using the same ActivityType and activity keys that
        // SdkProcess.activityBundle writes. setup() takes the activity through create and resume,
        // so its views exist on return.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BKInterstitialAdActivity.class).putExtra("bundle", bundle);
        return Robolectric.buildActivity(BKInterstitialAdActivity.class, intent).setup().get();
    }

    private String adsFile() throws Exception {
        return new String(Files.readAllBytes(new File(dir, "ads.txt").toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void clickOpensTheLandingPage() throws Exception {
        BKInterstitialAdActivity screen = show();
        screen.findViewById(R.id.FULL_SCREEN_IMAGE_ID).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(BKAdsWebActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(screen.isFinishing());
        assertTrue(adsFile().contains("\"isTaken\":1"));
        BKAdsWebActivity page = Robolectric.buildActivity(BKAdsWebActivity.class, next).setup().get();
        assertEquals("http://127.0.0.1:9/landing.html", shadowOf(page.webView).getLastLoadedUrl());
        // dispatchNow sends the queued events. The loop then idles the main looper in 50 ms steps,
        // at most 400 times, until an event naming the campaign source unit-9 arrives.
        QuadaVan.getBKInstance().dispatchNow(RuntimeEnvironment.getApplication(), true, null);
        for (int i = 0; i < 400 && !QuadaVanStubServer.events.toString().contains("unit-9"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(QuadaVanStubServer.events.toString().contains("unit-9"));
    }

    @Test
    public void closeSkipsTheAd() throws Exception {
        BKInterstitialAdActivity screen = show();
        screen.closeButton.performClick();
        assertTrue(screen.isFinishing());
        assertTrue(adsFile().contains("\"isTaken\":1"));
    }

    @Test
    public void closeWithTheAdsFileGoneStillSkips() throws Exception {
        BKInterstitialAdActivity screen = show();
        // Deleting ads.txt while the screen is up checks that closing still finishes the screen
        // even though the bookkeeping file is gone.
        assertTrue(new File(dir, "ads.txt").delete());
        screen.closeButton.performClick();
        assertTrue(screen.isFinishing());
    }
}

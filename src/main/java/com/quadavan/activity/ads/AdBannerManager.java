/*
 * Manages the banner and custom ad state held in BKCoreManager: the bannerPagers map, keyed by
 * buildBannerKey strings, and the activityItems list of BannerSettings. pickBannerView filters
 * activityItems through findBannerViews and returns the pager view of one match chosen at random.
 * The removal methods act on both collections together and stop a pager's rotation before dropping
 * it. removeBannerAds and removeCustomAds tell map entries apart by the "Banner_" or "Custom_" key
 * prefix, and list entries by activity type.
 */
package com.quadavan.activity.ads;

import android.view.View;

import com.quadavan.BKCoreManager;
import com.quadavan.activity.ads.pojos.BannerSettings;
import com.quadavan.activity.opinionpoll.charting.ChartMath;
import com.quadavan.activitymanager.BKActivityTypes;
import com.quadavan.callback.BKBannerAdCallback;
import com.quadavan.utils.BKUtilLogger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public class AdBannerManager
{

	public static BKBannerPagerView pickBannerView(BKActivityTypes activityType, String adUnitId, BKBannerAdCallback callback)
	{
		// Returns null when no settings are loaded, and also when none match the type and ad unit.
		if (BKCoreManager.getInstance().activityItems.size() == 0)
		{
			return null;
		}
		ArrayList<BannerSettings> adsPager = findBannerViews(activityType, adUnitId);
		if (adsPager.size() == 0)
		{
			return null;
		}
		// Picks one matching entry using ChartMath.randomInt with bounds 0 and the match count.
		int randomIndex = ChartMath.randomInt(0, adsPager.size());
		BKBannerPagerView bkBannerPagerView = adsPager.get(randomIndex).getPagerView();

		return bkBannerPagerView;
	}

	public static String buildBannerKey(BKActivityTypes activityType, String adUnitId)
	{
		// Only the two ad types get a key; any other type is logged and gets an empty string.
		// Example: ACTIVITY_CUSTOM_AD with unit "home" gives "Custom_home", and the prefix is what
		// the remove methods later test for.
		if (activityType != BKActivityTypes.ACTIVITY_BANNER_AD && activityType != BKActivityTypes.ACTIVITY_CUSTOM_AD)
		{
			BKUtilLogger.showDebugLog("bk_test","Invalid activity type, should be ACTIVITY_BANNER_AD or ACTIVITY_BANNER_AD.");
			return "";
		}
		return (activityType == BKActivityTypes.ACTIVITY_BANNER_AD ? "Banner_" : "Custom_") + adUnitId;
	}

	public static void clearAllBanners()
	{
		Iterator<BKBannerPagerView> it = BKCoreManager.getInstance().bannerPagers.values().iterator();
		while (it.hasNext())
		{
			BKBannerPagerView pagerView = it.next();
			// Rotation is stopped on every pager before both collections are emptied, so no
			// tracked pager keeps rotating after it is forgotten.
			pagerView.stopRotation();
		}
		BKCoreManager.getInstance().bannerPagers.clear();
		BKCoreManager.getInstance().activityItems.clear();
	}

	public static void removeBannerView(View pagerView)
	{
		String removeKey = null;
		for (Map.Entry<String, BKBannerPagerView> entry : BKCoreManager.getInstance().bannerPagers.entrySet())
		{
			BKBannerPagerView value = entry.getValue();
			// Matches by reference. If several entries hold the same view, the key found last is
			// the only one removed.
			if (value == pagerView)
			{
				removeKey = entry.getKey();
			}
		}

		if (removeKey != null)
		{
			BKCoreManager.getInstance().bannerPagers.get(removeKey).stopRotation();
			BKCoreManager.getInstance().bannerPagers.remove(removeKey);
		}

		BannerSettings removeSettings = null;
		for (BannerSettings bannerSettings : BKCoreManager.getInstance().activityItems)
		{
			// Uses the same reference match for the settings list, and again only the last
			// matching entry is removed.
			if (bannerSettings.getPagerView() == pagerView)
			{
				removeSettings = bannerSettings;
			}
		}
		if (removeSettings != null)
		{
			BKCoreManager.getInstance().activityItems.remove(removeSettings);
		}
	}

	public static ArrayList<BannerSettings> findBannerViews(BKActivityTypes activityType, String adUnitId)
	{
		ArrayList<BannerSettings> bannerSettings = new ArrayList<>();
		for (BannerSettings newSettings : BKCoreManager.getInstance().activityItems)
		{
			ArrayList<String> imageNames = newSettings.getImageNames();

			// A setting matches when its type equals activityType and its image name list contains
			// adUnitId. The result is a new list, which is empty when nothing matches.
			if (newSettings.getActivityType() == activityType && (imageNames.contains(adUnitId)))
			{
				bannerSettings.add(newSettings);
			}
		}
		return bannerSettings;
	}

	public static void removeBannerAds()
	{
		Iterator<Map.Entry<String, BKBannerPagerView>> it = BKCoreManager.getInstance().bannerPagers.entrySet().iterator();
		while (it.hasNext())
		{
			Map.Entry<String, BKBannerPagerView> next = it.next();
			if (next.getKey().startsWith("Banner_"))
			{
				next.getValue().stopRotation();
				// Removing through the iterator lets entries be dropped while the map is being
				// walked without a ConcurrentModificationException.
				it.remove();
			}
		}

		Iterator<BannerSettings> overlayIterator = BKCoreManager.getInstance().activityItems.iterator();
		while (overlayIterator.hasNext())
		{
			BannerSettings next = overlayIterator.next();
			// The list holds no keys, so settings are filtered by activity type instead of by
			// prefix.
			if (next.getActivityType() == BKActivityTypes.ACTIVITY_BANNER_AD)
			{
				overlayIterator.remove();
			}
		}
	}

	public static void removeCustomAds()
	{
		Iterator<Map.Entry<String, BKBannerPagerView>> it = BKCoreManager.getInstance().bannerPagers.entrySet().iterator();
		while (it.hasNext())
		{
			Map.Entry<String, BKBannerPagerView> next = it.next();
			if (next.getKey().startsWith("Custom_"))
			{
				next.getValue().stopRotation();
				it.remove();
			}
		}

		Iterator<BannerSettings> overlayIterator = BKCoreManager.getInstance().activityItems.iterator();
		while (overlayIterator.hasNext())
		{
			BannerSettings next = overlayIterator.next();
			if (next.getActivityType() == BKActivityTypes.ACTIVITY_CUSTOM_AD)
			{
				overlayIterator.remove();
			}
		}
	}

}

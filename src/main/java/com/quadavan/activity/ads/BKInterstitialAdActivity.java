/*
 * Shows one full-screen interstitial ad from a campaign and records how the user leaves it.
 * onCreate reads the ActivityData from the launching intent, picks an ad index, builds the layout,
 * and calls startAdDisplay, which logs a display event and keeps its id in eventId. Skipping
 * through the close button and clicking the ad both close that event, mark the ad as taken in the
 * campaign's ads.txt JSON file, and end in finishAfterSkip. When every entry in that file is
 * taken, the activity records are updated and the flags are reset to 0, so a new cycle can begin.
 */
package com.quadavan.activity.ads;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.quadavan.BKAbsActivity;
import com.quadavan.BKBaseActivity;
import com.quadavan.BKCoreManager;
import com.quadavan.BKProperties;
import com.quadavan.BKUIPrefComponents;
import com.quadavan.QuadaVan;
import com.quadavan.R;
import com.quadavan.activity.ads.bkadlisteners.BKInterstitialAdListener;
import com.quadavan.activity.ads.pojos.AdData;
import com.quadavan.activity.ads.pojos.AdItem;
import com.quadavan.activity.ads.views.BKInterstitialAdView;
import com.quadavan.activitymanager.ActivityData;
import com.quadavan.activitymanager.ActivityStore;
import com.quadavan.activitymanager.BKActivityTypes;
import com.quadavan.utils.FileUtils;
import com.quadavan.core.util.JsonUtils;
import com.quadavan.utils.BKUtilLogger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BKInterstitialAdActivity extends BKAbsActivity implements View.OnClickListener
{
	public AdEventRecorder adEventRecorder = null;
	public AdData campaign;
	public ArrayList<AdItem> ads;
	/**
	 * Index into ads of the ad on screen. It stays -1 until pickRandomAdIndex finds an untaken ad,
	 * and the click, skip and event methods all read it.
	 */
	public int adIndex = -1;
	/**
	 * impressionId is null when the ad set disables impression ids. eventId is the display event
	 * that is later closed on skip or click.
	 */
	public String impressionId, eventId;
	public ImageButton closeButton;
	/**
	 * Routes taps on the ad view to handleAdClick.
	 */
	public final BKInterstitialAdListener adListener = new BKInterstitialAdListener()
	{
		@Override
		public void onAdClicked()
		{
			handleAdClick();
		}
	};

	public final void onDisplayTimeout()
	{
	}

	/**
	 * Back presses are ignored because super is not called, so the ad can be left only through the
	 * close button or an ad click.
	 */
	@Override
	public void onBackPressed()
	{
	}

	@Override
	public void onClick(View clicked)
	{
		// Only the close button registers this listener, so every click takes the default branch.
		switch (clicked.getId())
		{
			default:
				BKBaseActivity.activitySkipped = true;
				adEventRecorder.closeEvent(eventId);
				// The ad is marked taken before finishAfterSkip reads the file, so the count of
				// taken ads includes this one.
				markAdTaken();
				HashMap<String, Object> eventParams = buildAdEventParams(impressionId);
				adEventRecorder.recordEvent(BKProperties.BKEventSubType.BK_SEVENT_ACTIVITY_SKIPPED.getValue(), eventParams, false);
				finishAfterSkip();
				break;
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		adEventRecorder = new AdEventRecorder();
		// The ActivityData arrives serialized under "activity" inside a "bundle" extra. If it is
		// missing, the activity finishes with error -3.
		Bundle extras = getIntent().getBundleExtra("bundle");
		activityManager = (ActivityData) extras.getSerializable("activity");
		if (activityManager == null)
		{
			finishWithError();
			return;
		}
		campaign = activityManager.getAdsPojo();
		String tag = getIntent().getStringExtra("actTag");
		ads = campaign.getAdSet().getAds();

		if (ads.size() == 0)
		{
			finishWithError();
			return;
		}
		else
		{
			adIndex = pickRandomAdIndex();
			if (adIndex != -1)
			{
				setContentView(buildLayout());
			}
			else
			{
				// With no untaken ad the activity closes without the error callback that the other
				// failures send.
				BKUtilLogger.showErrorLog("bk_test","Ads resources download in progress.");
				BKCoreManager.getInstance().pendingMessages.clear();
				finish();
				return;
			}
		}
		if (BKCoreManager.getInstance().activityCallback != null)
		{
			BKCoreManager.getInstance().activityCallback.onActivityCreated(activityManager.getActivityType());
		}
		else if (QuadaVan.getBKInstance().getQuadaVanCallback() != null)
		{
			QuadaVan.getBKInstance().getQuadaVanCallback().onActivityCreated(activityManager.getActivityType());

		}
		// Must follow setContentView(buildLayout()), since startAdDisplay sets the visibility of
		// the closeButton created there.
		startAdDisplay();
		// Dims the content behind the window to 75 percent. This takes effect together with
		// FLAG_DIM_BEHIND.
		getWindow().getAttributes().dimAmount = 0.75f;
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
	}

	public final RelativeLayout buildLayout()
	{
		RelativeLayout mainLayout = new RelativeLayout(this);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		mainLayout.setLayoutParams(params);
		closeButton = new ImageButton(this);
		closeButton.setOnClickListener(this);
		RelativeLayout.LayoutParams closeParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		closeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		// These margins are in pixels, not dp.
		closeParams.setMargins(10, 10, 10, 10);
		closeButton.setBackgroundResource(R.drawable.close_button);
		closeButton.setLayoutParams(closeParams);
		if(BKCoreManager.getInstance().uiPreferences!=null)
			BKCoreManager.getInstance().uiPreferences.setPreferencesForImageButton(closeButton, BKActivityTypes.ACTIVITY_FULLSCREEN_AD, BKUIPrefComponents.BKActivityImageButtonTypes.BKACTIVITY_SKIP_BUTTON);
		else
			BKUtilLogger.showErrorLog("bk_test", "can't apply UI customisation for close button in interstitial ads");
		AdItem currentAd = campaign.getAdSet().getAds().get(adIndex);
		BKInterstitialAdView webView = new BKInterstitialAdView(this, currentAd, campaign, adListener);
		params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		params.addRule(RelativeLayout.CENTER_IN_PARENT);
		webView.setLayoutParams(params);
		// The ad view is added before the close button so the button is drawn on top of it.
		mainLayout.addView(webView, params);
		mainLayout.addView(closeButton, closeParams);

		return mainLayout;
	}

	public final File getAdsFile()
	{
		String fileName = (campaign.getAdSet().getBaseDir() + File.separator + "ads.txt");
		BKUtilLogger.showDebugLog("bk_test","Ads filename:" + fileName);
		return new File(fileName);
	}

	public final JSONObject readAdsJson()
	{
		File file = getAdsFile();
		String adContent = null;
		JSONObject adJsonObject = null;
		// Returns null when the file is missing, is empty, or does not parse into a non-empty
		// object, and callers must handle that.
		if (file.exists())
		{
			try
			{
				adContent = FileUtils.readStream(new FileInputStream(file));
				if (TextUtils.isEmpty(adContent) == false)
				{
					adJsonObject = JsonUtils.parseObject(adContent);
					if (adJsonObject != null && adJsonObject.toString().equals("") == false)
						return adJsonObject;
				}
				BKUtilLogger.showErrorLog("bk_test","ads file content is empty, can not update");
			}
			catch (FileNotFoundException e)
			{
				BKUtilLogger.showErrorLog("bk_test","ads File doesn't exists to update");
			}
		}

		return null;
	}

	public final void resetTakenFlags()
	{
		File file = getAdsFile();

		JSONObject adJsonObject = readAdsJson();

		try
		{
			JSONArray adJsonArray = adJsonObject.getJSONArray("ads");
			for (int i = 0; i < adJsonArray.length(); i++)
			{
				JSONObject jsonObject = adJsonArray.getJSONObject(i);
				// Every entry is set back to 0, and then the whole object is written over the
				// file.
				jsonObject.put("isTaken", 0);
			}
			FileOutputStream fop = new FileOutputStream(file);
			FileUtils.writeString(fop, adJsonObject.toString());
			BKUtilLogger.showErrorLog("bk_test","Ads File isTaken reset successfully " + adJsonObject.toString());
		}
		catch (JSONException | FileNotFoundException e1)
		{
			e1.printStackTrace();
		}
	}

	// Picks a random ad that has not been taken yet, or -1 if there is none.
	public final int pickRandomAdIndex()
	{
		if (ads == null || ads.size() == 0)
		{
			return -1;
		}
		else
		{
			boolean repeatedAds = false;
			for (AdItem adItem : ads)
			{

				// Here getDuration serves as the taken flag: 0 means available and 1 means taken.
				// If no entry is 0, the method returns -1 before any draw.
				if (adItem.getDuration() == 0)
				{
					repeatedAds = true;
				}

			}
			if (!repeatedAds)
			{
				return -1;
			}
			Random random = new SecureRandom();
			Set set = new HashSet();
			while (true)
			{
				// Draws until an untaken ad comes up, collecting the taken indices in set.
				// Example: with flags [1,0,1], drawing 2 adds it to set, and a later draw of 1
				// returns 1.
				int randomIndex = random.nextInt(ads.size());
				boolean isTaken = ads.get(randomIndex).getDuration() == 1;
				if (isTaken)
					set.add(randomIndex);
				if (!isTaken)
				{

					BKUtilLogger.showErrorLog("bk_test","Ads File Random: " + ads.get(randomIndex).getClickUrl());

					return randomIndex;
				}
				if (set.size() == ads.size())
				{
					return -1;
				}
			}
		}
	}

	/**
	 * Sends error code -3 to the activity callback if one is set, otherwise to the QuadaVan
	 * callback, then drops pending messages.
	 */
	public final void finishWithError()
	{
		if (BKCoreManager.getInstance().activityCallback != null)
		{
			BKCoreManager.getInstance().activityCallback.onActivityError(-3);
		}
		else
		{
			if (QuadaVan.getBKInstance().getQuadaVanCallback() != null)
			{
				QuadaVan.getBKInstance().getQuadaVanCallback().onActivityError(-3);
			}
		}
		BKCoreManager.getInstance().pendingMessages.clear();
		finish();
	}


	public final void updateRepeatCount()
	{
		// When the store reports a status change, a responded event is recorded and all taken
		// flags are reset.
		new ActivityStore(this).processActivityRecords(activityManager.getActivityId(), activityManager.getCampaignId(),false,
				new ActivityStore.ActivityStatusListener()
				{
					@Override
					public void onStatusChanged(String activityId, String campaignId)
					{
						BKUtilLogger.showErrorLog("bk_test","ads updated repeatCount activity info::: actId: "+activityId+"   campId: "+campaignId);
						HashMap<String, Object> eventParams=buildCampaignParams();
						adEventRecorder.recordEvent(BKProperties.BKEventSubType.BK_SEVENT_ACTIVITY_RESPONDED.getValue(), eventParams, false);
						resetTakenFlags();
					}
				});
	}

	public final HashMap<String, Object> buildCampaignParams()
	{
		HashMap<String,Object> eventParams=new HashMap<>();
		eventParams.put("campaignId",activityManager.getCampaignId());
		eventParams.put("activityId",activityManager.getActivityId());
		// msgId carries the activity name and jeId carries the title, the same as in
		// buildAdEventParams.
		eventParams.put("msgId",activityManager.getActivityName());
		eventParams.put("jeId",activityManager.getTitle());
		eventParams.put("activityId",activityManager.getActivityId());
		eventParams.put("activityType",BKActivityTypes.ACTIVITY_FULLSCREEN_AD.getValue());
		eventParams.put("adUnitId",campaign.getSource());
		eventParams.put("allUsers",activityManager.getPriority());
		return  eventParams;
	}

	public final void finishAfterSkip()
	{
		JSONObject adJsonObject=readAdsJson();
		if(adJsonObject!=null && adJsonObject.toString().equals("")==false)
		{
			try
			{
				JSONArray advGuideAry=adJsonObject.getJSONArray("ads");
				int takenAdsCount=0;
				for (int i = 0; i < advGuideAry.length(); i++)
				{
					JSONObject advGuideObj = advGuideAry.getJSONObject(i);
					if (advGuideObj.getInt("isTaken") == 1)
					{
						takenAdsCount++;
					}
				}
				// When all entries are taken, updateRepeatCount runs. An empty array counts as all
				// taken, since 0 equals 0. Example: three entries with isTaken 1, 1, 1 give
				// takenAdsCount 3, so the records are updated.
				if (advGuideAry.length() == takenAdsCount)
				{
					updateRepeatCount();
				}
			}
			catch (Exception ex)
			{
				ex.printStackTrace();
			}
		}

		// Runs even when the file could not be read or parsed, so the pending message queue is
		// emptied and the activity closes on this path too.
		BKCoreManager.getInstance().pendingMessages.clear();
		finish();
	}

	public final void markAdTaken()
	{
		String takenAdId = ads.get(adIndex).getAdId();
		File file = getAdsFile();
		JSONObject adJsonObject = readAdsJson();
		if (adJsonObject == null)
		{
			return;
		}
		try
		{

			JSONArray adJsonArray = adJsonObject.getJSONArray("ads");
			for (int i = 0; i < adJsonArray.length(); i++)
			{
				JSONObject jsonObject = adJsonArray.getJSONObject(i);
				// Each entry whose id equals the shown ad's id gets flagged, and the rest keep
				// their flags. The file is rewritten only after a successful read.
				if (takenAdId.equals(jsonObject.getString("id")))
				{
					jsonObject.put("isTaken", 1);
				}
			}
			FileOutputStream fop = new FileOutputStream(file);
			FileUtils.writeString(fop, adJsonObject.toString());
			BKUtilLogger.showErrorLog("bk_test","Ads File isTaken updated successfully " + adJsonObject.toString());
		}
		catch (JSONException | FileNotFoundException e1)
		{
			e1.printStackTrace();
		}

	}

	@Override
	public void onStop()
	{
		super.onStop();
		BKCoreManager.getInstance().isPushEnabled = false;
	}

	public final String generateImpressionId(AdItem currentAd)
	{
		String impressionId = null;
		// Creates a random UUID only when the ad set enables impression ids. Otherwise it returns
		// null, which is then sent as impressionId in events.
		if (campaign.getAdSet().isImpressionIdEnabled())
		{
			impressionId = UUID.randomUUID().toString();
		}

		return impressionId;
	}

	public final HashMap<String, Object> buildAdEventParams(String impressionId)
	{
		AdItem advInfo = ads.get(adIndex);
		HashMap<String, Object> eventParams = new HashMap<>();
		eventParams.put("campaignId", activityManager.getCampaignId());
		eventParams.put("msgId", activityManager.getActivityName());
		eventParams.put("jeId", activityManager.getTitle());
		eventParams.put("activityId", campaign.getAdSet().getCampaignId());
		eventParams.put("activityType", BKActivityTypes.ACTIVITY_FULLSCREEN_AD.getValue());
		eventParams.put("adUnitId", campaign.getSource());
		eventParams.put("adId", advInfo.getAdId());
		eventParams.put("adType", advInfo.getPosition());
		eventParams.put("reT", advInfo.getAdType().getValue());
		eventParams.put("reAc", advInfo.getClickUrl());
		eventParams.put("impressionId", impressionId);
		eventParams.put("mediaType", advInfo.getItemType().getValue());
		eventParams.put("allUsers", activityManager.getPriority());
		// allowSkip mirrors the ad's visibility flag, and startAdDisplay reads it back to show or
		// hide the close button.
		eventParams.put("allowSkip", advInfo.isVisible());
		return eventParams;
	}

	public final void handleAdClick()
	{
		AdItem advInfo = ads.get(adIndex);
		// Closes the display event first, as the skip path does. It then marks the ad taken before
		// finishAfterSkip checks the file.
		adEventRecorder.closeEvent(eventId);
		markAdTaken();
		// The constructor performs the ad's action at once, so the instance does not need to be
		// kept.
		new AdActionHandler(this, advInfo, activityManager, campaign.getSource(), impressionId);
		finishAfterSkip();
	}

	public final void startAdDisplay()
	{
		impressionId = generateImpressionId(ads.get(adIndex));
		HashMap<String, Object> eventParams = buildAdEventParams(impressionId);
		// Passing true marks this as a display event. Its id is stored so a skip or a click can
		// close it later.
		eventId = adEventRecorder.recordEvent(BKProperties.BKEventSubType.BK_SEVENT_ACTIVITY_AD_DISPLAYED.getValue(), eventParams, true);
		// Unboxes the value that buildAdEventParams stored from isVisible.
		final boolean allowSkip = (Boolean) eventParams.get("allowSkip");
		if (allowSkip)
		{
			closeButton.setVisibility(View.VISIBLE);
		}else{
			closeButton.setVisibility(View.GONE);
		}
		// A Handler created this way binds to the calling thread's looper, which is the main
		// thread when called from onCreate. It calls onDisplayTimeout after 2000 ms.
		new Handler().postDelayed(new Runnable()
		{
			public void run()
			{
				onDisplayTimeout();
			}
		}, 2000);
	}
}

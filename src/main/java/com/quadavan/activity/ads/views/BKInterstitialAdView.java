/*
 * Full-screen image ad whose constructor builds one ImageView for the given AdItem and adds it as
 * the only child. Clicks on that image go to the listener's onAdClicked. The image loads from a
 * local file under the ad set's base directory when that file exists, and from the item's imageUrl
 * otherwise.
 */
package com.quadavan.activity.ads.views;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.quadavan.R;
import com.quadavan.activity.ads.bkadlisteners.BKInterstitialAdListener;
import com.quadavan.activity.ads.pojos.AdData;
import com.quadavan.activity.ads.pojos.AdItem;
import com.quadavan.activity.ActivityUtils;
import com.quadavan.utils.UiUtils;

import java.io.File;

public class BKInterstitialAdView extends RelativeLayout implements View.OnClickListener {
	public final BKInterstitialAdListener listener;
	public AdData adData;

	public BKInterstitialAdView(Context context, AdItem adItem, AdData adData, BKInterstitialAdListener listener) {
		super(context);
		this.adData = adData;
		this.listener = listener;
		// adData must be assigned before this call, because createAdView reads the base directory
		// from it.
		addView(createAdView(adItem));
	}

	public View createAdView(AdItem adItem) {
		String filepath = adData.getAdSet().getBaseDir() +"/" +adItem.getFileName();
		Context ctx = getContext();

		ImageView ad = new ImageView(ctx);
		ad.setScaleType(ImageView.ScaleType.FIT_XY);

		ad.setOnClickListener(this);
		ad.setId(R.id.FULL_SCREEN_IMAGE_ID);
		ad.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

		if (new File(filepath).exists()) {
			filepath = "file://" + filepath;
			UiUtils.loadImage(ctx, filepath, ad, false);
		} else {
			UiUtils.loadImage(ctx, adItem.getImageUrl(), ad, false);
		}
		return ad;
	}

	@Override
	public void onClick(View view) {
		// Only the image view registers this listener, and clicks with any other id are ignored.
		if (view.getId() == R.id.FULL_SCREEN_IMAGE_ID) {
			listener.onAdClicked();
		}
	}

}

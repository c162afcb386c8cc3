/*
 * Mutable serializable record of one ad entry, with public fields and plain accessors. The ad
 * views join fileName to the set's base directory to find a local image, and the interstitial view
 * falls back to imageUrl when that file is missing.
 */
package com.quadavan.activity.ads.pojos;

import com.quadavan.activity.ads.AdActionType;
import com.quadavan.activity.ads.AdItemType;

import java.io.Serializable;

/**
 * Holder for one ad entry. It is Serializable, so the AdItemType and AdActionType field types must stay
 * serializable too.
 */
public class AdItem implements Serializable {
	/**
	 * The banner adapter tags its views with the list index, not with this value.
	 */
	public int position;
	/**
	 * itemType is an AdItemType while adType is an AdActionType, unlike AdSet.adType, which is an
	 * AdItemType.
	 */
	public AdItemType itemType;
	public AdActionType adType;
	public String adId;
	/**
	 * A bare file name: the ad views build the path as baseDir + "/" + fileName.
	 */
	public String fileName;
	public String caption;
	public String altText;
	public String clickUrl;
	public int duration;
	public boolean visible;
	public String imageUrl;
	/**
	 * Starts at 5 unless setRefreshInterval changes it, while the other int fields start at 0.
	 */
	public int refreshInterval = 5;

	public void setPosition(int position) {
		this.position = position;
	}

	public void setDuration(int duration) {
		this.duration = duration;
	}

	public void setAdId(String adId) {
		this.adId = adId;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public void setRefreshInterval(int refreshInterval) {
		this.refreshInterval = refreshInterval;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public void setCaption(String caption) {
		this.caption = caption;
	}

	public void setAltText(String altText) {
		this.altText = altText;
	}

	public void setClickUrl(String clickUrl) {
		this.clickUrl = clickUrl;
	}

	public int getPosition() {
		return position;
	}

	public int getDuration() {
		return duration;
	}

	public String getAdId() {
		return adId;
	}

	public boolean isVisible() {
		return visible;
	}

	public int getRefreshInterval() {
		return refreshInterval;
	}

	public String getFileName() {
		return fileName;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public String getClickUrl() {
		return clickUrl;
	}

	public void setItemType(AdItemType itemType) {
		this.itemType = itemType;
	}

	public AdItemType getItemType() {
		return itemType;
	}

	public void setAdType(AdActionType adType) {
		this.adType = adType;
	}

	public AdActionType getAdType() {
		return adType;
	}
}

/*
 * Serializable description of one ad campaign: campaign and display settings plus the ordered list
 * of AdItem entries. The ad views read baseDir as the local folder that holds each item's file,
 * and they read ads as the list they page through. BannerPagerAdapter sizes itself from ads, so
 * that list must be non-null before the adapter is used.
 */
package com.quadavan.activity.ads.pojos;

import com.quadavan.activity.ads.AdItemType;

import java.io.Serializable;
import java.util.ArrayList;

public class AdSet implements Serializable {
	/**
	 * Two fields in one declaration; baseDir is joined with a slash and AdItem.fileName to form
	 * each local image path.
	 */
	public String campaignId, baseDir;
	public boolean active;
	public String name;
	public AdItemType adType;
	public String description;
	public boolean shuffle;
	public int pageCount;
	/**
	 * category and subtitle start as empty strings, unlike label, name and description, which
	 * start null.
	 */
	public String category = "";
	public String label;
	/**
	 * Order matters: BannerPagerAdapter uses the list size as its page count and looks up items by
	 * page index, so list order is page order.
	 */
	public ArrayList<AdItem> ads;
	/**
	 * Starts at 5, while pageCount has no initializer and starts at 0.
	 */
	public int displayLimit = 5;
	public ArrayList<String> tags;
	public String subtitle = "";

	public String getCampaignId() {
		return campaignId;
	}

	public void setDisplayLimit(int displayLimit) {
		this.displayLimit = displayLimit;
	}

	public void setAdType(AdItemType adType) {
		this.adType = adType;
	}

	public void setCampaignId(String campaignId) {
		this.campaignId = campaignId;
	}

	public void setAds(ArrayList<AdItem> ads) {
		this.ads = ads;
	}

	public void setActive(boolean active) {
		this.active = active;
	}

	public ArrayList<AdItem> getAds() {
		return ads;
	}

	public void setPageCount(int pageCount) {
		this.pageCount = pageCount;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setTags(ArrayList<String> tags) {
		this.tags = tags;
	}

	public void setShuffle(boolean shuffle) {
		this.shuffle = shuffle;
	}

	public int getPageCount() {
		return pageCount;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getName() {
		return name;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getBaseDir() {
		return baseDir;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public ArrayList<String> getTags() {
		return tags;
	}

	public void setBaseDir(String baseDir) {
		this.baseDir = baseDir;
	}

	public boolean isActive() {
		return active;
	}

	/** Whether each ad shown gets a new impression id (UUID) in its events. */
	public boolean impressionIdEnabled;

	public boolean isImpressionIdEnabled() {
		return impressionIdEnabled;
	}
}

/*
 * Plain, non-serializable holder that ties an activity type, a list of image names and a label to
 * the BKBannerPagerView that shows them. Because it holds a view, the view and its context stay
 * reachable for as long as this object does.
 */
package com.quadavan.activity.ads.pojos;

import com.quadavan.activity.ads.BKBannerPagerView;
import com.quadavan.activitymanager.BKActivityTypes;

import java.util.ArrayList;

public class BannerSettings {
	public BKActivityTypes activityType;
	public ArrayList<String> imageNames;
	public BKBannerPagerView pagerView;

	/**
	 * @return the activityType
	 */
	public BKActivityTypes getActivityType() {
		return activityType;
	}

	/**
	 * @return the image names
	 */

	public ArrayList<String> getImageNames() {
		return imageNames;
	}
	public String label;

	public BKBannerPagerView getPagerView() {
		return pagerView;
	}

	public void setPagerView(BKBannerPagerView pagerView) {
		this.pagerView = pagerView;
	}

	public void setActivityType(BKActivityTypes activityType) {
		this.activityType = activityType;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public void setImageNames(ArrayList<String> imageNames) {
		this.imageNames = imageNames;
	}

}

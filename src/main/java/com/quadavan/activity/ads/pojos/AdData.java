/*
 * Serializable holder pairing a source string and a map of extras with an AdSet; the ad views in
 * this package reach the set's base directory and ad list through getAdSet, so adSet must be set
 * before they are built.
 */
package com.quadavan.activity.ads.pojos;

import java.io.Serializable;
import java.util.Map;

public class AdData implements Serializable {
	public String source = "";
	public Map<String, Object> extras;
	public AdSet adSet = null;

	public AdSet getAdSet() {
		return adSet;
	}

	public void setAdSet(AdSet adSet) {
		this.adSet = adSet;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public void setExtras(Map<String, Object> extras) {
		this.extras = extras;
	}

	public String getSource() {
		return source;
	}

	public Map<String, Object> getExtras() {
		return extras;
	}

}

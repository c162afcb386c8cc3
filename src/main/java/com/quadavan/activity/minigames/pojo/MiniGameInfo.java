/*
 * Holds the display and state values for one mini game as a serializable bean, so an instance can
 * be passed whole through Java serialization. Every field is public, and each accessor only reads
 * or writes its matching field with no checks. Setting a field directly therefore has the same
 * effect as calling its setter. Several fields, such as name, title and gameType, have only a
 * setter or only a getter, and code reaches the other side through the public field.
 */
package com.quadavan.activity.minigames.pojo;

import java.io.Serializable;

public class MiniGameInfo implements Serializable {
	/**
	 * name, description and imageUrl start as empty strings, so reading them before any setter
	 * gives "" rather than null. The other String fields start as null, and the numbers and flags
	 * start at 0 and false.
	 */
	public String name 		= "";
	public String description = "";
	public String imageUrl    = "";
	public String iconUrl;
	public String thumbUrl ;
	public String url ;
	public String footer ;
	public int score;
	public int level;
	public int timeLimit;
	public String label;
	public boolean rewarded;
	public boolean enabled;
	public boolean locked = false;
	public boolean finished ;
	public String tag ;
	public String title ;
	public String subtitle ;
	public String shareText ;
	public int gameType;
	/**
	 * Leaves every field at the defaults set in its declaration.
	 */
	public MiniGameInfo() {}

	public boolean isFinished() {
		return finished;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getThumbUrl() {
		return thumbUrl;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public void setThumbUrl(String thumbUrl) {
		this.thumbUrl = thumbUrl;
	}

	public void setLocked(boolean locked) {
		this.locked = locked;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public void setTimeLimit(int timeLimit) {
		this.timeLimit = timeLimit;
	}

	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

	public void setRewarded(boolean rewarded) {
		this.rewarded = rewarded;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setScore(int score) {
		this.score = score;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public void setFinished(boolean finished) {
		this.finished = finished;
	}

	public int getLevel() {
		return level;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public String getShareText() {
		return shareText;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public String getUrl() {
		return url;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public int getScore() {
		return score;
	}

	public void setShareText(String shareText) {
		this.shareText = shareText;
	}

	public String getDescription() {
		return description;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public boolean isLocked() {
		return locked;
	}


	public void setFooter(String footer) {
		this.footer = footer;
	}



	public int getGameType() {
		return gameType;
	}
}

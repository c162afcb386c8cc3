/*
 * Gson-mapped holder for a banner image: the image URL plus an action type and an action URL. Each
 * value is read from a snake_case JSON key into a plain string field, which stays null when its
 * key is absent.
 */
package in.solsavia.android.data.local.home.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GreyAlertBannerImageInformation{

	@Expose
	@SerializedName("action_type") 
	private String actionType;

	@Expose
	@SerializedName("action_url") 
	private String actionUrl;

	@Expose
	@SerializedName("img_url") 
	private String imgUrl;

	public String getActionType() {
		return actionType;
	}

	public String getActionUrl() {
		return actionUrl;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public void setActionType(String actionType) {
		this.actionType = actionType;
	}

	public void setActionUrl(String actionUrl) {
		this.actionUrl = actionUrl;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}
}

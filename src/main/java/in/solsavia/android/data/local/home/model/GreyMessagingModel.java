/*
 * Gson-mapped settings for a grey alert: an on/off flag, a GreyAlertUI description, an image-only
 * switch and the banner details from GreyAlertBannerImageInformation. Values pass from JSON to
 * callers through getters with nothing computed.
 */
package in.solsavia.android.data.local.home.model;

import in.solsavia.android.data.remote.firebaseremoteconfig.GreyAlertUI;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GreyMessagingModel{

	/**
	 * This field is primitive, so a missing "greyAlert" key leaves it false; the JSON key spells
	 * grey while the accessors spell gray.
	 */
	@Expose
	@SerializedName("greyAlert")
	private boolean grayAlert;

	@Expose
	@SerializedName("greyAlertUI")
	private GreyAlertUI greyAlertUI;

	public GreyAlertUI getGreyAlertUI() {
		return greyAlertUI;
	}

	public void setGreyAlertUI(GreyAlertUI greyAlertUI) {
		this.greyAlertUI = greyAlertUI;
	}

	public boolean isGrayAlert() {
		return grayAlert;
	}

	public void setGrayAlert(boolean grayAlert) {
		this.grayAlert = grayAlert;
	}

	/**
	 * Unlike grayAlert, this is a boxed Boolean: an absent key leaves it null, and unboxing that
	 * null in a condition throws NullPointerException.
	 */
	@Expose
	@SerializedName("isImageOnlyBanner")
	private Boolean isImageOnlyBanner;

	public Boolean getImageOnlyBanner() {
		return isImageOnlyBanner;
	}

	public void setImageOnlyBanner(Boolean imageOnlyBanner) {
		isImageOnlyBanner = imageOnlyBanner;
	}

	public GreyAlertBannerImageInformation getGreyAlertBannerImageInformation() {
		return greyAlertBannerImageInformation;
	}

	public void setGreyAlertBannerImageInformation(GreyAlertBannerImageInformation greyAlertBannerImageInformation) {
		this.greyAlertBannerImageInformation = greyAlertBannerImageInformation;
	}

	@Expose
	@SerializedName("greyAlertBannerImageInformation")
	private GreyAlertBannerImageInformation greyAlertBannerImageInformation;


}

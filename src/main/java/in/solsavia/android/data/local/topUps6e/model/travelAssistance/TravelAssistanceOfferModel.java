/*
 * Display model for one offer, holding a title, an image URL, a subtitle and a visibility flag.
 * The subtitle set by the four-argument constructor feeds both getPrice and getSubTitle, which
 * trim it in different ways.
 */
package in.solsavia.android.data.local.topUps6e.model.travelAssistance;

import util.StringResources;

public class TravelAssistanceOfferModel {


  private String offerImgUrl;
  private String offerTitle;
  private boolean showSpannable;
  private String subTitle;
  private boolean isVisible;

  public boolean isVisible() {
    return isVisible;
  }

  public String getOfferImgUrl() {
    return offerImgUrl;
  }

  public String getOfferTitle() {
    return offerTitle;
  }

  public String getPrice() {
    // Strips only the literal phrase and leaves the surrounding spaces, so "Covers upto 500"
    // becomes " 500". A null or empty subtitle gives "".
    if((subTitle == null) || (subTitle.equalsIgnoreCase("")) )
      return "";
    else
      return subTitle.replace("Covers upto", "") ;
  }

  public String getSubTitle() {
    // subTitle must be non-null here, unlike in getPrice; the no-argument constructor leaves it
    // null.
    if (subTitle.contains(StringResources.getString("showAllCamelCase")))
      return "";
    return subTitle;
  }

  public boolean isShowSpannable() {
    return showSpannable;
  }

  public TravelAssistanceOfferModel() {

  }

  public TravelAssistanceOfferModel(String offerTitle, String offerImgId, String price,boolean isVisible) {
    this.offerImgUrl = offerImgId;
    this.offerTitle = offerTitle;
    this.subTitle = price;
    this.isVisible=isVisible;
  }

  public void setVisible(boolean visible) {
    isVisible = visible;
  }

  public void setOfferTitle(String offerTitle) {
    this.offerTitle = offerTitle;
  }

  public void setOfferImgId(String offerImgId) {
    this.offerImgUrl = offerImgId;
  }

  public void setShowSpannable(boolean spannable) {
    if (spannable) {
      // Appends on each true call, so two calls add the suffix twice. A null title becomes the
      // text null followed by the suffix.
      offerTitle += "\n" + "Show All";
    }
    this.showSpannable = spannable;
  }
}

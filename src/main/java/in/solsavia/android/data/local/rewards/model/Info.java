/*
 * Models one content item, as held in the info lists of the rewards section classes. Gson fills
 * its @Expose fields, and the app sets further fields itself for display and selection state.
 * Besides plain accessors, it derives display text: a single-line description, a price joined with
 * its description, and a styled title-plus-description string for a text view.
 */
package in.solsavia.android.data.local.rewards.model;

import util.StringUtils;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Info {

    @Expose
    private String action;

    @Expose
    private String action2;

    @Expose
    private String description;

    @Expose
    private String icon;

    @Expose
    private Boolean isActionEnabled;

    @Expose
    private String title;

    /**
     * Read from the JSON key "infoType" rather than "type".
     */
    @Expose
    @SerializedName("infoType")
    private String type;

    @Expose
    private String cardType;
    private String cardPrice;
    private int cardViewType;
    private String infoCustomIndex;
    private String infoOfferName;
    private String offerAmount;

    @Expose
    private boolean visible;

    private boolean selected;
    private boolean isClaimed;
    private boolean isApplied;
    /**
     * Starts true, so an item counts as enabled until setEnabled(false) is called.
     */
    private boolean isEnabled = true;

    @Expose
    private List<String> stepsToAvail;

    public String getCardPrice() {
        return cardPrice;
    }

    public String getAction() {
        return action;
    }

    public String getAction2() {
        return action2;
    }

    public String getDescription() {
        return description;
    }

    public String getDescriptionInSingleLine() {
        // Replaces every slash with a space, so "Mon/Wed/Fri" becomes "Mon Wed Fri". An empty or
        // slash-free description comes back unchanged.
        if (!StringUtils.isEmpty(description) && description.contains("/")) {
            return description.replace("/", " ");
        }
        return description;
    }

    public String getCardPriceWithDescription() {
        // Joins the two with no space before the bracket: cardPrice "499" and description "per
        // year" give "499(per year)". A null part prints as the text null.
        return cardPrice + "(" + description + ")";
    }

    public String getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getCardType() {
        return cardType;
    }

    public String getInfoCustomIndex() {
        return infoCustomIndex;
    }

    public String getOfferAmount() {
        return offerAmount;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isClaimed() {
        return isClaimed;
    }

    public boolean isApplied() {
        return isApplied;
    }

    public List<String> getStepsToAvail() {
        return stepsToAvail;
    }

    public String getType() {
        return type;
    }

    public int getCardViewType() {
        return cardViewType;
    }

    public String getInfoOfferName() {
        return infoOfferName;
    }

    public Boolean getIsActionEnabled() {
        return isActionEnabled;
    }

    /**
     * Unboxes the Boolean field, so it throws NullPointerException when isActionEnabled was never
     * set. getIsActionEnabled returns the boxed value, null included.
     */
    public boolean isActionEnabled() {
        return isActionEnabled;
    }

    public boolean isEnabled() {
        return isEnabled;
    }

    public void setEnabled(boolean enabled) {
        isEnabled = enabled;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setAction2(String action2) {
        this.action2 = action2;
    }

    public void setActionEnabled(boolean actionEnabled) {
        this.isActionEnabled = actionEnabled;
    }

    public void setApplied(boolean applied) {
        this.isApplied = applied;
    }

    public void setCardPrice(String cardPrice) {
        this.cardPrice = cardPrice;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setCardViewType(int cardViewType) {
        this.cardViewType = cardViewType;
    }

    public void setClaimed(boolean claimed) {
        this.isClaimed = claimed;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setInfoCustomIndex(String infoCustomIndex) {
        this.infoCustomIndex = infoCustomIndex;
    }

    public void setInfoOfferName(String infoOfferName) {
        this.infoOfferName = infoOfferName;
    }

    public void setIsActionEnabled(Boolean actionEnabled) {
        isActionEnabled = actionEnabled;
    }

    public void setOfferAmount(String offerAmount) {
        this.offerAmount = offerAmount;
    }

    public void setStepsToAvail(List<String> stepsToAvail) {
        this.stepsToAvail = stepsToAvail;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Puts the title in bold at normal size, then a space and the description in normal weight at
     * 90% size. Title "Lounge" and description "2 visits" give "Lounge 2 visits" with the first
     * six characters bold. With no title, only the smaller description is returned, and with
     * neither the builder is empty.
     */
    public SpannableStringBuilder getTitleDescription() {
        SpannableStringBuilder str = new SpannableStringBuilder();

        if (!StringUtils.isEmpty(title)) {
            SpannableString titleText = new SpannableString(title);
            titleText.setSpan(new StyleSpan(Typeface.BOLD), 0, titleText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // A relative size of 1 keeps the title at the view's own text size.
            titleText.setSpan(new RelativeSizeSpan(1f), 0, titleText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            str.append(titleText);

            if (!StringUtils.isEmpty(description)) {
                SpannableString spanDescription = new SpannableString(description);
                spanDescription.setSpan(new StyleSpan(Typeface.NORMAL), 0, spanDescription.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spanDescription.setSpan(new RelativeSizeSpan(0.9f), 0, spanDescription.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The separating space carries no span, so it keeps the base style; append copies
                // the description's spans into the builder.
                str.append(" ").append(spanDescription);
            }
        } else if (!StringUtils.isEmpty(description)) {
            SpannableString spanDescription = new SpannableString(description);
            spanDescription.setSpan(new StyleSpan(Typeface.NORMAL), 0, spanDescription.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spanDescription.setSpan(new RelativeSizeSpan(0.9f), 0, spanDescription.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            str.append(spanDescription);
        }
        return str;
    }
}

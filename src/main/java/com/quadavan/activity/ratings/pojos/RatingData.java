package com.quadavan.activity.ratings.pojos;

import java.io.Serializable;

/**
 * Holds the content, layout settings and answer state of one rating question. Fields are public
 * and also have getters and setters, and no setter checks or converts its value. It is
 * Serializable, so any field added here must be serializable or transient.
 */
public class RatingData implements Serializable {
	public int rating;
	public boolean isSkipAllowed = false;
	public boolean isLargeLayout;
	/**
	 * subtitle, title, description and hintText start as null, unlike the string fields below that
	 * start as "". Readers should treat null and empty alike, as BKRatingFeedbackView does for
	 * hintText.
	 */
	public String subtitle;
	public String title;
	public String description;
	public String hintText;
	public int spacing;
	/**
	 * These start as "" so they can be passed to a TextView before any setter has run.
	 */
	public String placeholder = "";
	public String footer = "";
	public int textSize;
	public int padding;
	public int margin;
	public int maxLines;
	public String note = "";
	public String headerText = "";
	/**
	 * Holds the typed feedback. BKRatingFeedbackView fills its input from this field and then
	 * overwrites it with the full text on every change, so the text survives a rebuilt view.
	 */
	public String comments = "";
	public int questionCount;
	public int position;
	public boolean isShown = false;
	public boolean isAnswered = false;
	/**
	 * Switches BKRatingActivityLayout between its card and redirect layouts. It also picks between
	 * a fixed and a wrap-content height in BKRatingRedirectionView.
	 */
	public boolean isRedirect = false;
	public boolean isSubmitted = false;
	public String redirectionText = "";
	public String label = "";
	/** 0: the store prompt's YES button on the left, 1: on the right. */
	public int redirectOption;
	/**
	 * Only extra has a setter and only accentColor has no getter, so reading extra or setting
	 * accentColor goes through the public field.
	 */
	public String accentColor = "", extra = "";
    /**
     * Has no initializer, so it starts false by Java default.
     */
    public boolean isLocked;

	/**
	 * @param redirectionText
	 *            the redirectionText to set
	 */
	public void setRedirectionText(String redirectionText) {
		this.redirectionText = redirectionText;
	}

	/**
	 * @param isSubmitted
	 *            the isSubmitted to set
	 */
	public void setSubmitted(boolean isSubmitted) {
		this.isSubmitted = isSubmitted;
	}

	/**
	 * @return the questionCount
	 */
	public int getQuestionCount() {
		return questionCount;
	}

	/**
	 * @param textSize
	 *            the textSize to set
	 */
	public void setTextSize(int textSize) {
		this.textSize = textSize;
	}

	/**
	 * @param description
	 *            the description to set
	 */
	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * @return the padding
	 */
	public int getPadding() {
		return padding;
	}

	/**
	 * @param title
	 *            the title to set
	 */
	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * @return the redirectionText
	 */
	public String getRedirectionText() {
		return redirectionText;
	}

	/**
	 * @param subtitle
	 *            the subtitle to set
	 */
	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	/**
	 * @return the description
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * @param placeholder
	 *            the placeholder to set
	 */
	public void setPlaceholder(String placeholder) {
		this.placeholder = placeholder;
	}

	/**
	 * @return the maxLines
	 */
	public int getMaxLines() {
		return maxLines;
	}

	/**
	 * @param footer
	 *            the footer to set
	 */
	public void setFooter(String footer) {
		this.footer = footer;
	}

	/**
	 * @return the title
	 */
	public String getTitle() {
		return title;
	}

	/**
	 * @param accentColor
	 *            the accentColor to set
	 */
	public void setAccentColor(String accentColor) {
		this.accentColor = accentColor;
	}

	/**
	 * @return the spacing
	 */
	public int getSpacing() {
		return spacing;
	}

	/**
	 * @return the subtitle
	 */
	public String getSubtitle() {
		return subtitle;
	}

	/**
	 * @return the placeholder
	 */
	public String getPlaceholder() {
		return placeholder;
	}

	/**
	 * @return the footer
	 */
	public String getFooter() {
		return footer;
	}

	/**
	 * @return the textSize
	 */
	public int getTextSize() {
		return textSize;
	}

	/**
	 * @return the isShown
	 */
	public boolean isShown() {
		return isShown;
	}

	/**
	 * @return the isAnswered
	 */
	public boolean isAnswered() {
		return isAnswered;
	}

	/**
	 * @return the isLargeLayout
	 */
	public boolean isLargeLayout() {
		return isLargeLayout;
    }

	public boolean isRedirect() {
		return isRedirect;
	}
    public boolean isLocked() {
        return isLocked;
    }

	/**
	 * @return the isSkipAllowed
	 */
	public boolean isSkipAllowed() {
		return isSkipAllowed;
	}

	/**
	 * @return the position
	 */
	public int getPosition() {
		return position;
	}

	/**
	 * @return the isSubmitted
	 */
	public boolean isSubmitted() {
		return isSubmitted;
	}

	/**
	 * @param position
	 *            the position to set
	 */
	public void setPosition(int position) {
		this.position = position;
	}

	/**
	 * @param note
	 *            the note to set
	 */
	public void setNote(String note) {
		this.note = note;
	}

	/**
	 * @param isShown
	 *            the isShown to set
	 */
	public void setShown(boolean isShown) {
		this.isShown = isShown;
	}

	/**
	 * @return the rating
	 */
	public int getRating() {
		return rating;
	}

	/**
	 * @param rating
	 *            the rating to set
	 */
	public void setRating(int rating) {
		// Stored as given, with no range check.
		this.rating = rating;
	}

	/**
	 * @param comments
	 *            the comments to set
	 */
	public void setComments(String comments) {
		this.comments = comments;
	}

	/**
	 * @param isAnswered
	 *            the isAnswered to set
	 */
	public void setAnswered(boolean isAnswered) {
		this.isAnswered = isAnswered;
	}

	/**
	 * @return the note
	 */
	public String getNote() {
		return note;
	}

	/**
	 * @param margin
	 *            the margin to set
	 */
	public void setMargin(int margin) {
		this.margin = margin;
	}

	/**
	 * @param hintText
	 *            the hintText to set
	 */
	public void setHintText(String hintText) {
		this.hintText = hintText;
	}

	/**
	 * @param isLargeLayout
	 *            the isLargeLayout to set
	 */
	public void setLargeLayout(boolean isLargeLayout) {
		this.isLargeLayout = isLargeLayout;
	}

	/**
	 * @return the comments
	 */
	public String getComments() {
		return comments;
	}

	/**
	 * @param questionCount
	 *            the questionCount to set
	 */
	public void setQuestionCount(int questionCount) {
		this.questionCount = questionCount;
	}

	/**
	 * @param headerText
	 *            the headerText to set
	 */
	public void setHeaderText(String headerText) {
		this.headerText = headerText;
	}

	/**
	 * @param isRedirect
	 *            the isRedirect to set
	 */
	public void setRedirect(boolean isRedirect) {
		this.isRedirect = isRedirect;
	}

	/**
	 * @return the hintText
	 */
	public String getHintText() {
		return hintText;
	}

	/**
	 * @param padding
	 *            the padding to set
	 */
	public void setPadding(int padding) {
		this.padding = padding;
	}

	/**
	 * @param label
	 *            the label to set
	 */
	public String getSubmitText() {
		return label;
	}

	public int getRedirectOption() {
		return redirectOption;
	}

	public void setRedirectOption(int redirectOption) {
		this.redirectOption = redirectOption;
	}

	public void setLabel(String label) {
		this.label = label;
    }

    public void setLocked(boolean isLocked) {
        this.isLocked = isLocked;
    }

	/**
	 * @return the headerText
	 */
	public String getHeaderText() {
		return headerText;
	}

	/**
	 * @param maxLines
	 *            the maxLines to set
	 */
	public void setMaxLines(int maxLines) {
		this.maxLines = maxLines;
	}

	/**
	 * @param extra
	 *            the extra to set
	 */
	public void setExtra(String extra) {
		this.extra = extra;
    }

	/**
	 * @param isSkipAllowed
	 *            the isSkipAllowed to set
	 */
	public void setSkipAllowed(boolean isSkipAllowed) {
		this.isSkipAllowed = isSkipAllowed;
	}

	/**
	 * @return the margin
	 */
	public int getMargin() {
		return margin;
	}

	/**
	 * @param spacing
	 *            the spacing to set
	 */
	public void setSpacing(int spacing) {
		this.spacing = spacing;
	}
}

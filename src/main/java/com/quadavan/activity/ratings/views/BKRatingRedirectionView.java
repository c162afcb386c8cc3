/*
 * Shows the rating's redirection message in a container and passes clicks on two answer IDs to a
 * RedirectionListener. The constructor builds the whole view at once, and nothing is rebuilt if
 * ratingData changes afterwards.
 */
package com.quadavan.activity.ratings.views;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;

import com.quadavan.BKCoreManager;
import com.quadavan.BKUIPrefComponents;
import com.quadavan.R;
import com.quadavan.activity.ratings.pojos.RatingData;
import com.quadavan.activity.survey.SurveyDimensions;
import com.quadavan.activitymanager.BKActivityTypes;
import com.quadavan.custom.fonts.TextViewOpenSansSemiBold;
import com.quadavan.utils.BKUtilLogger;

public class BKRatingRedirectionView extends RelativeLayout implements
		View.OnClickListener {

	public final RatingData ratingData;
	public final RedirectionListener listener;
	public final SurveyDimensions styles;

	public BKRatingRedirectionView(Context context, RedirectionListener listener,
			RatingData ratingData) {
		super(context);
		this.ratingData = ratingData;
		// styles must be assigned before getRedirectionView runs, because createMessageView reads
		// the title text size from it.
		styles = new SurveyDimensions(getContext());
		this.listener = listener;
		addView(getRedirectionView());
	}

	public final View createMessageView() {
		TextViewOpenSansSemiBold messageView = new TextViewOpenSansSemiBold(
				getContext());
		messageView.setTextSize(styles.getTitleTextSize());
		messageView.setTextColor(Color.parseColor("#717171"));
		RelativeLayout.LayoutParams messageViewParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);

		messageViewParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		messageView.setGravity(Gravity.CENTER);
		messageView.setPadding(40, 0, 40, 0);
		// The text comes from redirectionText, which defaults to an empty string in RatingData.
		messageView.setText(ratingData.getRedirectionText());
		// uiPreferences may restyle the message after the default size, colour and padding are
		// set.
		if (BKCoreManager.getInstance().uiPreferences != null) {
			BKCoreManager.getInstance().uiPreferences
					.setPreferencesForTextView(messageView,
							BKActivityTypes.ACTIVITY_RATINGS,
							BKUIPrefComponents.BKActivityTextViewTypes.BKACTIVITY_THANK_YOU_APPSTORE_HINT);
		} else {
			BKUtilLogger.showErrorLog("bk_test", "No customization");
		}
		messageView.setLayoutParams(messageViewParams);
		return messageView;
	}

	private View getRedirectionView() {
		RelativeLayout containerLayout = new RelativeLayout(getContext());
		SurveyDimensions ratingsUIDimens = new SurveyDimensions(getContext());
		int redirectionViewHeight = ratingsUIDimens.getRedirectionViewHeight();
		// When not redirecting, the container gets the fixed redirection height from
		// SurveyDimensions. In redirect mode it wraps the message instead.
		RelativeLayout.LayoutParams containerLayoutParams = !ratingData
				.isRedirect() ? new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, redirectionViewHeight)
				: new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.MATCH_PARENT,
						RelativeLayout.LayoutParams.WRAP_CONTENT);
		containerLayout.setLayoutParams(containerLayoutParams);
		containerLayout.setId(R.id.RATING_REDIRECTION_VIEW);
		containerLayout.addView(createMessageView());
		return containerLayout;
	}

	@Override
	public void onClick(View v) {
		// view ids of the redirect answer buttons
		switch (v.getId()) {
		// ID 500 maps to a yes answer and 501 to a no answer; clicks from any other ID are
		// ignored.
		case 500:
			listener.onRedirectYes(v);
			break;
		case 501:
			listener.onRedirectNo(v);
			break;
		}
	}
}

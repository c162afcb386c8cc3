/*
 * Wraps an in-app message frame in a full-size container view. The constructor keeps the activity
 * config and survey listener, and buildView later hands both to the frame it creates. Because of
 * that, buildView relies on the constructor having stored them.
 */
package com.quadavan.activity.inappmessage.views;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.quadavan.activity.survey.SurveyController;
import com.quadavan.activitymanager.ActivityData;
import com.quadavan.activitymanager.BKActivityTypes;
import com.quadavan.baseclass.BKActivityLayout;
import com.quadavan.database.operations.InboxDbOperations;

public class InAppMessageView {
	
	public ActivityData config;
	public final int frameWidth = 111;
	public final int frameHeight = 179;
	public SurveyController surveyListener;

	public InAppMessageView(Context context, ActivityData config, SurveyController surveyListener) {
		this.config = config;
		this.surveyListener = surveyListener;
		InboxDbOperations iboxDb = new InboxDbOperations(context);

	}

	public View buildView(Context context) {
		RelativeLayout chatView = new RelativeLayout(context);
		RelativeLayout.LayoutParams chatParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		chatView.setLayoutParams(chatParams);
		// When the config carries no in-app message, the container is still returned, just empty,
		// so buildView never returns null.
		if (config.getInAppMessagePojo() != null){
			chatView.addView(new InAppMessageFrame(context, config, surveyListener));
		}
		
		return chatView;
	}

}

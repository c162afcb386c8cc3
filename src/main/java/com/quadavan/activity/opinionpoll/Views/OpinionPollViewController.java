/*
 * Drives an opinion poll screen. It builds the question, a one-column grid of options and a submit
 * button inside a BKActivityLayout. When an option is submitted, the content flips to a results
 * graph and the button becomes a skip button; pressing it sends the response, stores it locally,
 * shows a thank-you view, then slides the layout away and reports completion. pollData's status (1
 * after choosing, 2 after dismissing) and selectedIndex are shared between the listeners, and
 * initView uses them to restore the right screen when the layout is rebuilt. The constructor must
 * run first, since it creates the activity layout and graph that createPollLayout fills. The
 * constructor also starts an asynchronous fetch of the current results.
 */
package com.quadavan.activity.opinionpoll.Views;

import android.content.ContentValues;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.quadavan.BKCoreManager;
import com.quadavan.BKUIPrefComponents;
import com.quadavan.R;
import com.quadavan.activity.opinionpoll.OpinionPollClickListener;
import com.quadavan.activity.opinionpoll.OpinionPollOptionsAdapter;
import com.quadavan.activity.opinionpoll.pojos.OpinionOption;
import com.quadavan.activity.opinionpoll.pojos.OpinionPollData;
import com.quadavan.activity.ratings.RatingsAnimation;
import com.quadavan.activity.survey.SurveyController;
import com.quadavan.activity.survey.SurveyDimensions;
import com.quadavan.activitymanager.ActivityData;
import com.quadavan.activitymanager.ActivityStore;
import com.quadavan.activitymanager.BKActivityTypes;
import com.quadavan.apirequests.ActivityApiRequest;
import com.quadavan.apirequests.ActivityResponseSender;
import com.quadavan.apirequests.OpinionPollRequest;
import com.quadavan.baseclass.BKActivityLayout;
import com.quadavan.baseclass.RoundedRelativeLayout;
import com.quadavan.custom.fonts.ButtonOpenSansSemiBold;
import com.quadavan.custom.fonts.RoundedButtonOpenSansSemiBold;
import com.quadavan.custom.fonts.TextViewOpenSansRegular;
import com.quadavan.database.DatabaseCallback;
import com.quadavan.database.operations.InboxDbOperations;
import com.quadavan.networking.NetworkExecutor;
import com.quadavan.networking.NetworkResponseListener;
import com.quadavan.utils.BKUtilLogger;
import com.quadavan.utils.ScreenUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Creates and renders the opinion poll.
 */
public class OpinionPollViewController {

    /**
     * Starts as the poll layout; the flip listener later points it at activityLayout, which is the
     * view the closing slide animations move.
     */
    public RelativeLayout rootLayout = null;
    public Button submitButton;
    public final SurveyDimensions layoutMetrics;
    public final InboxDbOperations dataWriter;
    public final BKActivityTypes activityType;
    public final BKActivityLayout activityLayout;
    public ActivityData activityInfo = null;
    public OpinionPollData pollData = null;
    public TextView textView = null;
    public BKOpinionGraphView graphView = null;

    /**
     * Position of the chosen option in pollData's options. incrementSelectedCount and result
     * parsing both read it.
     */
    public int selectedIndex = 0;

    public SurveyController surveyCallback = null;

    /**
     * pollData is assigned first because adjustForOrientation and initGraph read it.
     * ratingsListener is a final field, so it has to be set here. fetchResults comes last because
     * its response writes into pollData.
     */
    public OpinionPollViewController(Context context, ActivityData activityInfo, SurveyController surveyControllerCallback) {
        this.activityInfo = activityInfo;
        pollData = activityInfo.getOpinionPollPojo();

        adjustForOrientation(context);

        surveyCallback = surveyControllerCallback;
        dataWriter = new InboxDbOperations(context);
        activityType = BKActivityTypes.ACTIVITY_OPINION_POLL;
        activityLayout = new BKOpinionPollActivityLayout(context, activityType, surveyControllerCallback, activityInfo);
        layoutMetrics = new SurveyDimensions(context);
        initGraph(context);

		ratingsListener = new ThanksFlipListener(new WeakReference<Context>(context));

        fetchResults(context);
    }

    /**
     * Choosing an option stores its index and starts the flip to the graph. The vote is only added
     * when that animation ends.
     */
    public final OpinionPollClickListener optionClickListener = new OpinionPollClickListener() {
        @Override
        public void onOptionSelected(int selectedIndex, View view) {
            // status 1: an option was chosen, the results are shown next
            pollData.setStatus(1);
            OpinionPollViewController.this.selectedIndex = selectedIndex;
            playRatingsAnimation(view.getContext());
        }

        @Override
        public void onSkip(View view) {
            // status 2: the results were dismissed
            pollData.setStatus(2);
            // The response is built from activityInfo, so the status set above must be written
            // before this call.
            JSONObject response = new OpinionPollRequest().buildResponseJson(activityInfo);

            new ActivityResponseSender(view.getContext()).submitResponse(response);
            saveAnswer(activityInfo.getActivityId(), activityInfo.getCampaignId());
            // After sending and saving, the activity's stored status is refreshed; the thank-you
            // or completion step in showPoll comes last.
            new ActivityStore(view.getContext()).refreshActivityStatus(activityInfo.getActivityId(), activityInfo.getCampaignId(), false);

            showPoll(view.getContext());
        }
    };

    public final View.OnClickListener submitClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Without a selection the user only sees a toast, and the state does not change.
            if (pollData.hasSelectedOption()) {
                int selectedIndex = findSelectedIndex();
                optionClickListener.onOptionSelected(selectedIndex, v);
            } else {
                Toast.makeText(v.getContext(), "Please select an option before submitting your opinion.", Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * Adds one vote to the chosen option locally and animates the graph to that slice, so the
     * user's own vote shows before any server count. For example, 10 votes become 11.
     * selectedIndex must be a valid index into the options list.
     */
    public final void incrementSelectedCount(Context context, boolean updateGraph) {
        ArrayList<OpinionOption> opinionOptions = pollData.getOptions();
        OpinionOption option = opinionOptions.get(selectedIndex);
        option.setVoteCount(option.getVoteCount() + 1);
        graphView.animateAndSetData(selectedIndex);
    }

    /**
     * Returns the first option flagged as selected, or -1 when none is.
     */
    public final int findSelectedIndex(){
        ArrayList<OpinionOption> opinionOptions = pollData.getOptions();
        for(int i = 0; i < opinionOptions.size(); i++) {
            OpinionOption option = opinionOptions.get(i);
            if(option.selected){
                return i;
            }
        }
        return -1;
    }

    /**
     * The full-screen flag is first copied from the enabled setting and then forced off in
     * landscape. Enabled full screen in landscape therefore ends as false, and in portrait it
     * stays true.
     */
    public final void adjustForOrientation(Context context) {
        pollData.setFullScreen(pollData.isFullScreenEnabled());
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (pollData.isFullScreen()) {
                pollData.setFullScreen(false);
            }
        }
    }

    public final void initView(Context context) {
        // Status 1 means the user already voted, so the graph view is restored directly. This
        // mirrors ThanksFlipListener.onAnimationStart and then counts the vote again without an
        // animation.
        if (pollData.getStatus() == 1) {
            int restoredIndex = findSelectedIndex();
            // If no option is flagged, the earlier selectedIndex is kept.
            if (restoredIndex >= 0) {
                selectedIndex = restoredIndex;
            }
            activityLayout.setThanksView(graphView, false, false, false, false);
            submitButton.setOnClickListener(skipClickListener);

            // Any exception while reading the skip text leaves the button with its current text.
            try {
                String skipBtnString = pollData.getSkipButtonText();
                if(!TextUtils.isEmpty(skipBtnString)) {
                    submitButton.setText(skipBtnString);
                }
            } catch (Exception e) {
            }

            incrementSelectedCount(context, false);
        } else if (pollData.getStatus() == 2) {
            showPoll(context);
        }
    }

	public final View.OnClickListener skipClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            optionClickListener.onSkip(v);
        }
    };

	public RelativeLayout bottomBar;

	public RelativeLayout createPollLayout(final Context context) {

		rootLayout = new RelativeLayout(context);
		rootLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));

		centreLayout = new RelativeLayout(context);
		centreLayout.setContentDescription("centreLayout");
		// The content height matches the thank-you view (see getThanksHeight), so swapping the two
		// does not change the card's size.
		RelativeLayout.LayoutParams contentParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, getThanksHeight(context));
		centreLayout.setLayoutParams(contentParam);
        centreLayout.setPadding(20,0,20,0);

		RelativeLayout descriptionLayout = new RelativeLayout(context);

		descriptionLayout.setContentDescription("descriptionLayout-in-centre");
		descriptionLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
		
		TextViewOpenSansRegular descTV = new TextViewOpenSansRegular(context);
		descTV.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
		// This id anchors the options grid below the question through the BELOW rule.
		descTV.setId(R.id.OPINION_ID_DESCRIPTION);
		descTV.setTextSize(layoutMetrics.getQuestionTextSize());
		descTV.setMaxLines(4);
		descTV.setEllipsize(TextUtils.TruncateAt.END);
		descTV.setTextColor(Color.parseColor("#393535"));
		descTV.setPadding(layoutMetrics.getHorizontalPadding(), layoutMetrics.getVerticalPadding(), layoutMetrics.getHorizontalPadding(), layoutMetrics.getVerticalPadding());
		descTV.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);

        if(BKCoreManager.getInstance().uiPreferences != null){
            BKCoreManager.getInstance().uiPreferences.setPreferencesForTextView(descTV, BKActivityTypes.ACTIVITY_OPINION_POLL, BKUIPrefComponents.BKActivityTextViewTypes.BKACTIVITY_QUESTION_TV);
        }
		descTV.setText(pollData.getQuestion());
		
		descriptionLayout.addView(descTV);
		
		// setup grid of options here
		GridView gridView = new GridView(context);
		gridView.setContentDescription("GridView");
		gridView.setNumColumns(1);
		RelativeLayout.LayoutParams gvParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		gvParams.addRule(RelativeLayout.BELOW, R.id.OPINION_ID_DESCRIPTION);
		// In full screen, the grid gets side padding and is also centred vertically.
		if (pollData.isFullScreen()) {
			gridView.setPadding(layoutMetrics.getOptionsPadding(), 0, layoutMetrics.getOptionsPadding(), 0);
			gvParams.addRule(RelativeLayout.CENTER_VERTICAL);
		}
		
		gridView.setLayoutParams(gvParams);
		gridView.setScrollbarFadingEnabled(false);
		// gvParams is the same object already given to the grid, so these margins still apply at
		// layout. The bottom margin grows by 5px per option; for example, 4 options give 20px.
		gvParams.setMargins(10, 0, 10, 5 * pollData.getOptions().size());
		// Passing the current selection lets the adapter show an option that was already chosen
		// when the layout is rebuilt.
		gridView.setAdapter(new OpinionPollOptionsAdapter(context, pollData, findSelectedIndex()));
		descriptionLayout.addView(gridView);
		
		bottomBar = new RelativeLayout(context);
		RelativeLayout.LayoutParams bottomParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		bottomParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		if (pollData.isRoundedButton()) {
			int padding = layoutMetrics.getBottomBarPadding();
            bottomBar.setPadding(padding, padding, padding, padding);
		} else {
            bottomBar.setPadding(0, 2, 0, 0);
		}
		bottomBar.setId(R.id.OPINION_BOTTOM_BAR);
		if (pollData.isRoundedButton()) {
			submitButton = new RoundedButtonOpenSansSemiBold(context);
		} else {
			submitButton = new ButtonOpenSansSemiBold(context);
		}
		submitButton.setMaxLines(1);
		submitButton.setEllipsize(TextUtils.TruncateAt.END);
		RelativeLayout.LayoutParams btnParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		btnParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		// The padding is converted from dp to px using the display density. At density 2 this
		// gives 10px horizontally and 9px vertically, since 9.6 is cut to 9 by the int cast.
		int paddingHorizontal = (int) (5 * context.getResources().getDisplayMetrics().density);
		int paddingVertical = (int) (4.8 * context.getResources().getDisplayMetrics().density);

		submitButton.setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);
		submitButton.setTextColor(Color.WHITE);
		submitButton.setTextSize(layoutMetrics.getQuestionTextSize());
		submitButton.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
		BKUIPrefComponents.BKBGColors colors = new BKUIPrefComponents.BKBGColors();
		colors.setColor(Color.WHITE);
		submitButton.setBackgroundColor(Color.parseColor("#50C7FF"));
		submitButton.setLayoutParams(btnParams);
		submitButton.setOnClickListener(submitClickListener);

		ImageView logo = createLogoView(context);
		
		boolean displayLogo = false;
		// Preferences can style the button and supply a logo for the current orientation. The logo
		// counts as displayed only if the preferences set a drawable or a background on it.
		if(BKCoreManager.getInstance().uiPreferences != null){
            BKCoreManager.getInstance().uiPreferences.setPreferencesForButton(submitButton, BKActivityTypes.ACTIVITY_OPINION_POLL, BKUIPrefComponents.BKActivityButtonTypes.BKACTIVITY_SUBMIT_BUTTON);
			logo.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
			if(ScreenUtils.getOrientation(context) == Configuration.ORIENTATION_PORTRAIT) {
                BKCoreManager.getInstance().uiPreferences.setPreferencesForImageView(logo, BKActivityTypes.ACTIVITY_OPINION_POLL, BKUIPrefComponents.BKActivityImageViewType.BKACTIVITY_PORTRAIT_LOGO);
			} else{
                BKCoreManager.getInstance().uiPreferences.setPreferencesForImageView(logo, BKActivityTypes.ACTIVITY_OPINION_POLL, BKUIPrefComponents.BKActivityImageViewType.BKACTIVITY_LANDSCAPE_LOGO);
			}
			
			if (logo.getDrawable() != null || logo.getBackground() != null) {
				displayLogo = true;
			}

            activityLayout.setLogoVisibility(displayLogo);

            // The logo is only handed to the activity layout when it is still visible after the
            // preferences have been applied.
            if (logo.getVisibility() == View.VISIBLE) {
                activityLayout.setLogoView(logo);
			}
		}
		
		submitButton.setText(pollData.getSubmitButtonText());
		bottomBar.addView(submitButton);

        centreLayout.addView(descriptionLayout);

        activityLayout.setThanksView(centreLayout, false, false, false, displayLogo);
        activityLayout.setBottomView(bottomBar);
        activityLayout.setSkipVisibility(pollData.isSkipVisible());
		
		rootLayout.addView(activityLayout);
        // Must come after the button and content are attached, because initView may replace the
        // content with the graph and rebind the button.
        initView(context);

        return rootLayout;
    }

    public final void initGraph(Context context) {
        // The graph is built once, in the constructor, with optionClickListener, so choices made
        // inside the graph follow the same path as the submit button.
        BKUtilLogger.showInfoLog("bk_test", ":: :: ::OptionsSize: :: " + pollData.getOptions().size());
        graphView = new BKOpinionGraphView(context, pollData.getGraphType(), pollData, optionClickListener);
    }

	public void saveAnswer(String cPID, String campaignID) {
		// Records this activity for the current app user in the local inbox database; the callback
		// does nothing with the result.
		String userId = BKCoreManager.getInstance().appUid;
		dataWriter.queryActivityStatus(cPID, campaignID, userId, 44, new DatabaseCallback() {
			@Override
			public void onResult(ArrayList<ContentValues> result, byte status, int requestId) {
			}
		});
	}

	/**
	 * Flips the inner layout from the poll content to the graph. If centreLayout is already gone,
	 * the animation is reversed. ratingsListener swaps the content when the flip starts and adds
	 * the vote when it ends. The skip control is hidden first so it cannot be used during the
	 * flip.
	 */
	public final void playRatingsAnimation(Context context) {
        activityLayout.setSkipVisibility(false);
        RatingsAnimation flipAnim = new RatingsAnimation(centreLayout, graphView);
		flipAnim.setAnimationListener(ratingsListener);
		if (centreLayout.getVisibility() == View.GONE)
			flipAnim.reverse();
        activityLayout.getInnerLayout().startAnimation(flipAnim);
    }

	public RelativeLayout centreLayout;
	
	/**
	 * Basically wraps thankYouView in another layout.
	 */

	public final View createThanksView(Context context) {
		// The wrapper has the same height as the poll content, and the text fills it and is
		// centred.
		RoundedRelativeLayout outerThanksView = new RoundedRelativeLayout(context);
        int thanksViewHeight = getThanksHeight(context);
		RelativeLayout.LayoutParams outerLP = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, thanksViewHeight);
		outerThanksView.setLayoutParams(outerLP);
		outerThanksView.setGravity(Gravity.CENTER);

        TextViewOpenSansRegular thankYouView1 = new TextViewOpenSansRegular(context);
        thankYouView1.setMaxLines(3);
        thankYouView1.setEllipsize(TextUtils.TruncateAt.END);

        thankYouView1.setPadding(15, 15, 15, 15);
		thankYouView1.setTextSize(layoutMetrics.getThankYouTextSize());

		thankYouView1.setLayoutParams(outerLP);
		thankYouView1.setTextColor(Color.parseColor("#717171"));
		thankYouView1.setGravity(Gravity.CENTER);
		thankYouView1.setBackgroundResource(R.drawable.rounded_corners_blue);

		// With preferences, the inner layout's style is reset to the default before the thank-you
		// text is styled.
		if(BKCoreManager.getInstance().uiPreferences != null){
            activityLayout.setInnerLayoutStyleToDefault();
            BKCoreManager.getInstance().uiPreferences.setPreferencesForTextView(thankYouView1, BKActivityTypes.ACTIVITY_OPINION_POLL, BKUIPrefComponents.BKActivityTextViewTypes.BKACTIVITY_THANK_YOU_TV);
		}

		// An empty thank-you message falls back to the bundled default label.
		if (pollData.getThankYouMessage().isEmpty()) {
            thankYouView1.setText(R.string.thank_you_label);
		} else
            thankYouView1.setText(pollData.getThankYouMessage());


		outerThanksView.addView(thankYouView1);
		
		outerThanksView.setClipChildren(false);
		outerThanksView.setClipToPadding(false);
		return outerThanksView;
	}

	public final Animation.AnimationListener ratingsListener;

	public class ThanksFlipListener implements Animation.AnimationListener {

		/**
		 * The context is held weakly so that a pending animation does not keep it alive. When it
		 * has been cleared by the time the animation ends, the vote is not added and an error is
		 * logged.
		 */
		public final WeakReference<Context> contextRef;

		public ThanksFlipListener(WeakReference<Context> contxt) {
			contextRef = contxt;
		}

		@Override
		public void onAnimationEnd(Animation animation) {
			Context c = contextRef.get();
			if (c != null) {
				incrementSelectedCount(c, true);
			} else {
                BKUtilLogger.showErrorLog("bk_test", "on FlipAnimationEnd, context null");
			}
		}

		@Override
		public void onAnimationRepeat(Animation animator) {

		}

		@Override
		public void onAnimationStart(Animation animation) {
			// At the start of the flip, the content becomes the graph and the button becomes the
			// skip button. Its text changes only when a non-empty skip text is configured.
			activityLayout.setThanksView(graphView, false, false, false, false);

			submitButton.setOnClickListener(skipClickListener);
			try {
				String skipBtnString = pollData.getSkipButtonText();
				if(!TextUtils.isEmpty(skipBtnString)) {
					submitButton.setText(skipBtnString);
				}
			} catch (Exception e) {
			}
			// Later slide animations in showPoll act on rootLayout, so from here on they move the
			// whole activity layout.
			rootLayout = activityLayout;
		}
	}

	public final void showPoll(Context context) {
        // With no thank-you message, completion is reported at once. Otherwise the thanks view
        // shows for 800ms, then it slides out (350ms) and in again (700ms), so completion comes
        // about 1850ms after this call.
        if (activityInfo.getOpinionPollPojo().getThankYouMessage().isEmpty()) {
            surveyCallback.onActivityCompleted();
        } else {
            showThanksLayout(context);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    slideOutView(rootLayout);
                }
            }, 800);
        }
    }

    public final void showThanksLayout(Context context) {
        activityLayout.setIsFullScreen(pollData.isFullScreen());
        // createThanksView is called twice because an Android view can have only one parent, so
        // the description slot and the thanks slot each need their own instance.
        activityLayout.setDescriptionView(createThanksView(context), true);
        activityLayout.setThanksView(createThanksView(context), true, true, false, false);
    }

    public final void slideOutView(View view) {
        // Nudges the view 45px to the left. fillAfter keeps it there until slideInView takes over
        // in the end callback.
        TranslateAnimation animation = new TranslateAnimation(0f, -45f, 0f, 0f);
        view.setAnimation(animation);
        animation.setAnimationListener(slideOutListener);
        animation.setDuration(350);
        animation.setFillAfter(true);
        view.startAnimation(animation);
    }

    public final Animation.AnimationListener slideOutListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // The slide-in starts when the slide-out ends, so the two run one after the other.
            slideInView(rootLayout);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    };

	public final Animation.AnimationListener flipEndListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            surveyCallback.onActivityCompleted();
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    };

    public final void slideInView(View view) {
        SurveyDimensions layoutMetrics1 = new SurveyDimensions(view.getContext());
        // Moves from the nudged position at -45px to a full screen width to the right, which takes
        // the view off screen before completion is reported.
        TranslateAnimation animation = new TranslateAnimation(-45f, layoutMetrics1.getScreenWidth(), 0f, 0f);
        view.setAnimation(animation);
        animation.setAnimationListener(flipEndListener);
        animation.setDuration(700);
        animation.setFillAfter(true);
        view.startAnimation(animation);
    }


    public final int getThanksHeight(Context context) {
        // Full screen uses the screen dimension; otherwise the size comes from
        // BKActivityLayout.computeSize.
        return pollData.isFullScreen() ? BKActivityLayout.getScreenDimension(false, context) : BKActivityLayout.computeSize(false, context);
    }

    public final ImageView createLogoView(Context context) {

        ImageView logoView = new ImageView(context);
        // The logo starts visible; createPollLayout only attaches it if it is still visible after
        // the preferences have been applied.
        logoView.setId(R.id.OPINION_LOGO_LAYOUT_ID);
        logoView.setVisibility(View.VISIBLE);
        logoView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        return logoView;
    }

    public final void fetchResults(Context context) {

        try {
            int typeID = BKActivityTypes.ACTIVITY_OPINION_POLL.getValue();
            // The activity type id is sent as a string. The request runs asynchronously, so the
            // results may arrive after the poll is already on screen.
            NetworkExecutor.execute((new ActivityApiRequest(context)).buildResultsRequest(typeID + "", "", activityInfo.getCampaignId(), activityInfo.getActivityId()), new NetworkResponseListener() {
                @Override
                public void onResponse( int api, String responseUrl, int status, Object data, String error) {
                    // Only status 0 parses results into pollData, using selectedIndex as it is
                    // when the response arrives. Any other status leaves pollData unchanged.
                    if (status == 0) {
                        new OpinionPollRequest().parseResults(data, pollData, selectedIndex);
                    }

                }
            });
        } catch (Exception e) {
            // If building or sending the request throws, the stack trace is printed and the poll
            // goes on without server results.
            e.printStackTrace();
        }
    }
}

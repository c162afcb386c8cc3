/*
 * Shows one screen tip as a translucent Dialog whose view tree is an outer RelativeLayout, an
 * inner RelativeLayout that is animated, and a LinearLayout that holds the content the caller
 * supplies. Chained setters style the tip and queue animators, and show() adds the content, places
 * the tip vertically once it has been measured, shows the dialog and plays the queued show
 * animators. Each close ends in dismiss(), which queries the stored activity record;
 * responseHandler then marks the tip taken in the stored JSON and in memory. When every tip is
 * taken, the records are processed through ActivityStore and the flags are reset. The context must
 * be an Activity, and setContent must run before show().
 */
package com.quadavan.activity.screenTips.views;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.BounceInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.quadavan.R;
import com.quadavan.BKCoreManager;
import com.quadavan.activity.screenTips.ScreenTipStats;
import com.quadavan.activity.screenTips.pojos.ScreenTipItem;
import com.quadavan.activity.survey.SurveyController;
import com.quadavan.activitymanager.ActivityData;
import com.quadavan.activitymanager.ActivityStore;
import com.quadavan.core.util.JsonUtils;
import com.quadavan.database.DatabaseCallback;
import com.quadavan.database.operations.InboxDbOperations;
import com.quadavan.utils.BKUtilLogger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ScreenTipView {
	private Context context;
	private Dialog dialog;
	private View contentView;
	private LinearLayout tipLayout;

	private boolean touchDismissEnabled;
	/**
	 * Opacity on a 0–255 scale, set by setAlpha2 (alpha 0.4 gives 102.0); setTipColor reads it, so
	 * call setAlpha2 first or opacity 0 is used.
	 */
	private double alphaValue;
	private RelativeLayout outerLayout;
	private RelativeLayout innerLayout;

	private AnimatorSet showAnimator;
	private AnimatorSet hideAnimator;
	private List<Animator> showAnimators;
	private List<Animator> hideAnimators;
	private SurveyController survey = null;
	private InboxDbOperations dataOperations = null;
	private ActivityData activityInfo = null;
	/**
	 * Set by setAutoClose and matched against each "tipId" in the stored JSON and in the in-memory
	 * tip list when the 21111 result arrives.
	 */
	private String tipId = "";
	/**
	 * Percentage taken from the content item in setContent; show() places the tip's top edge this
	 * percentage of the available height above the bottom.
	 */
	private int changePercent;

	private String animationType = "";
	private int tipPosition;

	public ScreenTipView(Context context, SurveyController survey, ActivityData activityInfo) {
		this.survey = survey;
		this.dataOperations = new InboxDbOperations(context);
		this.activityInfo = activityInfo;
		init(context);

	}

	private void init(Context context) {
		this.context = context;
		View rootView = createLayout();

		// This listener is never removed, so the tip is re-centred horizontally after every layout
		// pass of the root view.
		rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

			@Override
			public void onGlobalLayout() {
				positionTipHorizontally();
			}
		});

		// The dialog theme follows the host window, so a fullscreen activity gets a fullscreen
		// dialog.
		int theme = isFullscreen() ? android.R.style.Theme_Translucent_NoTitleBar_Fullscreen
				: android.R.style.Theme_Translucent_NoTitleBar;
		dialog = new Dialog(context, theme);
		// Cancelling, for example with the back key, goes through dismiss(), so the record update
		// and survey notification happen on that path as well.
		dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface d) {
				dismiss();
			}
		});

		dialog.setContentView(rootView);
		showAnimator = new AnimatorSet();
		hideAnimator = new AnimatorSet();
		showAnimators = new ArrayList<>();
		hideAnimators = new ArrayList<>();

		// Runs last because the defaults write to outerLayout and tipLayout, which createLayout
		// has just built.
		applyDefaults();
	}
	private boolean isFullscreen() {
		int flag = WindowManager.LayoutParams.FLAG_FULLSCREEN;
		// The cast needs an Activity context; any other Context throws ClassCastException, both
		// here and from computeAvailableHeight.
		Window window = ((Activity) context).getWindow();
		int flags = window.getAttributes().flags;
		return (flags & flag) == flag;
	}

	/**
	 * Every dismiss path comes through here: tip click, auto-close timer, outside touch and back key. The
	 * survey is notified even when the dialog is not showing.
	 */
	public void dismiss() {
		BKUtilLogger.showInfoLog("bk_test", "Dialog dismiss");
		String mUid = BKCoreManager.getInstance().appUid;
		String mActivityId = activityInfo.getActivityId();
		String mCampaignId = activityInfo.getCampaignId();
		String mMessage = activityInfo.getActivityName();
		// The query result comes back to responseHandler with request code 21111, while the survey
		// below is notified at once without waiting for it.
		dataOperations.queryActivityByCampaignAndMessage(mActivityId, mCampaignId, mUid, mMessage, 21111,
				responseHandler);
		survey.onActivityDismissed();
		try {
			if (dialog != null && dialog.isShowing()) {
				dialog.dismiss();
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Handles three request codes that chain together: 21111 (after dismiss) marks the tip taken,
	 * 22211 (after ActivityStore reports a status change) resets the flags, and 22111 (after each
	 * write) is only logged.
	 */
	private final DatabaseCallback responseHandler = new DatabaseCallback() {

		@Override
		public void onResult(ArrayList<ContentValues> res, byte status, int requestCode) {
			switch (requestCode) {
				case 22111:
					BKUtilLogger.showDebugLog("bk_test", "ScreenTip Act updated data response:" + status);
					break;
				case 22211:
					if (res == null) {
						break;
					}
					for (ContentValues responseBundle : res) {
						int repeatcount = responseBundle.getAsInteger("RepeatCount");
						// Only rows whose RepeatCount is positive or equals -1 have their flags
						// reset and written back; other rows are left alone.
						if (repeatcount > 0 || repeatcount == -1) {

							JSONObject actdata = null;
							String startTime = responseBundle.getAsString("ActivityData");
							actdata = JsonUtils.parseObject(startTime);
							BKUtilLogger.showDebugLog("bk_test", "Stip activity data:" + actdata);
							if (actdata != null) {
								resetTipsTaken(actdata);
							}
							BKUtilLogger.showDebugLog("bk_test", "Stip updated data:" + actdata);
							// When ActivityData does not parse, an empty data string is written
							// back for that row.
							String data = "";
							if (actdata != null) {
								data = actdata.toString();
							}
							String mUid = BKCoreManager.getInstance().appUid;
							dataOperations.updateActivityData(activityInfo.getActivityId(),
									activityInfo.getCampaignId(), data, mUid, 22111, responseHandler);

						}
					}
					break;
				case 21111:
					if (res == null) {
						break;
					}
					// The whole body, including the all-taken check, runs once for each row
					// returned.
					for (ContentValues responseBundle : res) {

						JSONObject actdata = null;
						String startTime = responseBundle.getAsString("ActivityData");
						actdata = JsonUtils.parseObject(startTime);
						BKUtilLogger.showDebugLog("bk_test", "ScreenTip Act data:" + actdata);
						if (actdata != null) {
							markTipTaken(tipId, actdata);
						}
						BKUtilLogger.showDebugLog("bk_test", "ScreenTip Act updated data:" + actdata);

						String mUid = BKCoreManager.getInstance().appUid;
						if (actdata != null) {
							dataOperations.updateActivityData(activityInfo.getActivityId(),
									activityInfo.getCampaignId(), actdata.toString(), mUid, 22111, responseHandler);
						}

						List<ScreenTipItem> sctipList = activityInfo.getScreenTipsPojo().getScreenTips();

						// Mirrors the stored flag in the in-memory items; only the first item with
						// a matching id is changed.
						for (ScreenTipItem screenTipItem : sctipList) {
							if (tipId.equals(screenTipItem.getTipId())) {
								screenTipItem.setTakenFlag(1);
								break;
							}
						}
						// ANDs the flags of all items; an empty list leaves this true.
						boolean alltipstaken = true;
						for (ScreenTipItem screenTipItem : sctipList) {
							alltipstaken &= screenTipItem.getTakenFlag() == 1;
						}
						if (alltipstaken) {
							final String mUid1 = BKCoreManager.getInstance().appUid;
							final String mActivityId1 = activityInfo.getActivityId();
							final String mCampaignId1 = activityInfo.getCampaignId();
							final String mMessage1 = activityInfo.getActivityName();
							// When processing reports a status change, the record is queried again
							// with 22211, which leads into the reset branch above.
							new ActivityStore(context).processActivityRecords(mActivityId1, mCampaignId1, false,
									new ActivityStore.ActivityStatusListener() {

										@Override
										public void onStatusChanged(String mesasge, String type) {
											dataOperations.queryActivityByCampaignAndMessage(mActivityId1,
													mCampaignId1, mUid1, mMessage1, 22211, responseHandler);
										}
									});
							// The responded event is sent right after processing starts and does
							// not wait for the status callback.
							ScreenTipStats.sendRespondedEvent(mCampaignId1, mActivityId1,
									activityInfo.getPriority(), activityInfo);

						}

					}
					break;
			}

		}

		// A missing "screentips" key throws JSONException, which is logged; the entries are
		// changed in place inside the passed object.
		private void resetTipsTaken(JSONObject activityData) {
			try {
				JSONArray jsonArray = activityData.getJSONArray("screentips");
				if (jsonArray != null) {
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject jsonObj = jsonArray.getJSONObject(i);
						jsonObj.put("isTaken", 0);
						jsonArray.put(i, jsonObj);
					}

				}
			} catch (JSONException e) {
				BKUtilLogger.showErrorLog("bk_test", "Exception", e);
			}
		}
	};



	public ScreenTipView show() {

		if (dialog == null)
			return this;
		// With no content there is nothing to show, so the survey is told the activity was
		// dismissed and the caller's flow goes on.
		if (contentView == null) {
			BKUtilLogger.showErrorLog("bk_test", "ContentView null", new RuntimeException());
			survey.onActivityDismissed();
			return this;
		}

		// Content from an earlier call is cleared from both containers before the new content is
		// added.
		if (tipLayout.getChildCount() > 0) {
			innerLayout.removeAllViews();
			tipLayout.removeAllViews();
		}

		tipLayout.addView(contentView);
		// Waits for layout because the tip's measured height is needed, and removes itself at the
		// end so the position is set only once.
		tipLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				final int tipHeight = tipLayout.getMeasuredHeight();
				int screenheight = computeAvailableHeight();
				// Example: available height 2000 and changePercent 25 give 2000 - 500 = 1500.
				int secondMeasure = screenheight - (screenheight * changePercent / 100);
				int newTipLayoutY = 0;
				if (!ViewConfiguration.get(context).hasPermanentMenuKey()) {
					if (changePercent != 0) {

						// With that example, a 300 px tip fits the 500 px gap and goes to y 1500;
						// a 600 px tip gives 2000 - 1200 - 20 = 780 here, or 2000 - 600 = 1400 on
						// devices with a permanent menu key.
						if (screenheight - secondMeasure < tipHeight) {
							newTipLayoutY = screenheight - (tipHeight * 2) - 20;
						} else {
							newTipLayoutY = secondMeasure;
						}

					} else {
						newTipLayoutY = (screenheight - tipHeight);
					}
				} else {

					if (screenheight - secondMeasure < tipHeight) {
						newTipLayoutY = screenheight - tipHeight;
					} else {
						newTipLayoutY = secondMeasure;
					}
				}
				// Clamped so a tip taller than the space is pinned to the top instead of being
				// placed above the screen.
				if (newTipLayoutY < 0)
					newTipLayoutY = 0;
				BKUtilLogger.showDebugLog("bk_test",
						"top:" + newTipLayoutY + " changeposition:" + changePercent + "tipHeight:" + tipHeight
								+ "screenHeight:" + screenheight);
				tipLayout.setY(newTipLayoutY);

				if (tipLayout.getViewTreeObserver().isAlive()) {
					tipLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
				}

			}
		});

		// If show() throws, the error is logged, the survey is told and no animation starts.
		try {
			// Skips a second show() on a dialog that is already visible.
			if (dialog != null && !dialog.isShowing()) {
				dialog.show();
			}
		} catch (Exception e) {
			BKUtilLogger.showErrorLog("bk_test", "Dialog show failed", e);
			survey.onActivityDismissed();
			return this;
		}
		// Animations start only after the dialog has shown without error.
		playShowAnimations();

		return this;
	}

	/**
	 * @return the display height in pixels, minus the status bar height when
	 *         the window is not fullscreen.
	 */
	private int computeAvailableHeight() {
		int statusBarHeight = isFullscreen() ? 0 : getStatusBarHeight();
		BKUtilLogger.showDebugLog("bk_test", "Status bar height:" + statusBarHeight + "isflag:" + isFullscreen());
		return context.getResources().getDisplayMetrics().heightPixels - statusBarHeight;
	}

	private int getScreenWidth() {
		return context.getResources().getDisplayMetrics().widthPixels;
	}

	private int getStatusBarHeight() {
		int result = 0;
		// Looks up the platform status bar dimension; if the resource is not found, the height
		// counts as 0.
		int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
		if (resourceId > 0) {
			result = context.getResources().getDimensionPixelSize(resourceId);
		}
		return result;
	}

	private void playShowAnimations() {
		if (showAnimator == null)
			return;
		if (showAnimators == null || showAnimators.size() <= 0)
			return;

		// Every animator queued by animateIn calls starts at the same moment, each with its own
		// duration.
		showAnimator.playTogether(showAnimators);
		showAnimator.start();

	}

	private void positionTipHorizontally() {
		// Centres the tip: screen 1080 and tip 600 give 480 - 240 = 240; with an odd gap of 481,
		// integer division gives 241.
		int xPosition = ((getScreenWidth() - tipLayout.getWidth()) - (getScreenWidth() - tipLayout.getWidth()) / 2);

		int width = tipLayout.getWidth();

		tipLayout.setX(xPosition);
	}

	private int parseAlphaColor(final String color, final float alpha) {
		final int N = 10;
		// An alpha in [0, 1] gives an index from 0 to 10 (0.5 gives 5), so alpha_code needs an
		// entry at each of those indexes.
		int alphaIndex = (int) (N * alpha);
		Resources res = context.getResources();
		String[] hexValues = res.getStringArray(R.array.alpha_code);
		final String alpha16 = hexValues[alphaIndex];
		// The colour must be in #RRGGBB form, so that prefixing the array entry gives the
		// #AARRGGBB form that Color.parseColor accepts.
		String color160 = color.replace("#", "");
		final String ColorWithAlpha = alpha16 + color160;
		return Color.parseColor("#" + ColorWithAlpha);
	}

	/**
	 * Outer layout fills the screen and takes the background and outside touches; the inner layout
	 * is what the animators move and scale; tipLayout holds the content and closes on click.
	 */
	private View createLayout() {
		outerLayout = new RelativeLayout(context);
		outerLayout.setId(R.id.SCREEN_TIP_ID_LINEAR_OUTSIDE);
		// With clipping off, the tip can draw outside its parent's bounds while it is scaled or
		// translated.
		outerLayout.setClipChildren(false);

		RelativeLayout.LayoutParams rootLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		outerLayout.setLayoutParams(rootLayoutParams);

		innerLayout = new RelativeLayout(context);
		RelativeLayout.LayoutParams rootInnerLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.MATCH_PARENT);
		innerLayout.setLayoutParams(rootInnerLayoutParams);

		tipLayout = new LinearLayout(context);
		tipLayout.setId(R.id.SCREEN_TIP_ID_LINEAR);
		RelativeLayout.LayoutParams tipLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);

		tipLayout.setGravity(Gravity.CENTER);
		tipLayout.setOrientation(LinearLayout.HORIZONTAL);
		tipLayout.setLayoutParams(tipLayoutParams);
		innerLayout.addView(tipLayout);
		outerLayout.addView(innerLayout);

		tipLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		return outerLayout;
	}

	// ---- START: Public methods for configuring dialog ---- //

	public ScreenTipView setAutoClose(int showAt, final int nSec, String id) {

		BKUtilLogger.showInfoLog("bk_test", "closeScreenTip:" + id);
		tipId = id;
		// Only showAt 1 starts the auto-close timer; both branches make the tip clickable so a tap
		// can close it.
		if (showAt == 1) {
			tipLayout.setClickable(true);
			tipLayout.setFocusable(true);
			// The Handler posts to the looper of the calling thread. The timer dismisses after
			// nSec seconds, unless the tip was already closed.
			new Handler().postDelayed(new Runnable() {

				@Override
				public void run() {
					if (dialog != null && dialog.isShowing()) {
						dismiss();
					}
				}
			}, nSec * 1000);
		} else {
			tipLayout.setClickable(true);
			tipLayout.setFocusable(true);
		}

		return this;
	}

	public ScreenTipView setOutsideBackgroundColor(int color) {
		outerLayout.setBackgroundColor(color);
		return this;
	}

	public ScreenTipView setTipColor(String color, int tipBorderEnabled) {
		int newColor = Color.parseColor(color);
		// Border mode keeps the existing background, which must be a GradientDrawable or the cast
		// throws, and applies alphaValue and the colour to it.
		if (tipBorderEnabled == 1) {
			GradientDrawable gradientDrawable = (GradientDrawable) tipLayout.getBackground();
			if (gradientDrawable != null) {
				tipLayout.getBackground().setAlpha((int) alphaValue);
				gradientDrawable.setColor(newColor);
			}
		} else {
			// alphaValue is turned back into a 0–1 fraction for parseAlphaColor, for example 127.5
			// / 255 = 0.5.
			tipLayout.setBackgroundColor(parseAlphaColor(color, (float) (alphaValue / 255)));
		}
		return this;
	}

	public ScreenTipView setHorizontalMargins(int left, int right) {
		// The cast relies on the RelativeLayout.LayoutParams that createLayout set.
		ViewGroup.MarginLayoutParams params = (RelativeLayout.LayoutParams) tipLayout.getLayoutParams();
		params.setMargins(left, 0, right, 0);
		tipLayout.setLayoutParams(params);
		return this;
	}

	public ScreenTipView setWrapWidth(boolean wrapWidth) {
		LayoutParams ly = tipLayout.getLayoutParams();
		ly.width = LayoutParams.WRAP_CONTENT;
		tipLayout.setLayoutParams(ly);
		return this;
	}

	public ScreenTipView setContent(View content, ScreenTipItem mScreenTipItem) {
		if (content != null) {
			this.contentView = content;
			// The change position is read only when content is given; a null content keeps the
			// earlier values.
			changePercent = mScreenTipItem.getChangePosition();
		}
		return this;
	}

	public ScreenTipView setPadding(int[] padding) {
		return this;
	}

	public ScreenTipView setAlpha2(float alpha) {
		alphaValue = 255 * alpha;
		return this;
	}

	/**
	 * The parameter order differs from animateOut, which takes the animation type before the
	 * duration.
	 */
	public ScreenTipView animateIn(int direction, int xyDimension, String animationTyp, float... values) {
		this.animationType = animationTyp;
		return setAnimationTranslation(true, direction, xyDimension, values);
	}

	public ScreenTipView animateOut(int direction, String animationTyp, int xyDimension, float... values) {
		this.animationType = animationTyp;
		return setAnimationTranslation(false, direction, xyDimension, values);
	}

	private ScreenTipView setAnimationTranslation(boolean in, int axis, final int xyDimension, float... values) {
		// Axis 1 translates vertically, any other value horizontally.
		boolean horizontal = axis != 1;
		String translation_axis = horizontal ? "translationX" : "translationY";
		// xyDimension is the duration in milliseconds for every animator built here, and values
		// are the translation keyframes in pixels.
		ObjectAnimator trans = ObjectAnimator.ofFloat(innerLayout, translation_axis, values).setDuration(xyDimension);
		if (in) {
			// equals makes the match case-sensitive; "scale", "bounce" and "jelly" add scale
			// animators, and any other type uses the translation.
			if (animationType.equals("scale")) {
				ObjectAnimator scaleAnimation = ObjectAnimator.ofPropertyValuesHolder(innerLayout,
						PropertyValuesHolder.ofFloat("scaleX", .3f, 1f),
						PropertyValuesHolder.ofFloat("scaleY", .85f, 1f));
				scaleAnimation.setDuration(xyDimension);
				showAnimators.add(scaleAnimation);
			} else if (animationType.equals("bounce")) {
				ObjectAnimator bounceOutAnimation = ObjectAnimator.ofPropertyValuesHolder(innerLayout,
						PropertyValuesHolder.ofFloat("scaleX", 0.8f, 1f),
						PropertyValuesHolder.ofFloat("scaleY", 0.9f, 1f));
				bounceOutAnimation.setInterpolator(new BounceInterpolator());
				bounceOutAnimation.setDuration(xyDimension);
				showAnimators.add(bounceOutAnimation);
			} else if (animationType.equals("jelly")) {

				ObjectAnimator jellyInAnimation = null;
				ObjectAnimator childjellyInAnimation = null;

				// tipPosition is compared with half the available height (1000 for a height of
				// 2000) to choose between the two sets of keyframes.
				if (tipPosition < computeAvailableHeight() / 2) {
					jellyInAnimation = ObjectAnimator.ofPropertyValuesHolder(innerLayout,
							PropertyValuesHolder.ofFloat("scaleX", 0.5f, 1.1f, 1.05f, 1f),
							PropertyValuesHolder.ofFloat("scaleY", 0.8f, 1f, 0.95f, 0.98f, 1f));

					childjellyInAnimation = ObjectAnimator.ofPropertyValuesHolder(tipLayout,
							PropertyValuesHolder.ofFloat("scaleX", 0.5f, 1.1f, 1.05f, 1f),
							PropertyValuesHolder.ofFloat("scaleY", 0.8f, 1f, 0.95f, 0.98f, 1f));
				} else {
					jellyInAnimation = ObjectAnimator.ofPropertyValuesHolder(innerLayout,
							PropertyValuesHolder.ofFloat("scaleX", 0.50f, 1.08f, 1.05f, 1f),
							PropertyValuesHolder.ofFloat("scaleY", 1.2f, 1f, 1.05f, 1.02f, 1f));
				}

				jellyInAnimation.setDuration(xyDimension);
				if (null != childjellyInAnimation) {
					childjellyInAnimation.setDuration(xyDimension);
				}
				showAnimators.add(jellyInAnimation);
				showAnimators.add(childjellyInAnimation);

			} else {

				showAnimators.add(trans);
				BKUtilLogger.showInfoLog("bk_test", "show animation setAnimationTranslation false");

			}
		} else {

			float scaleDelta = tipPosition < computeAvailableHeight() / 2 ? -0.2f : 0;
			ObjectAnimator.ofPropertyValuesHolder(innerLayout,
					PropertyValuesHolder.ofFloat("scaleX", 1f, 0.3f),
					PropertyValuesHolder.ofFloat("scaleY", 1f, scaleDelta + 1.1f)).setDuration(xyDimension);

			// Only the translation animator is added to hideAnimators.
			hideAnimators.add(trans);
			BKUtilLogger.showInfoLog("bk_test", "Dismiss animation setAnimationTranslation false");

		}
		return this;
	}

	public ScreenTipView setTouchDismissEnabled(boolean touchDismiss) {
		this.touchDismissEnabled = touchDismiss;
		// The listener is attached or removed here, and touchListener checks the flag again when
		// it runs.
		if (touchDismissEnabled) {
			outerLayout.setOnTouchListener(touchListener);
		} else {
			outerLayout.setOnTouchListener(null);
		}
		return this;
	}

	private final View.OnTouchListener touchListener = new View.OnTouchListener() {
		@Override
		public boolean onTouch(View v, MotionEvent event) {

			if (touchDismissEnabled && dialog != null) {
				dismiss();
			}
			// Returning false leaves the touch event unconsumed.
			return false;
		}
	};

	private void applyDefaults() {
		// The margin comes from tipPosition; the chain also makes the outer background transparent
		// and the tip wrap its width.
		int defaultMargin = tipPosition;
		setPadding(new int[]{defaultMargin, defaultMargin}).setOutsideBackgroundColor(Color.TRANSPARENT).setWrapWidth(
				true);
	}

	/**
	 * Sets isTaken to 1 on the first entry whose tipId matches; an entry without "tipId" throws,
	 * and the exception is logged and ends the loop.
	 */
	private void markTipTaken(String tipId2, JSONObject actdata) {
		try {

			JSONArray jsonArray = actdata.getJSONArray("screentips");
			if (jsonArray != null) {
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject jsonObj = jsonArray.getJSONObject(i);

					if (jsonObj.getString("tipId").equals(tipId2)) {
						jsonObj.put("isTaken", 1);
						jsonArray.put(i, jsonObj);
						break;
					}

				}

			}
		} catch (JSONException e) {
			BKUtilLogger.showErrorLog("bk_test", "Exception", e);
		}
	}

}

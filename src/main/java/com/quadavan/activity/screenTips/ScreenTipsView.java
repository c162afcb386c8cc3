/*
 * Turns the screen-tip configuration carried in ActivityData into a ScreenTipView. createTipView
 * chooses one untaken tip, either by tag through selectTipView or in sequential or random order.
 * buildTipView wraps the chosen tip with animation and close settings, and buildTipLayout draws
 * its bubble, text, optional close button and optional ShadowView. Each chosen tip triggers a
 * requested event and then a taken event through ScreenTipStats. The tip value is kept so that
 * dbListener, after resetting a repeatable activity's taken flags in the database, can launch the
 * activity again with the same value.
 */
package com.quadavan.activity.screenTips;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quadavan.BKCoreManager;
import com.quadavan.BKUIPrefComponents;
import com.quadavan.QuadaVan;
import com.quadavan.R;
import com.quadavan.activity.screenTips.pojos.ScreenTipItem;
import com.quadavan.activity.screenTips.pojos.ScreenTipConfig;
import com.quadavan.activity.screenTips.views.ScreenTipView;
import com.quadavan.activity.survey.SurveyController;
import com.quadavan.activity.inappmessage.ViewStyleUtils;
import com.quadavan.activity.ActivityUtils;
import com.quadavan.utils.UiUtils;
import com.quadavan.activitymanager.ActivityData;
import com.quadavan.activitymanager.BKActivityTypes;
import com.quadavan.callback.BKActivityCallback;
import com.quadavan.core.util.JsonUtils;
import com.quadavan.database.DatabaseCallback;
import com.quadavan.database.operations.InboxDbOperations;
import com.quadavan.utils.BKUtilLogger;
import com.quadavan.utils.ColorUtils;
import com.quadavan.activity.opinionpoll.charting.ChartMath;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds screen-tip views from the ScreenTipConfig in activityData and sends requested and taken
 * events for the tip it picks. Through dbListener, it also resets the taken flags on repeatable
 * activities and launches them again.
 */
public class ScreenTipsView extends View {

    /**
     * Passed to every ScreenTipView built here, and read by dbListener for the activity and
     * campaign ids of the row it updates.
     */
    public ActivityData activityData = null;
    public SurveyController surveyController = null;
    public InboxDbOperations inboxDbOperations = null;
    /**
     * Set on every createTipView call, even when no tip ends up chosen, and reused by dbListener
     * when it relaunches the activity.
     */
    public String currentTipValue = "";

    public ScreenTipsView(Context context, ActivityData activityDataInfo, SurveyController surveyController) {
        super(context);
        activityData = activityDataInfo;
        this.surveyController = surveyController;
        inboxDbOperations = new InboxDbOperations(context);
    }

    /**
     * Parse the color string, and return a corresponding color-int with alpha. Alpha value has to be in 0-1 scale
     */
    public final int parseAlphaColor(String colorString, float alpha) {
        String[] alphaArray = getContext().getResources().getStringArray(R.array.alpha_code);
        // alpha must lie in 0–1 so the index (alpha * 10, truncated) stays within 0–10. For
        // example, alpha 0.55 with "#FF0000" gives index 5, so the string parsed is "#" +
        // alpha_code[5] + "FF0000". The "#" is stripped first, so the input color may come with or
        // without it.
        String stringColor = "#" + alphaArray[(int) (alpha * 10)] + colorString.replace("#", "");
        return Color.parseColor(stringColor);
    }

    public final ScreenTipView buildTipView(ScreenTipItem screenTipItem) {
        ScreenTipView screenTipView = new ScreenTipView(getContext(), surveyController, activityData);
        // The content comes from buildTipLayout; auto-close uses the tip's close type, duration
        // and id, and touch dismissal is turned off.
        screenTipView.setContent(buildTipLayout(screenTipItem), screenTipItem)
                .setAutoClose(screenTipItem.getCloseType(), screenTipItem.getDuration(), screenTipItem.getTipId())
                .setAlpha2(screenTipItem.getAlpha())
                .setTipColor(screenTipItem.getBackgroundColor(), screenTipItem.getTipStyle())
                .setTouchDismissEnabled(false);
        ArrayList<Integer> shadowOffsets = screenTipItem.getShadowOffsets();
        // A tip with any shadow offsets gets horizontal margins of 20 on each side, otherwise 0.
        // This matches buildTipLayout, which only shifts the shadow view when offsets exist.
        if (null != shadowOffsets && shadowOffsets.size() > 0) {
            screenTipView.setHorizontalMargins(20, 20);
        } else {
            screenTipView.setHorizontalMargins(0, 0);
        }
        // Animation type: 0 - alpha, 1 - jelly, 2 - scale; other types are not animated
        switch (screenTipItem.getAnimationType()) {
            case 0: {
                screenTipView.animateIn(0, 900, "alpha", -600, 100, 0).animateOut(0, "alpha", 350, 0, 0);
                break;
            }
            case 1: {
                screenTipView.animateIn(0, 1500, "jelly", 0, 0).animateOut(0, "jelly", 350, 0, 0);
                break;
            }
            case 2: {
                screenTipView.animateIn(0, 300, "scale", 0, 0).animateOut(0, "scale", 150, 0, 0);
                break;
            }
        }
        return screenTipView;
    }

    public ScreenTipView createTipView(String tipValue) {
        ScreenTipView screenTipView = new ScreenTipView(getContext(), surveyController, activityData);
        ScreenTipConfig screenTipsPojo = activityData.getScreenTipsPojo();
        // Stays true unless a tip is chosen. In that case the blank ScreenTipView made above is
        // returned and no events are sent.
        boolean shouldSkip = true;

        currentTipValue = tipValue;
        if (screenTipsPojo != null) {
            ArrayList<ScreenTipItem> screenTipsList = screenTipsPojo.getScreenTips();
            // Display mode 1 hands the whole choice, events included, to selectTipView, and the
            // view made above is discarded.
            if (screenTipsPojo.getDisplayMode() == 1) {
                screenTipView = selectTipView(tipValue, screenTipsPojo);
            } else {
                ScreenTipItem selectedItem = null;
                if (screenTipsPojo.getRandomMode() == 0) { // 0 - sequential
                    // Takes the first tip in list order whose taken flag is 0. If every flag is
                    // set, or the list is empty, nothing is chosen.
                    for (int idx = 0; idx < screenTipsList.size(); idx++) {
                        ScreenTipItem screenTipItem = screenTipsList.get(idx);
                        if (screenTipItem.getTakenFlag() == 0) {
                            screenTipView = buildTipView(screenTipItem);
                            shouldSkip = false;
                            selectedItem = screenTipItem;
                            break;
                        }
                    }
                } else { // random mode
                    // Only one random index is tried. If that tip is already taken, no tip is
                    // shown this time, even when other untaken tips remain.
                    ScreenTipItem screenTipItem = screenTipsList.get(ChartMath.randomInt(0, screenTipsList.size()));
                    if (screenTipItem.getTakenFlag() == 0) {
                        screenTipView = buildTipView(screenTipItem);
                        shouldSkip = false;
                        selectedItem = screenTipItem;
                    }
                }
                if (!shouldSkip) {
                    // The requested event goes before the taken event, each with its own freshly
                    // built map. sendTakenEvent stores the id that ScreenTipStats.clearTakenState
                    // later closes.
                    ScreenTipStats.sendRequestedEvent(ScreenTipStats.buildEventParams(selectedItem, activityData));
                    ScreenTipStats.sendTakenEvent(ScreenTipStats.buildEventParams(selectedItem, activityData));
                }
            }
        }
        return screenTipView;
    }

    public ScreenTipView selectTipView(String tipValue, ScreenTipConfig screenTipsPojo) {

        ScreenTipItem selectedItem = null;
        ScreenTipView screenTipView = new ScreenTipView(getContext(), surveyController, activityData);
        boolean shouldSkip = true;

        if (screenTipsPojo != null) {
            ArrayList<ScreenTipItem> screenTipsList = screenTipsPojo.getScreenTips();
            // A null or empty tip value lets any untaken tip be chosen at random; a non-empty
            // value selects by tag instead.
            boolean result = TextUtils.isEmpty(tipValue);
            if (result) {
                List<ScreenTipItem> tempList = new ArrayList<ScreenTipItem>();
                for (ScreenTipItem screenTipItem : screenTipsList) {
                    if (screenTipItem.getTakenFlag() == 0) {
                        tempList.add(screenTipItem);
                    }
                }
                // Picking from the filtered list means the random choice never lands on a taken
                // tip. With no untaken tips left, selectedItem stays null.
                selectedItem = tempList.isEmpty() ? null : tempList.get(ChartMath.randomInt(0, tempList.size()));
                if (selectedItem != null && selectedItem.getTakenFlag() == 0) {
                    screenTipView = buildTipView(selectedItem);
                    shouldSkip = false;
                }
            } else {
                boolean noTipsLeft = true;
                for (int idx = 0; idx < screenTipsList.size(); idx++) {
                    // Ends true only when every tip's flag is exactly 1. It also stays true for an
                    // empty list, so the tag search is skipped.
                    noTipsLeft &= (screenTipsList.get(idx).getTakenFlag() == 1);
                }
                if (!noTipsLeft) {
                    for (int idx = 0; idx < screenTipsList.size(); idx++) {
                        ScreenTipItem screenTipItem = screenTipsList.get(idx);
                        // Picks the first untaken tip in list order whose tags contain tipValue.
                        // For example, with tips A (tag home, taken) and B (tag home, untaken), a
                        // tipValue of home picks B.
                        if (screenTipItem.getTags().contains(tipValue) && screenTipItem.getTakenFlag() == 0) {
                            screenTipView = buildTipView(screenTipItem);
                            shouldSkip = false;
                            selectedItem = screenTipItem;
                            break;
                        }
                    }
                }
            }

            if (!shouldSkip && null != selectedItem) {
                ScreenTipStats.sendRequestedEvent(ScreenTipStats.buildEventParams(selectedItem, activityData));
                ScreenTipStats.sendTakenEvent(ScreenTipStats.buildEventParams(selectedItem, activityData));
            }
        }
        return screenTipView;
    }

    private int getScreenWidth() {
        return getResources().getDisplayMetrics().widthPixels;
    }

    public final RelativeLayout buildTipLayout(ScreenTipItem screenTipItem) {
        Context context = getContext();
        ArrayList<Integer> shadowOffsets = screenTipItem.getShadowOffsets();
        // Outer container. The optional shadow view is inserted at index 0, so it is drawn beneath
        // the inner bubble, which is added last.
        final RelativeLayout linearLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams relativeLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        linearLayout.setLayoutParams(relativeLayoutParams);
        linearLayout.setId(R.id.SCREEN_TIP_MAIN_LAYOUT_ID);

        //RelativeLayout for normal screen tip
        final RelativeLayout relativeLayout = new RelativeLayout(context);

        //setting padding
        relativeLayout.setPadding(0, 10, 0, 10);
        RelativeLayout.LayoutParams relLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        //setting layout background
        GradientDrawable bgShape = (GradientDrawable) getResources().getDrawable(R.drawable.round_corner_bg);
        if (bgShape != null)
            ((GradientDrawable) bgShape.mutate()).setColor(parseAlphaColor(screenTipItem.getBackgroundColor(), screenTipItem.getAlpha()));
        relativeLayout.setBackgroundDrawable(bgShape);
        relativeLayout.setLayoutParams(relLayoutParams);

        //skip close button
        if (screenTipItem.getCloseType() == 0) {
            //imgSkip
            ImageButton imgSkip = new ImageButton(getContext());
            // The close button appears only for close type 0. It is a 40 by 40 pixel image aligned
            // to the parent's end, not clickable itself, and styled by uiPreferences when they
            // exist.
            RelativeLayout.LayoutParams relativeLayoutParams1 = new RelativeLayout.LayoutParams(40, 40);
            relativeLayoutParams1.addRule(RelativeLayout.ALIGN_PARENT_END);
            imgSkip.setPadding(5, 10, 5, 0);
            imgSkip.setId(R.id.SCREEN_TIP_CLOSE_ID);
            imgSkip.setImageResource(R.drawable.x);
            imgSkip.setBackgroundColor(android.graphics.Color.TRANSPARENT);
            imgSkip.setClickable(false);
            if (BKCoreManager.getInstance().uiPreferences != null) {
                BKCoreManager.getInstance().uiPreferences.setPreferencesForImageButton(imgSkip, BKActivityTypes.ACTIVITY_SCREEN_TIPS, BKUIPrefComponents.BKActivityImageButtonTypes.BKACTIVITY_SKIP_BUTTON);
            } else {
                BKUtilLogger.showErrorLog("bk_test", "can't apply UI customization");
            }
            relativeLayout.addView(imgSkip, relativeLayoutParams1);
        }
        //textView
        TextView textView = new TextView(context);
        textView.setId(R.id.SCREEN_TIP_TEXT_VIEW_ID);
        RelativeLayout.LayoutParams llparams2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // 5 dp converted to pixels for the current display, applied on all four sides of the text.
        int margin = (int) ActivityUtils.dpToPx(5, context);
        llparams2.setMargins(margin, margin, margin, margin);
        textView.setText(screenTipItem.getText());
        ViewStyleUtils.applyGravity(screenTipItem.getGravity(), textView);
        ViewStyleUtils.applyTextStyles(screenTipItem.getTextStyles(), textView, screenTipItem.getText());
        ViewStyleUtils.applyFont(getContext(), textView, screenTipItem.getFontName());
        // An invalid text color leaves the TextView's default color in place.
        if (ColorUtils.isValidColor(screenTipItem.getTextColor()))
            textView.setTextColor(Color.parseColor(screenTipItem.getTextColor()));
        textView.setTextSize(screenTipItem.getTextSize());

        llparams2.addRule(RelativeLayout.LEFT_OF, R.id.SCREEN_TIP_CLOSE_ID);
        relativeLayout.addView(textView, llparams2);
        // The shadow is a ShadowView that carries the same text, gravity, styles, font and size as
        // the visible text, but in a transparent color. It therefore takes the same size, while
        // its onDraw paints only the shadow frame.
        if (screenTipItem.getShadowStyle() == 1) {
            if (ColorUtils.isValidColor(screenTipItem.getShadowColor())) {
                final ShadowView shadowTextView = new ShadowView(context);
                shadowTextView.setId(R.id.SCREEN_TIP_SHADOW_IMAGE_VIEW_ID);
                RelativeLayout.LayoutParams shadowTextParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                shadowTextView.setText(screenTipItem.getText());
                shadowTextView.setTextColor(Color.TRANSPARENT);
                ViewStyleUtils.applyGravity(screenTipItem.getGravity(), shadowTextView);
                ViewStyleUtils.applyTextStyles(screenTipItem.getTextStyles(), shadowTextView, screenTipItem.getText());
                ViewStyleUtils.applyFont(getContext(), shadowTextView, screenTipItem.getFontName());
                shadowTextView.setTextSize(screenTipItem.getTextSize());
                if (null != shadowOffsets && shadowOffsets.size() > 0) {
                    // Needs at least two offsets, x first and then y. Example: offsets [10, 15]
                    // give topMargin -30 + 50 = 20 and leftMargin 20 on a screen wider than 20
                    // pixels. If doubling x would reach the screen width, the undoubled x is used.
                    shadowTextParam.topMargin = -shadowOffsets.get(1) * 2 + 50;
                    Integer leftMargin = shadowOffsets.get(0);
                    if (leftMargin * 2 < getScreenWidth()) {
                        shadowTextParam.leftMargin = leftMargin * 2;
                    } else {
                        shadowTextParam.leftMargin = leftMargin;
                    }

                }
                // The shadow fades from the shadow color, at the shadow alpha, to 0, which is
                // fully transparent.
                shadowTextView.setShadowColors(parseAlphaColor(screenTipItem.getShadowColor(), screenTipItem.getShadowAlpha()), 0);
                shadowTextView.setLayoutParams(shadowTextParam);
                linearLayout.addView(shadowTextView, 0);
            }
        }
        linearLayout.addView(relativeLayout);
        return linearLayout;
    }

    public final void launchActivity(Context context, String tipValue) {
        // Returns silently when no QuadaVan instance exists; the callback below ignores every
        // event.
        QuadaVan quadaVan = QuadaVan.getBKInstance();
        if (quadaVan == null)
            return;
        quadaVan.getActivity(context, BKActivityTypes.ACTIVITY_SCREEN_TIPS, tipValue, new BKActivityCallback() {
            @Override
            public void onActivityCreated(BKActivityTypes activityType) {

            }

            @Override
            public void quadaVanActivityPerformedActionWithParams(BKActivityTypes activityType,
                                                                      Map<String, Object> actionParams) {

            }

            @Override
            public void onActivitySkipped(BKActivityTypes activityType) {

            }

            @Override
            public void onActivityDestroyed(BKActivityTypes activityType) {

            }

            @Override
            public void onActivityError(int errorCode) {

            }
        });
    }

    public final void markAllUntaken(JSONObject activityDataJson) {
        try {
            // getJSONArray throws when the key is missing, so an object without "screentips" is
            // only logged and left unchanged.
            JSONArray jsonArray = activityDataJson.getJSONArray("screentips");
            if (jsonArray != null) {
                for (int idx = 0; idx < jsonArray.length(); idx++) {
                    JSONObject obj = jsonArray.getJSONObject(idx);
                    // Changes each tip object in place, so activityDataJson itself carries the
                    // reset flags when dbListener serializes it.
                    obj.put("isTaken", 0);
                    jsonArray.put(idx, obj);
                }
            }
        } catch (JSONException e) {
            BKUtilLogger.showErrorLog("bk_test", "Exception", e);
        }
    }

    public final DatabaseCallback dbListener = new DatabaseCallback() {

        @Override
        public void onResult(ArrayList<ContentValues> result, byte status, int messageCode) {
            // 31111 carries the activity rows to check. 33111 is the reply to the update sent
            // below and is only logged. Other codes are ignored.
            switch (messageCode) {
                case 31111: {
                    for (ContentValues cv : result) {
                        Integer repeatCount = cv.getAsInteger("RepeatCount");
                        // Only repeatable activities are reset: those with a repeat count above 1,
                        // or -1.
                        if (repeatCount > 1 || -1 == repeatCount) {
                            String mActivityData = cv.getAsString("ActivityData");
                            JSONObject activityDataJson = JsonUtils.parseObject(mActivityData);
                            BKUtilLogger.showDebugLog("bk_test", "Stip activity data:" + activityDataJson);
                            if (activityDataJson != null)
                                markAllUntaken(activityDataJson);
                            BKUtilLogger.showDebugLog("bk_test", "Stip updated data:" + activityDataJson);
                            // If parsing failed, an empty string is written as the activity data.
                            String updatedActivityData = activityDataJson != null ? activityDataJson.toString() : "";
                            String campaignId = BKCoreManager.getInstance().appUid;
                            // The update is keyed by this view's activityData ids, not by values
                            // from the row. Its reply comes back to this same listener as 33111.
                            inboxDbOperations.updateActivityData(activityData.getActivityId(), activityData.getCampaignId(), updatedActivityData, campaignId, 33111, dbListener);
                            // The relaunch is issued right after the update request, without
                            // waiting for the 33111 reply, and once for each qualifying row.
                            launchActivity(getContext(), currentTipValue);
                        }
                    }
                    break;
                }
                case 33111: {
                    BKUtilLogger.showDebugLog("bk_test", "ScreenTip Act updated data response:" + status);
                    break;
                }
            }
        }
    };
}

/*
 * Turns a tutorial activity's JSON text into an ActivityData that holds a Tutorial. parseActivity
 * reads the outer object and its data object, then parseTutorial branches on tutorialType. Type 2
 * fills tooltip configs through parseElements, parseElement, parseDescription, parseFooter and
 * parseFooterButtons. Any other type walks the tutorials array through parseSections and
 * parseUnits. The top-level methods pass JSONException up, while the per-item methods catch it and
 * either keep a partly filled object or skip the item.
 */
package com.quadavan.activity.tutorials;

import android.text.TextUtils;

import com.quadavan.activity.ActivityJsonParser;
import com.quadavan.activity.tutorials.coachmarks.pojo.ButtonConfig;
import com.quadavan.activity.tutorials.coachmarks.pojo.TooltipConfig;
import com.quadavan.activity.tutorials.coachmarks.pojo.ContentStyle;
import com.quadavan.activity.tutorials.coachmarks.pojo.ButtonPanel;
import com.quadavan.activitymanager.ActivityData;
import com.quadavan.core.util.JsonUtils;
import com.quadavan.utils.BKUtilLogger;
import com.quadavan.utils.JsonMapUtils;
import com.quadavan.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TutorialParser {

    /**
     * Raw JSON given at construction; parseActivity builds a new JSONObject from it on each call.
     */
    public final String json;

    public TutorialParser(String json) {
        this.json = json;
    }


    /**
     * Requires a data object at the top level. A missing one throws JSONException, and any failure
     * inside parseTutorial also propagates, so no ActivityData is returned half-built.
     */
    public ActivityData parseActivity() throws JSONException {
        ActivityData activityData = new ActivityData();
        JSONObject mainObject = new JSONObject(json);
        BKUtilLogger.showDebugLog("bk_test", " tutorailParse::mainObject == " + mainObject);
        Tutorial tutorial = new Tutorial();
        activityData.setTutorialPojo(tutorial);
        // activityType is read from the outer object; everything else comes from data.
        activityData.setActivityType(UiUtils.parseActivityType(ActivityJsonParser.getString(mainObject, "activityType")));
        JSONObject tutorialObject = (JSONObject) mainObject.get("data");
        BKUtilLogger.showDebugLog("bk_test", "tutorials object---------" + tutorialObject);
        String activityId = ActivityJsonParser.getString(tutorialObject, "id");
        String campaignId = ActivityJsonParser.getString(tutorialObject, "campaignId");
        String localbasepath = ActivityJsonParser.getString(tutorialObject, "actDirPath");
        // allUsersFlag is stored as the ActivityData priority here and as the Tutorial's allUsers
        // in parseTutorial.
        int allUsers = ActivityJsonParser.getInt(tutorialObject, "allUsersFlag");
        activityData.setActivityId(activityId);
        activityData.setCampaignId(campaignId);
        activityData.setPriority(allUsers);
        activityData.setDescription(ActivityJsonParser.getString(tutorialObject, "jid"));
        activityData.setActivityName(ActivityJsonParser.getString(tutorialObject, "messageId"));
        // The parsed Tutorial replaces the empty one set above, and only then gets actDirPath as
        // its directory path.
        tutorial = parseTutorial(tutorialObject);
        tutorial.setActivityDirPath(localbasepath);
        activityData.setTutorialPojo(tutorial);
        return activityData;

    }

    public final Tutorial parseTutorial(final JSONObject tutorialObject) throws JSONException {
        Tutorial tutorial = new Tutorial();
        String campaignId = ActivityJsonParser.getString(tutorialObject, "campaignId");
        tutorial.setCampaignId(campaignId);
        String activityId = ActivityJsonParser.getString(tutorialObject, "id");
        tutorial.setActivityId(activityId);
        int allUsers = ActivityJsonParser.getInt(tutorialObject, "allUsersFlag");
        tutorial.setAllUsers(allUsers);
        int type = ActivityJsonParser.getInt(tutorialObject, "tutorialType");
        tutorial.setTutorialType(type);
        // inboxVariables must be present, or getString throws and the whole tutorial fails. Only a
        // non-null parse result is converted to a map.
        JSONObject inboxVariables = JsonUtils.parseObject(tutorialObject.getString("inboxVariables"));
        if(inboxVariables != null){
            tutorial.setInboxVariables(JsonMapUtils.toMap(inboxVariables));
        }
        // tutorialType 2 carries coach-mark elements instead of tutorial screens
        boolean isElementType = tutorialObject.optInt("tutorialType") == 2;
        if (isElementType) {
            JSONArray jsonArray = tutorialObject.getJSONArray("elements");
            parseElements(jsonArray, tutorial);

        } else {
            // Every entry writes to the same Tutorial, so with several entries the scalar settings
            // and the section and unit lists all end up from the last one.
            JSONArray tutorials = tutorialObject.getJSONArray("tutorials");
            int tutorialCount = tutorials.length();
            for (int k = 0; k < tutorialCount; k++) {
                JSONObject first = tutorials.getJSONObject(k);
                int exitMode = ActivityJsonParser.getInt(first, "exitMode");
                tutorial.setExitMode(exitMode);
                // Despite the local's name, this is the exitTime key; showSkipAfter is read
                // separately below.
                int showSkipAfter = ActivityJsonParser.getInt(first, "exitTime");
                tutorial.setExitTime(showSkipAfter);
                //add allow skip position parsing
                int allowSkipPosition = ActivityJsonParser.getInt(first, "allowSkipPosition");
                tutorial.setAllowSkipPosition(allowSkipPosition);
                //add corners parsing
                boolean roundedCorners = ActivityJsonParser.getInt(first, "roundedCorners") == 1;
                tutorial.setRoundedCorners(roundedCorners);
                int tutorialType = ActivityJsonParser.getInt(first, "type");
                tutorial.setType(tutorialType);
                int numberOfButtons = ActivityJsonParser.getInt(first, "NumberOfButtons");
                tutorial.setNumberOfButtons(numberOfButtons);
                boolean isElementType1 = ActivityJsonParser.getInt(first, "popOver") == 1;
                tutorial.setPopOver(isElementType1);
                int showSkip = ActivityJsonParser.getInt(first, "showSkipAfter");
                tutorial.setShowSkipAfter(showSkip);
                int buttonIndex = ActivityJsonParser.getInt(first, "buttonIndex");
                tutorial.setButtonIndex(buttonIndex);
                int enableSkipVideo = ActivityJsonParser.getInt(first, "enableBtnVideo");
                tutorial.setEnableBtnVideo(enableSkipVideo);
                String videoImage = ActivityJsonParser.getString(first, "videoImg");
                tutorial.setVideoImage(videoImage);
                String timerBgColor = ActivityJsonParser.getString(first, "timerBGColor");
                tutorial.setTimerBGColor(timerBgColor);
                String timerTextColor = ActivityJsonParser.getString(first, "timerTextColor");
                tutorial.setTimerTextColor(timerTextColor);
                // section and tutorialUnits are required arrays; a missing one throws out of
                // parseTutorial.
                JSONArray sections = first.getJSONArray("section");
                parseSections(sections, tutorial);

                JSONArray upsUnits = first.getJSONArray("tutorialUnits");
                parseUnits(upsUnits, tutorial);
            }

        }
        return tutorial;
    }

    /**
     * Builds a new list in array order and replaces the tutorial's units; an empty array gives an
     * empty list. Each unit's index comes from its own index key, not from its array position.
     */
    public final void parseUnits(final JSONArray diaUnits, final Tutorial tutorial) throws JSONException {
        int dialsCount = diaUnits.length();
        List<TutorialUnit> units = new ArrayList<TutorialUnit>();
        for (int k = 0; k < dialsCount; k++) {
            JSONObject unitObject = diaUnits.getJSONObject(k);
            TutorialUnit unit = new TutorialUnit();
            parseUnit(unitObject, unit);
            units.add(unit);
        }
        tutorial.setUnits(units);
    }

    /**
     * Copies fields one to one. A JSONException raised while reading any key stops the copy and
     * propagates to parseUnits.
     */
    public final void parseUnit(final JSONObject unitObject, final TutorialUnit tutorialUnit) throws JSONException {
        tutorialUnit.setIndex(ActivityJsonParser.getInt(unitObject, "index"));
        tutorialUnit.setUnitId(ActivityJsonParser.getString(unitObject, "unitID"));
        tutorialUnit.setType(ActivityJsonParser.getInt(unitObject, "type"));
        tutorialUnit.setImageName(ActivityJsonParser.getString(unitObject, "imageName"));
        tutorialUnit.setImageUrl(ActivityJsonParser.getString(unitObject, "imageUrl"));
        tutorialUnit.setGif(ActivityJsonParser.getBoolean(unitObject, "isGif"));
        tutorialUnit.setVideoUrl(ActivityJsonParser.getString(unitObject, "videoUrl"));
        //add repeat video
        int repeatVideo = ActivityJsonParser.getInt(unitObject, "repeatVideo");
        tutorialUnit.setRepeatVideo(repeatVideo);
        String timerBgColor = ActivityJsonParser.getString(unitObject, "timerBGColor");
        tutorialUnit.setTimerBGColor(timerBgColor);
        //add show video duration
        int showVideoDuration = ActivityJsonParser.getInt(unitObject, "showVideoDuration");
        tutorialUnit.setShowVideoDuration(showVideoDuration);
        //add timer text color
        String timerTextColor = ActivityJsonParser.getString(unitObject, "timerTextColor");
        tutorialUnit.setTimerTextColor(timerTextColor);

    }

    /**
     * Every section object yields a section, even when only partly read, because parseSection
     * swallows its own JSONException. Only a non-object entry throws here.
     */
    public final void parseSections(final JSONArray sections, final Tutorial tutorial) throws JSONException {
        List<TutorialSection> tutorials = new ArrayList<TutorialSection>();
        for (int i = 0, sectionCount = sections.length(); i < sectionCount; i++) {
            JSONObject jsonObject = sections.getJSONObject(i);
            TutorialSection section = new TutorialSection();
            parseSection(jsonObject, section);
            tutorials.add(section);
        }
        tutorial.setSections(tutorials);
    }

    /**
     * Fields are set in order, so on a JSONException the ones already set stay and the rest keep
     * their defaults.
     */
    public final void parseSection(final JSONObject secObject, final TutorialSection section) {
        BKUtilLogger.showDebugLog("bk_test", "section object---------" + secObject);
        try {
            section.setPosition(ActivityJsonParser.getInt(secObject, "position"));
            section.setElementId(ActivityJsonParser.getString(secObject, "elementId"));
            // Section keys use hyphens (link-type, android-url), unlike the underscored
            // android_url read for footer buttons.
            section.setLinkType(ActivityJsonParser.getString(secObject, "link-type"));
            section.setFontColor(ActivityJsonParser.getString(secObject, "fontColor"));
            section.setBold(ActivityJsonParser.getInt(secObject, "bold"));
            section.setTitle(ActivityJsonParser.getString(secObject, "title"));
            String redirectUrl = ActivityJsonParser.getString(secObject, "android-url");
            // Falls back to android_key_value when android-url is null or empty: android-url ""
            // with android_key_value "home" stores "home".
            section.setAndroidUrl(TextUtils.isEmpty(redirectUrl)?ActivityJsonParser.getString(secObject,"android_key_value"):redirectUrl);
            section.setUnderline(ActivityJsonParser.getInt(secObject, "underline"));
            section.setItalic(ActivityJsonParser.getInt(secObject, "italic"));
            section.setBackgroundColor(ActivityJsonParser.getString(secObject, "backgroundColor"));
            section.setRoundedCorners(ActivityJsonParser.getInt(secObject, "roundedCorners"));
            section.setFontSize(ActivityJsonParser.getInt(secObject, "fontSize"));

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A non-object entry is skipped. Every object entry is kept, even if parseElement could fill
     * only part of it, and the list replaces the tutorial's tooltip configs.
     */
    public final void parseElements(final JSONArray elementsArray, final Tutorial tutorial) {

        List<TooltipConfig> coachMarks = new ArrayList<TooltipConfig>();
        int elementCount = elementsArray.length();
        for (int i = 0; i < elementCount; i++) {
            try {
                JSONObject jsonObject = elementsArray.getJSONObject(i);
                TooltipConfig config = new TooltipConfig();
                parseElement(jsonObject, config);
                coachMarks.add(config);

            } catch (JSONException e) {
                continue;
            }
        }
        tutorial.setTooltipConfigs(coachMarks);
    }

    /**
     * TooltipConfig setters take JSON keys with other names: target_id goes to name, borderColor
     * to subtitle, position to arrowPosition, bgImage to anchorId and scaleType to width. Code
     * reading the config must look for these values under the setter names.
     */
    public final void parseElement(final JSONObject jsonObject, final TooltipConfig config) {
        BKUtilLogger.showDebugLog("bk_test", "23 parse tutorial elements here ----------------" + jsonObject);
        try {
            config.setName(ActivityJsonParser.getString(jsonObject, "target_id"));
            config.setSubtitle(ActivityJsonParser.getString(jsonObject, "borderColor"));
            config.setArrowPosition(ActivityJsonParser.getInt(jsonObject,"position"));
            config.setAnchorId(ActivityJsonParser.getString(jsonObject,"bgImage"));
            config.setWidth(ActivityJsonParser.getInt(jsonObject,"scaleType"));
            // description and footer are required objects read in this order. A missing
            // description throws before the footer is read, leaving the panel unset, and the catch
            // below hides the failure.
            ContentStyle toolTipDescription = parseDescription(jsonObject.getJSONObject("description"));
            config.setStyle(toolTipDescription);

            ButtonPanel footer = parseFooter(jsonObject.getJSONObject("footer"));
            config.setPanel(footer);
        } catch (JSONException e) {
        }
    }

    /**
     * Always returns a ContentStyle, filled up to the first failing key. text becomes the title,
     * bgColor the colour, and textAlignment goes to setFontFile.
     */
    public final ContentStyle parseDescription(final JSONObject jsonObject) {
        BKUtilLogger.showDebugLog("bk_test", "parseTutorialElementDescription ----------------" + jsonObject);
        ContentStyle toolTipStyle = new ContentStyle();
        try {
            toolTipStyle.setTitle(ActivityJsonParser.getString(jsonObject, "text"));
            toolTipStyle.setColorHex(ActivityJsonParser.getString(jsonObject, "bgColor"));
            toolTipStyle.setOpacity(ActivityJsonParser.getDecimal(jsonObject, "opacity"));
            toolTipStyle.setTextSize(ActivityJsonParser.getInt(jsonObject, "fontSize"));
            toolTipStyle.setFontName(ActivityJsonParser.getString(jsonObject, "fontName"));
            toolTipStyle.setFontFile(ActivityJsonParser.getString(jsonObject, "textAlignment"));

        } catch (JSONException e) {
            // empty
        }
        return toolTipStyle;

    }

    /**
     * Always returns a panel. A missing or non-array buttons value makes optJSONArray give null,
     * which parseFooterButtons turns into an empty list.
     */
    public final ButtonPanel parseFooter(final JSONObject jsonObject) {
        BKUtilLogger.showDebugLog("bk_test", "parseTutorialElementFooter ----------------" + jsonObject);
        ButtonPanel tooltipPanel = new ButtonPanel();
        try {
            tooltipPanel.setColorHex(ActivityJsonParser.getString(jsonObject, "bgColor"));
            tooltipPanel.setOpacity(ActivityJsonParser.getDecimal(jsonObject, "opacity"));
            List<ButtonConfig> buttons = parseFooterButtons(jsonObject.optJSONArray("buttons"));
            tooltipPanel.setItems(buttons);

        } catch (JSONException e) {
            // empty
        }
        return tooltipPanel;
    }

    public final List<ButtonConfig> parseFooterButtons(final JSONArray jsonArray) {
        BKUtilLogger.showDebugLog("bk_test", "parseTutorialElementFooterButtons ----------------" + jsonArray);
        List<ButtonConfig> details = new ArrayList<ButtonConfig>();
        // a footer may come without buttons
        if (jsonArray == null) {
            return details;
        }
        // Declared outside the loop but reassigned for each button, so no two buttons share a
        // bullet list.
        List<String> bulletItems = null;
        JSONArray fontStyle = null;
        for (int j = 0, numButtons = jsonArray.length(); j < numButtons; j++) {
            try {
                JSONObject buttonObject = jsonArray.getJSONObject(j);
                ButtonConfig detail = new ButtonConfig();
                // Keys are mapped onto setters with other names: type to stepId, bgColor to
                // description, opacity to duration, fontSize to iconResId, fontColor to anchorId,
                // fontName to buttonText and actionType to position.
                detail.setStepId(ActivityJsonParser.getString(buttonObject, "type"));
                detail.setTitle(ActivityJsonParser.getString(buttonObject, "text"));
                detail.setDescription(ActivityJsonParser.getString(buttonObject, "bgColor"));
                detail.setDuration(ActivityJsonParser.getDecimal(buttonObject, "opacity"));
                detail.setIconResId(ActivityJsonParser.getInt(buttonObject, "fontSize"));
                detail.setAnchorId(ActivityJsonParser.getString(buttonObject, "fontColor"));
                bulletItems = new ArrayList<String>();
                // fontStyle is required; a button without it throws and is dropped by the catch
                // below, while later buttons are still read.
                fontStyle = buttonObject.getJSONArray("fontStyle");
                for (int k = 0; k < fontStyle.length(); k++) {
                    bulletItems.add(fontStyle.getString(k));
                }
                detail.setBulletPoints(bulletItems);
                detail.setButtonText(ActivityJsonParser.getString(buttonObject, "fontName"));
                int actionType = ActivityJsonParser.getInt(buttonObject, "actionType");
                detail.setPosition(actionType);
                // no link is read for action type 6
                if(actionType != 6){
                    // The link comes from the first non-empty value of android_url,
                    // android_key_value and key_value. With "", "" and "promo" the result is
                    // "promo"; if all are empty, the key_value result is stored.
                    String imgUrl = ActivityJsonParser.getString(buttonObject, "android_url");
                    if (TextUtils.isEmpty(imgUrl)) {
                        imgUrl = ActivityJsonParser.getString(buttonObject, "android_key_value");
                    }
                    if (TextUtils.isEmpty(imgUrl)) {
                        imgUrl = ActivityJsonParser.getString(buttonObject, "key_value");
                    }
                    detail.setImageUrl(imgUrl);

                }
                details.add(detail);
            } catch (JSONException e) {
                continue;
            }
        }
        return details;
    }
}

/*
 * Holds one element parsed from a JSON object through ActivityJsonParser, so absent keys give "",
 * 0 or 0.0 and values of the wrong kind throw JSONException. The textStyle entries are collected
 * in order into a list. redirectValue is seeded from actionValue at parse time, and after that
 * each field has its own setter and changes independently. Several setters let callers overwrite
 * text, action, redirect and share values after parsing.
 */
package com.quadavan.activity.inappmessage.pojos;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.quadavan.activity.ActivityJsonParser;

/** One element of a message section: image, title, text or button, with its style and action. */
public class InAppSection implements Serializable {
    /**
     * All are 0 when their key is absent or JSON null.
     */
    public int elementType, textSize, richTextFlag, gradientFlag, buttonIndex, buttonAction,
            actionType, responseType, shareType, customTextType;
    /**
     * Read with getDouble, so integer JSON values are widened, and absent keys give 0.0.
     */
    public double widthPercent, heightPercent, leftMargin, rightMargin, topMargin, bottomMargin;
    /**
     * Final; getTextStyle returns this same list, not a copy.
     */
    public final ArrayList<String> textStyle = new ArrayList<>();
    /**
     * redirectValue starts as "", so the no-argument constructor leaves it non-null while the
     * other strings stay null.
     */
    public String alignment, elementId, elementKey, text, textColor, backgroundColor, font, imageName, imageUrl, actionValue,
            redirectValue = "", shareText;

    public InAppSection() {
    }

    /**
     * The JSON keys are shorter than the field names; for example, width fills widthPercent and
     * bgColor fills backgroundColor.
     */
    public InAppSection(JSONObject json) throws JSONException {
        elementType = ActivityJsonParser.getInt(json, "type");
        elementId = ActivityJsonParser.getString(json, "id");
        elementKey = ActivityJsonParser.getString(json, "key");
        text = ActivityJsonParser.getString(json, "text");
        textColor = ActivityJsonParser.getString(json, "textColor");
        textSize = ActivityJsonParser.getInt(json, "textSize");
        alignment = ActivityJsonParser.getString(json, "alignment");
        // A missing or non-array "textStyle" leaves the list empty, and entries are added in array
        // order.
        JSONArray styles = json.optJSONArray("textStyle");
        for (int i = 0; styles != null && i < styles.length(); i++) {
            textStyle.add(styles.getString(i));
        }
        font = ActivityJsonParser.getString(json, "font");
        richTextFlag = ActivityJsonParser.getInt(json, "richText");
        backgroundColor = ActivityJsonParser.getString(json, "bgColor");
        gradientFlag = ActivityJsonParser.getInt(json, "gradient");
        imageName = ActivityJsonParser.getString(json, "imageName");
        imageUrl = ActivityJsonParser.getString(json, "imageUrl");
        widthPercent = ActivityJsonParser.getDecimal(json, "width");
        heightPercent = ActivityJsonParser.getDecimal(json, "height");
        leftMargin = ActivityJsonParser.getDecimal(json, "left");
        rightMargin = ActivityJsonParser.getDecimal(json, "right");
        topMargin = ActivityJsonParser.getDecimal(json, "top");
        bottomMargin = ActivityJsonParser.getDecimal(json, "bottom");
        buttonIndex = ActivityJsonParser.getInt(json, "buttonIndex");
        buttonAction = ActivityJsonParser.getInt(json, "buttonAction");
        actionType = ActivityJsonParser.getInt(json, "actionType");
        actionValue = ActivityJsonParser.getString(json, "actionValue");
        responseType = ActivityJsonParser.getInt(json, "responseType");
        // Copies actionValue at parse time; for example, actionValue "x" gives redirectValue "x".
        // Later setActionValue calls do not update redirectValue.
        redirectValue = actionValue == null ? "" : actionValue;
        shareType = ActivityJsonParser.getInt(json, "shareType");
        shareText = ActivityJsonParser.getString(json, "shareText");
        customTextType = ActivityJsonParser.getInt(json, "customTextType");
    }

    public int getElementType() { return elementType; }
    public String getElementId() { return elementId; }
    public String getElementKey() { return elementKey; }
    public String getText() { return text; }
    public void setText(String text) { this.text = text; }
    public String getTextColor() { return textColor; }
    public int getTextSize() { return textSize; }
    public String getAlignment() { return alignment; }
    public ArrayList<String> getTextStyle() { return textStyle; }
    public String getFont() { return font; }
    public int getRichTextFlag() { return richTextFlag; }
    public String getBackgroundColor() { return backgroundColor; }
    public int getGradientFlag() { return gradientFlag; }
    public String getImageName() { return imageName; }
    public String getImageUrl() { return imageUrl; }
    public double getWidthPercent() { return widthPercent; }
    public double getHeightPercent() { return heightPercent; }
    public double getLeftMargin() { return leftMargin; }
    public double getRightMargin() { return rightMargin; }
    public double getTopMargin() { return topMargin; }
    public double getBottomMargin() { return bottomMargin; }
    public int getButtonIndex() { return buttonIndex; }
    public int getButtonAction() { return buttonAction; }
    public int getActionType() { return actionType; }
    public String getActionValue() { return actionValue; }
    public void setActionValue(String actionValue) { this.actionValue = actionValue; }
    public int getResponseType() { return responseType; }
    public String getRedirectValue() { return redirectValue; }
    /**
     * Writes redirectValue and leaves actionValue unchanged.
     */
    public void setRedirectUrl(String redirectUrl) { this.redirectValue = redirectUrl; }
    public int getShareType() { return shareType; }
    public void setShareType(int shareType) { this.shareType = shareType; }
    public String getShareText() { return shareText; }
    public int getCustomTextType() { return customTextType; }
}

/*
 * Keeps one lazily created NotificationStyle and a nested Style holder of colors, typefaces,
 * texts, paddings, sizes and a count for notification display. getInstance creates the instance on
 * its first call and then runs initialize, which asks getInstance again and builds a Style through
 * newStyle before filling it with applyDefaults. Style setters and its public fields reach the
 * same storage, so either path can change a value; title, cancel and load-more values have setters
 * but no getters, so readers use the fields.
 */
package com.quadavan.preferences;

import android.graphics.Color;
import android.graphics.Typeface;

public class NotificationStyle {

    /**
     * A freshly constructed Style holds null typefaces and texts and zero for every int until
     * applyDefaults or individual setters run.
     */
    public  static class Style {

        /**
         * Colors here are packed ARGB ints as returned by Color.parseColor, so a color left at 0
         * is fully transparent.
         */
        public int backgroundColor;
        public int dividerSize;
        public int cardColor;
        public int textColor;
        public int footerColor;
        public int borderColor;
        /**
         * applyDefaults sets this to -1, as it does for the divider, title and load-more sizes,
         * while a Style that never had defaults applied holds 0.
         */
        public int maxCount;

        public int getDividerSize() {
            return dividerSize;
        }

        public int getCardColor() {
            return cardColor;
        }

        public Typeface getFooterTypeface() {
            return footerTypeface;
        }

        public int getHeaderColor() {
            return headerColor;
        }

        public String getHeaderText() {
            return headerText;
        }

        public int getBackgroundColor() {
            return backgroundColor;
        }

        public String getActionText() {
            return actionText;
        }

        public Typeface getHeaderTypeface() {
            return headerTypeface;
        }

        public Typeface getBodyTypeface() {
            return bodyTypeface;
        }

        public int getActionPadding() {
            return actionPadding;
        }

        public int getMaxCount() {
            return maxCount;
        }

        public String headerText;
        public int headerColor;

        public void setActionText(String actionText) {
            this.actionText = actionText;
        }

        public void setActionPadding(int actionPadding) {
            this.actionPadding = actionPadding;
        }

        public String actionText;

        public void setLoadMoreText(String loadMoreText) {
            this.loadMoreText = loadMoreText;
        }

        public void setLoadMoreTypeface(Typeface loadMoreTypeface) {
            this.loadMoreTypeface = loadMoreTypeface;
        }

        public void setLoadMoreColor(int loadMoreColor) {
            this.loadMoreColor = loadMoreColor;
        }

        public void setLoadMorePadding(int loadMorePadding) {
            this.loadMorePadding = loadMorePadding;
        }

        public void setLoadMoreSize(int loadMoreSize) {
            this.loadMoreSize = loadMoreSize;
        }

        public void setFooterTypeface(Typeface footerTypeface) {
            this.footerTypeface = footerTypeface;
        }

        public void setHeaderTypeface(Typeface headerTypeface) {
            this.headerTypeface = headerTypeface;
        }

        public void setBodyTypeface(Typeface bodyTypeface) {
            this.bodyTypeface = bodyTypeface;
        }

        public void setDividerSize(int dividerSize) {
            this.dividerSize = dividerSize;
        }

        public void setTextColor(int textColor) {
            this.textColor = textColor;
        }

        public void setBorderColor(int borderColor) {
            this.borderColor = borderColor;
        }

        public void setCardColor(int cardColor) {
            this.cardColor = cardColor;
        }

        public void setHeaderText(String headerText) {
            this.headerText = headerText;
        }

        public void setHeaderColor(int headerColor) {
            this.headerColor = headerColor;
        }

        public void setBackgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
        }

        public void setFooterColor(int footerColor) {
            this.footerColor = footerColor;
        }

        public void setCancelColor(int cancelColor) {
            this.cancelColor = cancelColor;
        }

        public void setTitleTypeface(Typeface titleTypeface) {
            this.titleTypeface = titleTypeface;
        }

        public void setCancelTypeface(Typeface cancelTypeface) {
            this.cancelTypeface = cancelTypeface;
        }

        public void setCancelText(String cancelText) {
            this.cancelText = cancelText;
        }

        public void setTitleColor(int titleColor) {
            this.titleColor = titleColor;
        }

        public void setTitleSize(int titleSize) {
            this.titleSize = titleSize;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTitleAlignment(int titleAlignment) {
            this.titleAlignment = titleAlignment;
        }

        public void setCancelPadding(int cancelPadding) {
            this.cancelPadding = cancelPadding;
        }

        /**
         * Alignment and paddings start at 0 even before applyDefaults, which writes 0 again, so
         * only the other fields depend on it having run.
         */
        public int titleAlignment=0;
        public int cancelPadding=0;
        public String cancelText;
        public int loadMoreColor;
        public int loadMoreSize;
        public int actionPadding=0;
        public int loadMorePadding=0;
        public Typeface footerTypeface ;
        public String title;
        public Typeface headerTypeface,bodyTypeface;
        public String loadMoreText;
        public Typeface loadMoreTypeface;
        public int titleColor;
        public int cancelColor;
        public Typeface cancelTypeface;
        public int titleSize;
        public Typeface titleTypeface;

        public void setMaxCount(int maxCount) {
            this.maxCount = maxCount;
        }

        /**
         * Overwrites every field of this Style with fixed values, so any setter called earlier is
         * undone; customise by calling setters after this. Each six-digit hex string goes through
         * Color.parseColor, which adds full alpha, so "#RRGGBB" becomes 0xFFRRGGBB.
         */
        public void applyDefaults()
        {

            setTitleAlignment(0);
            setTitleSize(-1);
            setTitle("Notifications");
            setTitleTypeface(Typeface.DEFAULT);
            setTitleColor(Color.parseColor("#23A2B3"));
            setCancelText("Cancel");
            setCancelPadding(0);
            setCancelTypeface(Typeface.DEFAULT);
            setCancelColor(Color.parseColor("#23A2B3"));
            setLoadMoreText("Load More");
            setLoadMorePadding(0);
            setLoadMoreSize(-1);
            setLoadMoreTypeface(Typeface.DEFAULT);
            setLoadMoreColor(Color.parseColor("#23A2B3"));
            setHeaderTypeface(Typeface.DEFAULT);
            setBodyTypeface(Typeface.DEFAULT);
            setBackgroundColor(Color.parseColor("#F2F2F2"));
            setDividerSize(-1);
            setTextColor(Color.parseColor("#000000"));
            setBorderColor(Color.parseColor("#BDBDBD"));
            setFooterTypeface(Typeface.DEFAULT);
            setFooterColor(Color.parseColor("#23A2B3"));
            setCardColor(Color.parseColor("#F7F7F7"));
            setHeaderText("ACTIVITIES");
            setHeaderColor(Color.parseColor("#23A2B3"));
            setActionText("CANCEL");
            setActionPadding(0);
            setMaxCount(-1);
        }


    }
    /**
     * Public and writable, so setting it back to null makes the next getInstance call build and
     * initialize a new instance.
     */
    public static NotificationStyle instance;

    /**
     * The field is assigned before initialize runs, so the getInstance call inside initialize sees
     * a non-null instance and returns it instead of recursing.
     */
    public static NotificationStyle getInstance(){
        if(instance == null) {
            instance = new NotificationStyle();
            initialize();
        }
        return instance;
    }

    /**
     * Calling this before any getInstance call first creates the instance through getInstance,
     * which already runs initialize once, so the applyDefaults step then runs twice.
     */
    public static void initialize(){
        NotificationStyle.getInstance().newStyle().applyDefaults();

    }
    /**
     * Returns a new Style on every call with no defaults applied; the caller must run
     * applyDefaults or setters itself.
     */
    public Style newStyle(){
        return new Style();
    }
}

/*
 * Shared helpers for views and text. Shape builders draw filled ovals and rectangles. Text helpers
 * parse HTML, replace "@" tokens and split or join strings. Other helpers load images with Glide,
 * show toasts, format relative times and read one flag from PrefsManager. htmlToStyledText is the
 * main text path: it parses HTML, layers a black base colour under the parsed colours, rebuilds
 * style spans and ends with trimNewlines.
 */
package com.quadavan.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.StateSet;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.text.HtmlCompat;

import com.quadavan.R;
import com.quadavan.activitymanager.BKActivityTypes;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.regex.Matcher;

public class UiUtils {

    /**
     * The bitmap is an 8dp square drawn with one oval; at density 2.0 it is 16 by 16 pixels. Any
     * exception returns null.
     */
    public static Bitmap createCircleBitmap(int color, Context context) {
        try {
            int alpha = Color.alpha(color);

            // Extract HSV values and shift the brightness; the resulting colors are not used
            float[] hsv = new float[3];
            Color.colorToHSV(color, hsv);
            hsv[2] -= .1;
            Color.HSVToColor(alpha, hsv);

            hsv[2] += .3;
            Color.HSVToColor(alpha, hsv);
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setShape(GradientDrawable.OVAL);
            gradientDrawable.setColor(color);
            StateListDrawable shapeDrawable = new StateListDrawable();
            shapeDrawable.addState(StateSet.WILD_CARD, gradientDrawable);
            final float scale = context.getResources().getDisplayMetrics().density;
            float w = 8 * scale;
            float h = 8 * scale;
            Bitmap bm = Bitmap.createBitmap(Math.round(w), Math.round(h), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bm);
            shapeDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            shapeDrawable.draw(canvas);
            return bm;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    @NonNull
    public static Drawable createCircleDrawable(int color, int strokeColor, boolean boundaryEnabled) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.OVAL);
        gradientDrawable.setColor(color);
        if (boundaryEnabled) {
            gradientDrawable.setStroke(1, strokeColor);
        }
        StateListDrawable shapeDrawable = new StateListDrawable();
        shapeDrawable.addState(StateSet.WILD_CARD, gradientDrawable);
        return shapeDrawable;
    }

    @NonNull
    public static Drawable createRectDrawable(int color, int strokeColor, boolean boundaryEnabled, BKActivityTypes activityType) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setColor(color);
        if (boundaryEnabled) {
            gradientDrawable.setStroke(1, strokeColor);
        }
        StateListDrawable shapeDrawable = new StateListDrawable();
        shapeDrawable.addState(StateSet.WILD_CARD, gradientDrawable);
        return shapeDrawable;
    }

    /**
     * Counts newlines on a String copy and deletes them from the builder itself, so spans on the
     * remaining text are kept: "\n\nHi\n" gives 2 leading, 1 trailing, leaving "Hi". All-newline
     * input such as "\n\n" is counted entirely as leading and becomes empty.
     */
    public static SpannableStringBuilder trimNewlines(SpannableStringBuilder builder) {
        try {
            String s = builder.toString();
            int leadingNewLines = 0;
            while (s.length() > 0 && s.startsWith("\n")) {
                s = s.substring(1);
                ++leadingNewLines;
            }
            int trailingNewLines = 0;
            while (s.length() > 0 && s.endsWith("\n")) {
                s = s.substring(0, s.length() - 1);
                ++trailingNewLines;
            }
            builder.delete(0, leadingNewLines).delete(builder.length() - trailingNewLines, builder.length());
        } catch (Exception e) {
        }
        return builder;
    }


    /**
     * The string is an ordinal into BKActivityTypes.values(). Non-numeric input throws
     * NumberFormatException and an out-of-range number throws ArrayIndexOutOfBoundsException;
     * neither is caught here. Constants not listed in the switch map to ACTIVITY_ANY.
     */
    public static BKActivityTypes parseActivityType(String apiActivityType) {
        int type = Integer.parseInt(apiActivityType);
        BKActivityTypes activityType = BKActivityTypes.values()[type];
        switch (activityType) {
            case ACTIVITY_ANY:
                return BKActivityTypes.ACTIVITY_ANY;
            case ACTIVITY_SURVEY:
                return BKActivityTypes.ACTIVITY_SURVEY;
            case ACTIVITY_RATINGS:
                return BKActivityTypes.ACTIVITY_RATINGS;
            case ACTIVITY_BANNER_AD:
                return BKActivityTypes.ACTIVITY_BANNER_AD;
            case ACTIVITY_FULLSCREEN_AD:
                return BKActivityTypes.ACTIVITY_FULLSCREEN_AD;
            case ACTIVITY_CUSTOM_AD:
                return BKActivityTypes.ACTIVITY_CUSTOM_AD;
            case ACTIVITY_OPINION_POLL:
                return BKActivityTypes.ACTIVITY_OPINION_POLL;
            case ACTIVITY_TUTORIAL:
                return BKActivityTypes.ACTIVITY_TUTORIAL;
            case ACTIVITY_IN_APP_MESSAGE:
                return BKActivityTypes.ACTIVITY_IN_APP_MESSAGE;
            case ACTIVITY_BADGES:
                return BKActivityTypes.ACTIVITY_BADGES;
            case ACTIVITY_SCREEN_TIPS:
                return BKActivityTypes.ACTIVITY_SCREEN_TIPS;
            case ACTIVITY_TRIVIA:
                return BKActivityTypes.ACTIVITY_TRIVIA;
            case ACTIVITY_WEB_COMPONENT:
                return BKActivityTypes.ACTIVITY_WEB_COMPONENT;
            case ACTIVITY_MINI_GAMES:
                return BKActivityTypes.ACTIVITY_MINI_GAMES;
            default:
                return BKActivityTypes.ACTIVITY_ANY;
        }
    }

    /**
     * publishTime is in epoch milliseconds, and the span is rounded to minutes. Any exception
     * returns "just now".
     */
    public static String getRelativeTime(long publishTime) {
        try {
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
            Date currentSystemTime = Calendar.getInstance().getTime();
            df.format(currentSystemTime);
            Date t1 = new Date(publishTime);
            df.format(t1);
            return (String) DateUtils.getRelativeTimeSpanString(t1.getTime(), Calendar.getInstance().getTimeInMillis(), DateUtils.MINUTE_IN_MILLIS);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "just now";
    }

    public static String concat(String tokenA, String tokenB) {
        return tokenA + tokenB;
    }

    /**
     * Only keys starting with "@" are replaced. The key is used as a regex, so "$" or "\" in it
     * changes the result; the value is inserted literally. A null value throws.
     */
    public static String replaceTokens(String text, Map<String, Object> data) {
        if (text == null || text.length() == 0) {
            return "";
        }
        if (data != null) {
            for (String key : data.keySet()) {
                if (key.startsWith("@") && text.contains(key)) {
                    text = text.replaceAll(key, Matcher.quoteReplacement(data.get(key).toString()));
                }
            }
        }
        return text;
    }

    /**
     * ["a","b","c"] gives "a,b,c", with no spaces or escaping, so elements that contain commas
     * cannot be split apart again.
     */
    public static String joinWithComma(List<String> cList) {
        if (cList == null || cList.size() == 0) {
            return "";
        }
        StringBuilder cVal = new StringBuilder();
        for (int i = 0; i < cList.size(); i++) {
            if (i == cList.size() - 1) {
                cVal.append(cList.get(i));
            } else {
                cVal.append(cList.get(i)).append(",");
            }
        }
        return cVal.toString();
    }

    public static String replaceTokensReversed(Map<String, Object> data, String text) {
        if (text == null || text.length() == 0) {
            return "";
        }
        if (data != null) {
            for (String key : data.keySet()) {
                if (key.startsWith("@") && text.contains(key)) {
                    text = text.replaceAll(key, Matcher.quoteReplacement(data.get(key).toString()));
                }
            }
        }
        return text;
    }

    /**
     * Glide loads asynchronously; circleCropTransform crops the image to a circle.
     */
    public static void loadResourceImage(Context context, int imageRes, ImageView targetImage, boolean isCircular) {
        if (isCircular) {
            Glide.with(context).load(imageRes).apply(RequestOptions.circleCropTransform()).into(targetImage);
        } else {
            Glide.with(context).load(imageRes).into(targetImage);
        }
    }

    public static void showToast(Context ctx, String msg) {
        Toast.makeText(ctx, msg, Toast.LENGTH_SHORT).show();
    }

    public static void loadImage(Context context, String imageURL, ImageView targetImage, boolean isCircular) {
        if (isCircular) {
            Glide.with(context).load(Uri.parse(imageURL)).apply(RequestOptions.circleCropTransform()).into(targetImage);
        } else {
            Glide.with(context).load(Uri.parse(imageURL)).into(targetImage);
        }
    }

    public static boolean isStorageAppMemoryEnabled(Context context) {
        // Defaults to true when the key has never been stored.
        return PrefsManager.getInstance(context).getBoolean("bkStorageAppMemory", true);
    }

    /**
     * Only banner and custom ads count; ACTIVITY_FULLSCREEN_AD returns false.
     */
    public static boolean isAdType(BKActivityTypes activityType) {
        return activityType == BKActivityTypes.ACTIVITY_BANNER_AD || activityType == BKActivityTypes.ACTIVITY_CUSTOM_AD;
    }

    @NonNull
    public static Drawable createRoundedDrawable(int color, int strokeColor, boolean boundaryEnabled) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        // Corner radius and stroke width are in pixels, not dp.
        gradientDrawable.setCornerRadius(8);
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setColor(color);
        if (boundaryEnabled) {
            gradientDrawable.setStroke(1, strokeColor);
        }
        StateListDrawable shapeDrawable = new StateListDrawable();
        shapeDrawable.addState(StateSet.WILD_CARD, gradientDrawable);
        return shapeDrawable;
    }

    /**
     * Returns null when the map is null, the key is missing or the value is null; otherwise the
     * value's toString.
     */
    public static String getMapString(Map<String, Object> map, String key) {
        String keyVal = null;
        if (map != null) {
            Object value = map.get(key);
            if (value != null) {
                keyVal = value.toString();
            }
        }
        return keyVal;
    }

    public static List<String> tokenize(String input) {
        List<String> stringArrayList = new ArrayList<>();
        // Default delimiters are space, tab, newline, carriage return and form feed, so "a  b\tc"
        // gives [a, b, c]; empty tokens never appear.
        StringTokenizer stringTokenizer = new StringTokenizer(input);
        while (stringTokenizer.hasMoreElements()) {
            stringArrayList.add(stringTokenizer.nextToken());
        }
        return stringArrayList;
    }

    public static int getButtonHeight(Context context, boolean isBKCard) {
        // getDimension returns pixels as a float, and the cast truncates the fraction.
        return (int) (isBKCard ? context.getResources().getDimension(R.dimen.bk_action_flow_button_height) : context.getResources().getDimension(R.dimen.bk_action_button_height));
    }

    public static int[] toIntArray(List<Integer> listInteger) {
        if (listInteger == null || listInteger.size() == 0) {
            return new int[]{};
        }
        int size = listInteger.size();
        int[] result = new int[size];
        for (int i = 0; i < listInteger.size(); i++) {
            // A null element throws NullPointerException on unboxing.
            result[i] = listInteger.get(i);
        }
        return result;
    }

    /**
     * Unlike HtmlTextUtils.htmlToPlainText, tags left in decoded text and whitespace are kept as
     * parsed. Parse failure returns the input unchanged.
     */
    public static String htmlToPlainText(String htmlText) {
        String plainText = htmlText;
        try {
            CharSequence sequence = HtmlCompat.fromHtml(htmlText, HtmlCompat.FROM_HTML_MODE_COMPACT);
            char[] plainTextChars = new char[sequence.length()];
            TextUtils.getChars(sequence, 0, sequence.length(), plainTextChars, 0);
            plainText = new String(plainTextChars);
        } catch (Exception ignored) {
        }
        return plainText;
    }

    
    public static SpannableStringBuilder htmlToStyledText(String htmlText) {
        CharSequence sequence = HtmlCompat.fromHtml(htmlText, HtmlCompat.FROM_HTML_MODE_COMPACT, null, null);
        SpannableStringBuilder strBuilder = new SpannableStringBuilder(sequence);
        ForegroundColorSpan[] colorSpans = strBuilder.getSpans(0, strBuilder.length(), ForegroundColorSpan.class);
        // Black covers the whole text first; each parsed colour span is then removed and added
        // again below, which puts it after the black span so its colour is applied on top.
        strBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("black")), 0, sequence.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        for (int i = colorSpans.length - 1; i >= 0; i--) {
            ForegroundColorSpan span = colorSpans[i];
            int start = strBuilder.getSpanStart(span);
            int end = strBuilder.getSpanEnd(span);
            int flags = strBuilder.getSpanFlags(span);
            strBuilder.removeSpan(span);
            strBuilder.setSpan(new ForegroundColorSpan(span.getForegroundColor()), start, end, flags);
        }
        // Background spans are rebuilt in the same way, keeping their ranges and flags.
        BackgroundColorSpan[] bgColorSpans = strBuilder.getSpans(0, strBuilder.length(), BackgroundColorSpan.class);
        for (int i = bgColorSpans.length - 1; i >= 0; i--) {
            BackgroundColorSpan span = bgColorSpans[i];
            int start = strBuilder.getSpanStart(span);
            int end = strBuilder.getSpanEnd(span);
            int flags = strBuilder.getSpanFlags(span);
            strBuilder.removeSpan(span);
            strBuilder.setSpan(new BackgroundColorSpan(span.getBackgroundColor()), start, end, flags);
        }
        StyleSpan[] styleSpans = strBuilder.getSpans(0, strBuilder.length(), StyleSpan.class);
        for (int i = styleSpans.length - 1; i >= 0; i--) {
            StyleSpan span = styleSpans[i];
            int start = strBuilder.getSpanStart(span);
            int end = strBuilder.getSpanEnd(span);
            int flags = strBuilder.getSpanFlags(span);
            // Styles other than bold, italic and bold-italic fall back to NORMAL.
            Typeface tf = Typeface.create("", Typeface.NORMAL);
            if (span.getStyle() == Typeface.BOLD) {
                tf = Typeface.create("", Typeface.BOLD);
            } else if (span.getStyle() == Typeface.ITALIC) {
                tf = Typeface.create("", Typeface.ITALIC);
            } else if (span.getStyle() == Typeface.BOLD_ITALIC) {
                tf = Typeface.create("", Typeface.BOLD_ITALIC);
            }
            strBuilder.removeSpan(span);
            strBuilder.setSpan(new StyleSpan(tf.getStyle()), start, end, flags);
        }

        // Trimming last removes leading and trailing newlines, such as those that parsed block
        // elements can leave.
        return trimNewlines(strBuilder);
    }

    public static String nullToEmpty(String input) {
        return input == null ? "" : input;
    }
}

/*
 * Helpers that turn HTML strings into text for Android views: parsing into a styled Spanned,
 * reducing to plain text, and putting either form into a TextView. setHtmlText first rewrites
 * left/right alignment through normalizeTextAlign, then uses either this class's htmlToPlainText
 * or UiUtils.htmlToStyledText. setMaxLength adds a length limit to an EditText and keeps the input
 * filters it already has.
 */
package com.quadavan.utils;

import android.text.Html;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HtmlTextUtils {

    public static Spanned fromHtml(String html) {
        return HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_COMPACT);
    }

    public static String htmlToPlainText(String content) {
        // Tag-like text left after decoding, such as from "&lt;b&gt;", is removed. Whitespace runs
        // collapse to one space and the result is trimmed, so "&lt;b&gt;Hi&lt;/b&gt;  there"
        // becomes "Hi there".
        return Html.fromHtml(content).toString().replaceAll("\\<.*?\\>", "").replaceAll("\\s+", " ").trim();
    }

    /**
     * Existing filters are kept and the length filter is appended, so calling this twice stacks
     * two limits: after 10 and then 20, input stays capped at 10, because the first filter already
     * cuts the text.
     */
    public static void setMaxLength(EditText editText, int maxLength) {
        if (editText == null) {
            BKUtilLogger.showErrorLog("bk_test", "editText id null, can't set max length");
            return;
        }
        List<InputFilter> filters = new ArrayList<>();
        filters.addAll(Arrays.asList(editText.getFilters()));
        filters.add(new InputFilter.LengthFilter(maxLength));
        InputFilter[] fArray = new InputFilter[filters.size()];
        int i = 0;
        for (InputFilter obj : filters) {
            fArray[i] = obj;
            i++;
        }
        editText.setFilters(fArray);
    }

    /**
     * A null view or null description leaves the view unchanged. LinkMovementMethod makes links in
     * the parsed text respond to taps.
     */
    public static void setHtmlText(TextView textView, String description, boolean asPlainText) {
        if (textView != null && description != null) {
            textView.setClickable(true);
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            String html = normalizeTextAlign(description);
            textView.setText(asPlainText ? htmlToPlainText(html) : UiUtils.htmlToStyledText(html));
        }
    }

    /**
     * Only these four exact spellings are rewritten, so "text-align:  right" (two spaces) passes
     * through unchanged.
     */
    public static String normalizeTextAlign(String description) {
        return description.replace("text-align: right", "text-align:end")
                .replace("text-align:right", "text-align:end")
                .replace("text-align:left", "text-align:start").replace("text-align: left", "text-align:start");
    }
}

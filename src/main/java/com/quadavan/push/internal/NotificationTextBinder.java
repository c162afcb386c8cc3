/*
 * Binds the title or message text of a notification's RemoteViews from the push extras, applying
 * color and then text inside the constructor. A view is treated as the title only when its id is
 * R.id.push_title_text. When showMsgVisibility is true, a non-title view is hidden if "hide_msg"
 * equals 1.
 */
package com.quadavan.push.internal;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import com.quadavan.R;
import com.quadavan.push.utils.PushLog;
import com.quadavan.utils.BKUtilLogger;

public class NotificationTextBinder {

    public final Context context;
    public final RemoteViews views;
    public final Bundle extras;
    public final int viewId;
    public boolean isTitle;
    public boolean visible = true;

    public NotificationTextBinder(Context context, RemoteViews views, Bundle extras, int viewId, boolean showMsgVisibility) {
        this.context = context;
        this.views = views;
        this.extras = extras;
        this.viewId = viewId;

        if (R.id.push_title_text == viewId) {
            isTitle = true;
        }

        try {
            if (!isTitle&&showMsgVisibility) {
                // A missing or non-numeric "hide_msg" makes parseInt throw; the exception is
                // logged and the view stays visible.
                int hideMsg = Integer.parseInt(extras.getString("hide_msg"));
                if (hideMsg == 1) {
                    visible = false;
                }
            }


        } catch (Exception e) {
            PushLog.logException(e);
        }

        if (visible) {
            applyColor();
            applyText();
        } else {
            views.setViewVisibility(viewId, View.GONE);
        }

    }


    public final void applyColor() {

        try {

            // Color is applied only when cType is 1 (plain text); rich or other types keep their
            // default color.
            boolean isPlainText = TextType.BK_PLAIN_TEXT.getValue() == (NotificationUtils.getIntValue(extras, "cType"));

            if (isPlainText) {

                String colorType = (isTitle) ? "tColor" : "mColor";
                // Requires isDisplayColorDefault and a valid string under "tColor" for the title
                // or "mColor" for the message. An unparsable color makes parseColor throw, which
                // is caught and logged.
                if (NotificationUtils.isDisplayColorDefault(extras) && NotificationUtils.hasValidString(extras, colorType)) {
                    int color = Color.parseColor(extras.getString(colorType));
                    NotificationHelper.setTextColor(views, viewId, color);

                }

            }

        } catch (Exception e) {
            BKUtilLogger.showExceptionLog(e);
        }

    }

    public void hide() {
        views.setViewVisibility(viewId, View.GONE);
    }

    public boolean isVisible() {
        return visible;
    }

    public final void applyText() {

        try {

            String text = (isTitle) ? NotificationUtils.getTitleText(extras) : NotificationUtils.getAlertText(extras);
            // Rich text that styles down to fewer than 2 characters counts as empty for a title.
            // A missing or non-numeric cType is logged and treated as not rich.
            boolean isRich = false;
            try {
                isRich = TextType.BK_RICH_TEXT.getValue() == (NotificationUtils.getIntValue(extras, "cType"));
            } catch (Exception e) {
                PushLog.logException(e);
            }

            // A title with no visible text is hidden
            if (isTitle && (TextUtils.isEmpty(text) || (isRich && NotificationHelper.toSpannable(text).length() < 2))) {
                hide();
                return;
            }

            // Any exception while setting the text is swallowed and leaves the view unchanged.
            NotificationUtils.setRemoteText(views, viewId, isRich, text);

        } catch (Exception e) {
        }
    }

}

/*
 * Draws a group header row that shows a date formatted from a numeric timestamp string on the
 * theme's card colour. The constructor stores the timestamp, theme and sizes before calling
 * getView, since building the view reads all three.
 */
package com.quadavan.inbox.views;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quadavan.inbox.DensityHelper;
import com.quadavan.preferences.NotificationStyle;
import com.quadavan.utils.TimeUtils;

public class BKInboxHeaderRow extends RelativeLayout {

    public final String timestamp;
    public final NotificationStyle.Style theme;
    public final DensityHelper dimens;

    public BKInboxHeaderRow(Context context, String timeStamp) {
        super(context);
        timestamp = timeStamp;
        theme = NotificationStyle.getInstance().newStyle();
        dimens = new DensityHelper(getContext());
        View dateRow = getView();
        addView(dateRow);
    }

    public final View createDateView() {
        LayoutParams dateParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        TextView txtVwDate = new TextView(getContext());
        // timestamp must be a decimal long; a null or non-numeric string makes Long.parseLong
        // throw NumberFormatException during construction.
        long timeStamp = Long.parseLong(timestamp);
        txtVwDate.setText(TimeUtils.formatDate(timeStamp));
        txtVwDate.setTextColor(Color.BLACK);
        txtVwDate.setTypeface(theme.getFooterTypeface());
        txtVwDate.setMaxLines(1);
        txtVwDate.setTextSize(dimens.getSubtitleSize());
        txtVwDate.setGravity(Gravity.START);
        txtVwDate.setLayoutParams(dateParams);
        return txtVwDate;
    }

    public RelativeLayout getView() {

        RelativeLayout parent = new RelativeLayout(getContext());
        parent.setBackgroundColor(theme.getCardColor());
        LayoutParams containerParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // The same icon padding is applied on all four sides.
        int padding = dimens.getIconPadding();
        parent.setPadding(padding, padding, padding, padding);
        parent.addView(createDateView());
        parent.setLayoutParams(containerParams);
        return parent;
    }
}

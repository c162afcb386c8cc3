/*
 * Builds a clickable popup row: the outer layout wraps one white, padded inner layout holding a
 * single-line text label, and a tap on that inner layout reports the row's popupId to the
 * listener. Sizes come from a DensityHelper created for each row.
 */
package com.quadavan.inbox.views;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quadavan.inbox.DensityHelper;
import com.quadavan.inbox.PopupListener;

public class BKPopupRow extends LinearLayout implements View.OnClickListener {

    public final DensityHelper style;
    public final PopupListener listener;
    public final int popupId;

    public BKPopupRow(final Context context, String label,
                      final int popupId, final PopupListener l) {
        super(context);
        this.popupId = popupId;
        listener = l;
        // Must be assigned before getView runs, because createLabel and the padding both read
        // sizes from it.
        style = new DensityHelper(context);
        View settingView = getView();
        addView(settingView);
    }

    public final View createLabel() {
        LayoutParams params = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        TextView textView = new TextView(getContext());
        textView.setText("You have a survey");
        textView.setMaxLines(1);
        textView.setTextSize(style.getTextMargin());
        textView.setGravity(Gravity.START);
        textView.setLayoutParams(params);

        return textView;
    }

    public LinearLayout getView() {
        LinearLayout ll = new LinearLayout(getContext());

        ll.setBackgroundColor(android.graphics.Color.WHITE);

        LayoutParams rowParams = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        ll.addView(createLabel());

        int padding = style.getSmallPadding();
        ll.setPadding(padding, padding, padding, padding);
        ll.setLayoutParams(rowParams);
        // The click listener sits on the inner layout, so only taps inside it reach onClick.
        ll.setOnClickListener(this);

        return ll;
    }

    @Override
    public void onClick(View view) {
        // Passes only the id given at construction; the view argument is ignored.
        listener.onItemSelected(popupId);
    }
}

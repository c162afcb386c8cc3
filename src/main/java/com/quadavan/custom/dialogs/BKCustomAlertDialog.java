/*
 * Builds a small alert panel in code, with no XML layout: a white vertical box holding a centred
 * title, a one-pixel grey divider and a row of buttons. The constructor stores the texts and
 * listener, then calls buildLayout, which places the title, divider and either a single-button row
 * or a two-button row, top to bottom. In the single-button row, a click on the button calls
 * listener.onCancel, so the listener read at click time decides what happens. Paddings are in
 * pixels and text sizes in scaled pixels.
 */
package com.quadavan.custom.dialogs;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class BKCustomAlertDialog extends LinearLayout {

    /**
     * Shown by createTitleView; the single-button row also sets it on its button before buttonText
     * replaces it.
     */
    public final String title;
    public final String buttonText;
    /**
     * Public and not set by the constructor; it gives the right button's text when the two-button
     * row is built.
     */
    public String secondButtonText;
    /**
     * Read when the single button is clicked, not when it is created, so replacing it after
     * construction changes which listener receives onCancel.
     */
    public DialogCancelListener listener;

    public BKCustomAlertDialog(Context context, DialogCancelListener cancelListener, final String title, final String buttonText) {
        super(context);
        this.title = title;
        this.buttonText = buttonText;
        this.listener = cancelListener;
        buildLayout(true);
    }

    /**
     * One pixel high and as wide as its parent, so it spans the panel between the title and the
     * buttons.
     */
    public final View createDivider() {
        View divider = new View(getContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout
                .LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                1);
        divider.setBackgroundColor(Color.GRAY);
        divider.setLayoutParams(layoutParams);
        return divider;
    }

    /**
     * The order of addView calls fixes the vertical order: title, divider, then the button row,
     * all in one white box added to this layout.
     */
    public final void buildLayout(boolean singleButton) {

        LinearLayout baseLinearLayout = new LinearLayout(getContext());
        baseLinearLayout.setOrientation(LinearLayout.VERTICAL);
        baseLinearLayout.setBackgroundColor(Color.WHITE);

        LinearLayout.LayoutParams baseLLP = new LinearLayout
                .LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);

        baseLinearLayout.setLayoutParams(baseLLP);

        baseLinearLayout.addView(createTitleView());
        baseLinearLayout.addView(createDivider());

        if (singleButton) {
            baseLinearLayout.addView(createSingleButtonRow());
        } else {
            baseLinearLayout.addView(createDualButtonRow());
        }

        this.addView(baseLinearLayout);
    }

    /**
     * Centres one button in a full-width row with 10 px of padding above and below.
     */
    public final LinearLayout createSingleButtonRow() {
        LinearLayout buttonRowLayout = new LinearLayout(getContext());
        buttonRowLayout.setGravity(Gravity.CENTER);
        buttonRowLayout.setPadding(0, 10, 0, 10);
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        buttonRowLayout.setLayoutParams(linearLayoutParams);
        Button topButton = new Button(getContext());
        topButton.setText(title);
        LayoutParams buttonLP = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        topButton.setTextSize(16f);
        // This second setText replaces title, so the button shows buttonText.
        topButton.setText(buttonText);
        topButton.setGravity(Gravity.CENTER_HORIZONTAL);
        topButton.setTextColor(Color.BLACK);
        topButton.setPadding(20, 10, 20, 5);
        topButton.setLayoutParams(buttonLP);
        topButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fails on click if listener was never set, since it is dereferenced without a
                // check.
                listener.onCancel();
            }
        });
        buttonRowLayout.addView(topButton);
        return buttonRowLayout;
    }

    /**
     * Lays out a left button with buttonText and a right button with secondButtonText, side by
     * side and centred, with 20 px of vertical padding on the row.
     */
    public final LinearLayout createDualButtonRow() {
        LinearLayout buttonRowLayout = new LinearLayout(getContext());
        buttonRowLayout.setOrientation(LinearLayout.HORIZONTAL);
        buttonRowLayout.setGravity(Gravity.CENTER);
        buttonRowLayout.setPadding(0, 20, 0, 20);
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        buttonRowLayout.setLayoutParams(linearLayoutParams);

        Button leftButton = new Button(getContext());
        LayoutParams buttonLP = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        leftButton.setTextSize(16f);
        leftButton.setText(buttonText);
        leftButton.setGravity(Gravity.CENTER_HORIZONTAL);
        leftButton.setTextColor(Color.BLACK);
        leftButton.setPadding(20, 10, 20, 10);
        leftButton.setLayoutParams(buttonLP);
        leftButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // No handler is ever set for the two-button layout.
                throw new NullPointerException();
            }
        });

        Button rightButton = new Button(getContext());
        LayoutParams rightbuttonLP = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        rightButton.setTextSize(16f);
        rightButton.setText(secondButtonText);
        rightButton.setGravity(Gravity.CENTER_HORIZONTAL);
        rightButton.setTextColor(Color.BLACK);
        rightButton.setPadding(20, 10, 20, 10);
        rightButton.setLayoutParams(rightbuttonLP);
        rightButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // No handler is ever set for the two-button layout.
                throw new NullPointerException();
            }
        });

        buttonRowLayout.addView(leftButton);
        buttonRowLayout.addView(rightButton);

        return buttonRowLayout;
    }

    /**
     * Full-width title at 18 sp, centred horizontally with 10 px of padding above and below.
     */
    public final TextView createTitleView() {
        TextView titleTextView = new TextView(getContext());
        titleTextView.setText(title);
        titleTextView.setPadding(0, 10, 0, 10);
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        titleTextView.setTextSize(18);
        titleTextView.setGravity(Gravity.CENTER_HORIZONTAL);
        titleTextView.setTextColor(Color.BLACK);
        titleTextView.setLayoutParams(linearLayoutParams);
        return titleTextView;
    }
}

/*
 * Header layout whose title, subtitle and sub-description children are looked up once after
 * inflation and then shifted together. setScaleXTitle and setScaleYTitle apply their value as a
 * translation, not a scale, to each child that was found. A child whose id is absent stays null
 * and is skipped by the translate helpers, so the methods do nothing before inflation.
 */
package in.solsavia.android.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import logging.Logger;

import in.solsavia.android.R;

public class HeaderView extends LinearLayout {

    private TextView titleView;
    private TextView subTitleView;
    private TextView subDescriptionView;

    public HeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void translateX(TextView textView, float translationValue) {
        if (textView == null)
            return;
        textView.setTranslationX(translationValue);
    }

    private void translateY(TextView textView, float translationValue) {
        if (textView == null)
            return;
        textView.setTranslationY(translationValue);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        titleView = findViewById(R.id.header_view_title);
        try {
            subTitleView = findViewById(R.id.header_view_sub_title);
            subDescriptionView = findViewById(R.id.header_view_sub_description);
        }
        catch (Exception e){
            Logger.log("HeaderView", "onFinishInflate: "+e);
        }

    }

    public void setScaleXTitle(float scaleX) {
        translateX(titleView, scaleX);
        translateX(subTitleView, scaleX);
        translateX(subDescriptionView, scaleX);
    }

    public void setScaleYTitle(float scaleY) {
        translateY(titleView, scaleY);
        translateY(subTitleView, scaleY);
        translateY(subDescriptionView, scaleY);
    }
}

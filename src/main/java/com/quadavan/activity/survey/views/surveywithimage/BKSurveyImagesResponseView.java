/*
 * Builds the full response screen for an image survey question: a nested scroll view holding a
 * header (an optional question image plus the question text) above a RecyclerView of options fed
 * by BKSurveyResponseAdapter. Everything is built in the constructor. Scroll-view attributes are
 * read from an XML resource first, and then createContentLayout assembles the header and the list.
 * The question type decides both whether the header shows an image and whether the options use a
 * grid or a single column.
 */
package com.quadavan.activity.survey.views.surveywithimage;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.XmlResourceParser;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.method.ScrollingMovementMethod;
import android.util.AttributeSet;
import android.util.Xml;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quadavan.BKCoreManager;
import com.quadavan.BKUIPrefComponents;
import com.quadavan.R;
import com.quadavan.activity.survey.SurveyDimensions;
import com.quadavan.activity.survey.SurveyQuestionType;
import com.quadavan.activity.survey.pojos.SurveyConfig;
import com.quadavan.activity.survey.pojos.SurveyQuestion;
import com.quadavan.activitymanager.ActivityData;
import com.quadavan.activitymanager.BKActivityTypes;
import com.quadavan.activity.ActivityUtils;
import com.quadavan.utils.UiUtils;
import com.quadavan.callback.OptionSelectedCallback;
import com.quadavan.custom.fonts.TextViewOpenSansRegular;
import com.quadavan.utils.BKUtilLogger;

import org.xmlpull.v1.XmlPullParser;

public class BKSurveyImagesResponseView extends LinearLayout {

    public final SurveyDimensions styleHelper;
    public final SurveyQuestion question;
    public final OptionSelectedCallback optionSelectedCallback;
    public final SurveyConfig responseData;
    public final ActivityData screenMetrics;

    public BKSurveyImagesResponseView(Context context, SurveyQuestion question,
                                      OptionSelectedCallback optionSelectedCallback, SurveyConfig responses, ActivityData screenMetrics) {
        super(context);
        this.question = question;
        this.optionSelectedCallback = optionSelectedCallback;
        styleHelper = new SurveyDimensions(context);
        responseData = responses;
        NestedScrollView scrollView;
        AttributeSet attributeSet = getAttributeSet();
        scrollView = new NestedScrollView(getContext(), attributeSet);
        // The parser behind the attributes is closed once the scroll view has read them; a null
        // set fails the instanceof test and is skipped.
        if (attributeSet instanceof XmlResourceParser) {
            ((XmlResourceParser) attributeSet).close();
        }
        this.screenMetrics = screenMetrics;
        LayoutParams layoutParams =
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        scrollView.setLayoutParams(layoutParams);
        scrollView.setNestedScrollingEnabled(true);
        scrollView.addView(createContentLayout());
        this.addView(scrollView);
    }

    /**
     * next() moves past the start of the document and nextTag() moves to the first start tag, so
     * the returned AttributeSet exposes that element's attributes. If anything throws, the trace
     * is printed and null is returned, and the scroll view is then built without these attributes.
     */
    private AttributeSet getAttributeSet() {
        AttributeSet set = null;
        try {
            XmlPullParser myxml = getResources().getXml(R.xml.custom_trivia_nested_scroll_view);
            myxml.next();
            myxml.nextTag();
            set = Xml.asAttributeSet(myxml);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return set;
    }

    /**
     * Full-width header image with a height of 100dp converted to pixels, side margins of 20 and a
     * bottom margin of 10; adjustViewBounds lets it keep the image's aspect ratio within those
     * bounds.
     */
    public ImageView createImageView() {
        ImageView questionImage;
        Context ctx = getContext();
        LayoutParams headerLP = new LayoutParams(LayoutParams.MATCH_PARENT, (int) ActivityUtils.dpToPx(100, ctx));
        headerLP.setMargins(20, 0, 20, 10);
        questionImage = new ImageView(ctx);
        questionImage.setAdjustViewBounds(true);
        questionImage.setLayoutParams(headerLP);
        loadImage(questionImage, question.getImageUrl());
        return questionImage;
    }

    public final void loadImage(final ImageView imgView, String imageURL) {
        UiUtils.loadImage(getContext(), imageURL, imgView, false);
    }

    /**
     * Applies the default size, color and typeface, then any configured question style, and sets
     * the text last. ScrollingMovementMethod lets long question text scroll inside the view.
     */
    public TextView createQuestionText() {
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        int margin = (int) ActivityUtils.dpToPx(5, getContext());
        layoutParams.setMargins(margin, 0, margin, 0);

        TextView question = new TextViewOpenSansRegular(getContext());
        question.setGravity(Gravity.CENTER);
        SurveyDimensions dimensions = new SurveyDimensions(getContext());
        question.setTextSize(dimensions.getTextSize());
        question.setTextColor(Color.parseColor("#000000"));
        question.setTypeface(Typeface.DEFAULT);
        question.setMovementMethod(new ScrollingMovementMethod());
        question.setLayoutParams(layoutParams);
        if (com.quadavan.BKCoreManager.getInstance().uiPreferences != null) {
            com.quadavan.BKCoreManager.getInstance().uiPreferences.setPreferencesForTextView(question, BKActivityTypes.ACTIVITY_SURVEY, BKUIPrefComponents.BKActivityTextViewTypes.BKACTIVITY_QUESTION_TV);
        } else {
            BKUtilLogger.showErrorLog("bk_test", "can't apply UI customization");
        }
        question.setText(this.question.getQuestionText());
        return question;
    }

    public LinearLayout createContentLayout() {
        LinearLayout contentLayout = new LinearLayout(getContext());
        LayoutParams parentParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        contentLayout.setOrientation(VERTICAL);
        contentLayout.setFocusableInTouchMode(true);
        parentParams.gravity = Gravity.CENTER_HORIZONTAL;

        LinearLayout questionLayout = new LinearLayout(getContext());
        questionLayout.setOrientation(VERTICAL);
        LayoutParams questionLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        questionLayout.setLayoutParams(questionLayoutParams);

        // Only the two question types that carry an image in the question get the header image;
        // the text is always added after it.
        int questionType = question.getQuestionType().getValue();
        if (questionType == SurveyQuestionType.Q_IMAGE_BASED_QUESTION.getValue() || questionType == SurveyQuestionType.Q_IMAGE_IN_BOTH_QUESTION_AND_ANSWER.getValue()) {
            questionLayout.addView(createImageView());
        }

        questionLayout.addView(createQuestionText());

        contentLayout.addView(questionLayout);
        contentLayout.addView(createOptionsList());
        contentLayout.setLayoutParams(parentParams);
        return contentLayout;
    }

    /**
     * Answer-image types use a grid with 2 columns in portrait. In landscape the column count is
     * the screen width divided by 150dp in pixels, floored and capped at the number of options.
     * For example, a width of 2400 with 150dp equal to 450 pixels gives 5.33, which becomes 5
     * columns, and only 3 columns if there are 3 options. Other types use a single-column list.
     */
    public View createOptionsList() {
        Context ctx = getContext();
        final RecyclerView list = new RecyclerView(ctx);

        int questionType = question.getQuestionType().getValue();
        if (questionType == SurveyQuestionType.Q_ANSWER_CONTAINS_IMAGE.getValue() || questionType == SurveyQuestionType.Q_IMAGE_IN_BOTH_QUESTION_AND_ANSWER.getValue()) {
            int spanCount = 2;
            int orientation = ctx.getResources().getConfiguration().orientation;
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                double nfp = styleHelper.getScreenWidth() / ActivityUtils.dpToPx(150, ctx);
                spanCount = (int) Math.floor(nfp);
                if (spanCount > question.getOptions().size())
                    spanCount = question.getOptions().size();
            }
            list.setLayoutManager(new GridLayoutManager(ctx, spanCount));
        } else {
            list.setLayoutManager(new LinearLayoutManager(ctx));
        }

        list.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        BKSurveyResponseAdapter optionsAdapter = new BKSurveyResponseAdapter(question, optionSelectedCallback, responseData, screenMetrics);
        list.setAdapter(optionsAdapter);
        // Only large layouts get horizontal list padding, taken from SurveyDimensions.
        if (responseData.isLargeLayout()) {
            int margin = styleHelper.getListPadding();
            list.setPadding(margin, 0, margin, 0);
        }
        return list;
    }
}

/*
 * Builds a trivia question screen: a nested scroll view wraps a vertical layout with the question
 * text, an image above it for image-based question types, and a RecyclerView of answer options.
 * The scroll view is created with attributes read from an XML resource. The options list uses a
 * two-column grid when answers carry images and a single column otherwise. The
 * TriviaOptionsAdapter it creates is kept so refreshOptions and resetOptions can redraw or reset
 * the option rows later.
 */
package com.quadavan.activity.trivia.views;

import android.content.Context;
import android.content.res.Resources;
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
import com.quadavan.activity.ActivityUtils;
import com.quadavan.utils.UiUtils;
import com.quadavan.activity.survey.SurveyQuestionType;
import com.quadavan.activity.trivia.pojos.Question;
import com.quadavan.activity.trivia.pojos.TriviaConfig;
import com.quadavan.activitymanager.ActivityData;
import com.quadavan.activitymanager.BKActivityTypes;
import com.quadavan.callback.OptionSelectedCallback;
import com.quadavan.custom.fonts.TextViewOpenSansRegular;
import com.quadavan.utils.BKUtilLogger;

import java.io.File;

public class BKTriviaOptionsResponseView extends LinearLayout
{
    public final SurveyDimensions metrics;
    public final Question question;
    public final OptionSelectedCallback callback;
    public final TriviaConfig settings;
    public final ActivityData activityData;
    public TriviaOptionsAdapter adapter;

    public BKTriviaOptionsResponseView(Context context, Question question, OptionSelectedCallback callback, TriviaConfig settings, ActivityData activityData)
    {
        super(context);
        this.question = question;
        this.callback = callback;
        this.metrics = new SurveyDimensions(context);
        this.settings = settings;
        this.activityData = activityData;
        // The attributes are read through the parser, so it stays open until the scroll view has
        // consumed them and is closed right after. A null set from a failed parse skips the close.
        AttributeSet attributeSet = getAttributeSet();
        NestedScrollView nestedScrollView = new NestedScrollView(getContext(), attributeSet);
        if (attributeSet instanceof XmlResourceParser)
        {
            ((XmlResourceParser) attributeSet).close();
        }
        nestedScrollView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Lets the scroll view take part in nested scrolling with its RecyclerView content.
        nestedScrollView.setNestedScrollingEnabled(true);
        nestedScrollView.addView(createContentLayout());
        addView(nestedScrollView);
    }


    /**
     * Moves the parser from the document start to the first start tag, so Xml.asAttributeSet
     * exposes that element's attributes. On any exception it prints the stack trace, closes the
     * parser and returns null, and the scroll view is then built with no attributes. On success
     * the caller must close the parser.
     */
    private AttributeSet getAttributeSet()
    {
        AttributeSet attributeSet = null;
        XmlResourceParser parser = null;
        try
        {
            parser = getResources().getXml(R.xml.custom_trivia_nested_scroll_view);
            parser.next();
            parser.nextTag();
            attributeSet = Xml.asAttributeSet(parser);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            if (parser != null)
            {
                parser.close();
            }
        }
        return attributeSet;
    }

    public ImageView createImageView()
    {
        Context context = getContext();
        // Height is fixed at 100 dp converted to pixels and width fills the parent; the margins
        // are raw pixels.
        int imageHeight = (int) ActivityUtils.dpToPx(100, context);
        LinearLayout.LayoutParams imageLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, imageHeight);
        imageLayoutParams.setMargins(20, 0, 20, 10);
        final ImageView imageView = new ImageView(context);
        imageView.setAdjustViewBounds(true);
        imageView.setLayoutParams(imageLayoutParams);
        // The local path joins the configured image directory and the question's image name with
        // the platform separator.
        String imagePath = settings.getImageDirectory() + File.separator + question.getImageName();
        loadImage(imageView, imagePath);
        return imageView;
    }

    // Uses the locally stored image if present, otherwise the remote one
    public final void loadImage(final ImageView imageView, final String imagePath)
    {
        File imageFile = new File(imagePath);
        if (imageFile.exists())
        {
            UiUtils.loadImage(getContext(), "file://" + imagePath, imageView, false);
        }
        else
        {
            UiUtils.loadImage(getContext(), question.getImageUrl(), imageView, false);
        }
    }

    public TextView createQuestionText()
    {
        LayoutParams textLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        int marginValue = (int) ActivityUtils.dpToPx(5, getContext());
        textLayoutParams.setMargins(marginValue, 0, marginValue, 0);
        TextView questionText = new TextViewOpenSansRegular(getContext());
        questionText.setGravity(Gravity.CENTER);
        // Text size comes from a fresh SurveyDimensions, and the scrolling movement method lets
        // long text scroll inside the view's own bounds.
        questionText.setTextSize(new SurveyDimensions(getContext()).getTextSize());

        questionText.setTextColor(Color.parseColor("#000000"));
        questionText.setTypeface(Typeface.DEFAULT);
        questionText.setMovementMethod(new ScrollingMovementMethod());
        questionText.setLayoutParams(textLayoutParams);
        // UI preferences are applied after the defaults so they override them, and the question
        // text is set last.
        if (BKCoreManager.getInstance().uiPreferences != null)
        {
            BKCoreManager.getInstance().uiPreferences.setPreferencesForTextView(questionText, BKActivityTypes.ACTIVITY_TRIVIA, BKUIPrefComponents.BKActivityTextViewTypes.BKACTIVITY_QUESTION_TV);
        }
        else
        {
            BKUtilLogger.showErrorLog("bk_test", "can't apply UI customization");
        }
        questionText.setText(question.getQuestionText());
        return questionText;

    }

    public LinearLayout createContentLayout()
    {
        LinearLayout rootLayout = new LinearLayout(getContext());
        LayoutParams rootParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        rootLayout.setFocusableInTouchMode(true);
        rootParams.gravity = Gravity.CENTER_HORIZONTAL;
        LinearLayout imageTextLayout = new LinearLayout(getContext());
        imageTextLayout.setOrientation(VERTICAL);
        LayoutParams imageTextLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        imageTextLayout.setLayoutParams(imageTextLayoutParams);
        int questionType = question.getType().getValue();
        // Only the two image-based question types get the 100 dp image above the text; every other
        // type shows just the text.
        if ((questionType == SurveyQuestionType.Q_IMAGE_BASED_QUESTION.getValue()) || (questionType == SurveyQuestionType.Q_IMAGE_IN_BOTH_QUESTION_AND_ANSWER.getValue()))
        {
            ImageView imageView = createImageView();
            imageTextLayout.addView(imageView);
            TextView qText = createQuestionText();
            imageTextLayout.addView(qText);
        }
        else
        {
            TextView qText = createQuestionText();
            imageTextLayout.addView(qText);
        }
        rootLayout.addView(imageTextLayout);
        rootLayout.addView(createOptionsList());
        rootLayout.setLayoutParams(rootParams);
        return rootLayout;
    }

    public View createOptionsList()
    {
        Context context = getContext();
        RecyclerView optionsList = new RecyclerView(context);

        int questionType = question.getType().getValue();
        // Types whose answers contain images get a two-column grid; the rest get a single vertical
        // column.
        if ((questionType == SurveyQuestionType.Q_ANSWER_CONTAINS_IMAGE.getValue()) || (questionType == SurveyQuestionType.Q_IMAGE_IN_BOTH_QUESTION_AND_ANSWER.getValue())) // Grid View
        {
            optionsList.setLayoutManager(new GridLayoutManager(context, 2));
        }
        else
        {
            optionsList.setLayoutManager(new LinearLayoutManager(context));
        }
        LinearLayout.LayoutParams listLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        Resources resources = context.getResources();
        int orientation = context.getResources().getConfiguration().orientation;
        // Bottom margin equals the action button height dimension plus 40 pixels, leaving that
        // space free below the last option.
        listLayoutParams.setMargins(0, 0, 0, (int) resources.getDimension(R.dimen.bk_action_button_height) + 40);
        optionsList.setLayoutParams(listLayoutParams);

        // Created here during construction and kept in the field for refreshOptions and
        // resetOptions.
        adapter = new TriviaOptionsAdapter(question, callback, settings, activityData);
        optionsList.setAdapter(adapter);
        // Horizontal padding applies only in the large layout; the default layout keeps the list
        // edge to edge.
        if (settings.isLargeLayout())
        {
            int padding = metrics.getListPadding();
            optionsList.setPadding(padding, 0, padding, 0);
        }
        return optionsList;
    }

    /**
     * Redraws every option row from the current option data; does nothing if no adapter exists.
     */
    public void refreshOptions()
    {
        if (adapter != null)
        {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Hands the reset to the adapter; like refreshOptions, does nothing without an adapter.
     */
    public void resetOptions()
    {
        if (adapter != null)
        {
            adapter.resetOptions();
        }
    }
}

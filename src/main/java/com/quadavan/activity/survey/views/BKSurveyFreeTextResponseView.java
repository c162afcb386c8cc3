/*
 * Shows one free-text survey question: a question label above a multi-line text field, wrapped in
 * a RelativeLayout that becomes the base view's scrollable contentView. All building happens in
 * the constructor. Each edit writes the whole text back as the question's answer, marks it
 * answered when non-empty and notifies the callback, so the survey reacts to every change.
 */
package com.quadavan.activity.survey.views;

import com.quadavan.R;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.util.AttributeSet;
import android.util.Xml;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.quadavan.BKCoreManager;
import com.quadavan.BKUIPrefComponents;
import com.quadavan.activity.survey.SurveyDimensions;
import com.quadavan.activity.survey.pojos.SurveyQuestion;
import com.quadavan.activitymanager.BKActivityTypes;
import com.quadavan.callback.OptionSelectedCallback;
import com.quadavan.custom.fonts.EditTextOpenSansRegular;
import com.quadavan.custom.fonts.TextViewOpenSansRegular;
import com.quadavan.uicomponents.OptionTextWatcher;
import com.quadavan.utils.BKUtilLogger;

import org.xmlpull.v1.XmlPullParser;

public class BKSurveyFreeTextResponseView extends BKBaseSurveyView {
    public final OptionSelectedCallback callback;
    public final SurveyDimensions metrics;
    public final SurveyQuestion question;

    public BKSurveyFreeTextResponseView(Context context, SurveyQuestion question, OptionSelectedCallback callback) {
        super(context);
        // question and metrics must be assigned before createFreeTextLayout runs, because the text
        // field reads question and the question label reads this.metrics.
        this.callback = callback;
        this.question = question;
        metrics = new SurveyDimensions(context);
        contentView = (View) createFreeTextLayout();
        // Sets the base class's measured content; the container built by the base constructor is
        // attached to this view only after that.
        scrollView.addView((RelativeLayout) contentView);
        addView(container);
    }

    /**
     * Reads attributes from the root tag of the custom_edit_text_view XML resource and returns
     * null on any failure.
     */
    private AttributeSet getAttributeSet() {
        try {
            XmlPullParser parser = getResources().getXml(R.xml.custom_edit_text_view);
            parser.next();
            parser.nextTag();
            return Xml.asAttributeSet(parser);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private LinearLayout getFreeFormTextView() {
        LinearLayout layout = new LinearLayout(getContext());
        LayoutParams layoutParam = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(createQuestionView());
        layout.addView(createEditTextLayout());
        layout.setLayoutParams(layoutParam);
        return layout;
    }

    public final View createEditTextLayout() {
        Context context = getContext();
        // One SurveyDimensions margin is applied on all four sides of the field's wrapper.
        int margin = new SurveyDimensions(context).getMargin();
        LinearLayout editTextParentLayout = new LinearLayout(context);
        editTextParentLayout.setGravity(Gravity.CENTER);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        layoutParams.setMargins(margin, margin, margin, margin);
        editTextParentLayout.setLayoutParams(layoutParams);
        EditTextOpenSansRegular editText = new EditTextOpenSansRegular(context, getAttributeSet());
        editText.setGravity(Gravity.TOP);
        // Minimum height 150 px and at most five visible lines; longer text scrolls inside the
        // field through ScrollingMovementMethod.
        editText.setMinHeight(150);
        editText.setVerticalScrollBarEnabled(true);
        editText.setMovementMethod(new ScrollingMovementMethod());
        LayoutParams layoutParams1 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        editText.setBackgroundResource(R.drawable.rounded_corners_edittext);
        // Keeps the scroll container from taking over touches inside the text field.
        editText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                // Returning false leaves the touch to the text field's own handling of cursor,
                // selection and scrolling.
                return false;
            }
        });
        editText.setMaxLines(5);
        // The stored answer is restored before any watcher is attached, so restoring it neither
        // fires the callback nor rewrites the answer; getAnswer() must be non-null here.
        if (question.getAnswer().length() > 0) {
            editText.setText(question.getAnswer());
        }
        editText.setPadding(10, 10, 10, 10);
        editText.setCursorVisible(true);
        // Attached before the answer-saving watcher below, so it is notified of each change first.
        editText.addTextChangedListener(new OptionTextWatcher(question, null, 2));
        editText.setLayoutParams(layoutParams1);
        editText.setHintTextColor(Color.parseColor("#B1B1B1"));
        editText.setTextColor(Color.parseColor("#717171"));
        editText.setHint(question.getFreeFormHint());
        // Preferences are applied after the hard-coded colours and hint, so they may override
        // them.
        if (BKCoreManager.getInstance().uiPreferences != null) {
            BKCoreManager.getInstance().uiPreferences.setPreferencesForEditText(editText, BKActivityTypes.ACTIVITY_SURVEY, BKUIPrefComponents.BKActivityEditTextTypes.BKACTIVITY_SURVEY_EDIT_TEXT);
        } else {
            BKUtilLogger.showErrorLog("bk_test", "can't apply UI customization");
        }
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The whole current text replaces the answer; typing "a", "b" then deleting both
                // stores "a", "ab", "a", "" and ends with answered false, calling the callback
                // four times.
                question.setAnswer(charSequence.toString());
                if (charSequence.length() != 0) {
                    question.setAnswered(true);
                } else {
                    question.setAnswered(false);
                }
                callback.onResponseReceived();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        editTextParentLayout.addView(editText);
        return editTextParentLayout;
    }

    public final RelativeLayout createFreeTextLayout() {
        RelativeLayout mainLayout = new RelativeLayout(getContext());
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        mainLayout.setLayoutParams(layoutParams);
        mainLayout.addView(getFreeFormTextView());
        return mainLayout;
    }

    public final View createQuestionView() {
        LayoutParams linearLayoutParams;
        TextViewOpenSansRegular questionText = new TextViewOpenSansRegular(getContext());
        linearLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        SurveyDimensions metrics = new SurveyDimensions(getContext());
        float textSize = metrics.getTextSize();
        // Text size comes from a fresh SurveyDimensions while padding uses the instance built in
        // the constructor; margins are fixed at 30 px on the sides and 15 px above and below.
        questionText.setTextSize(textSize);
        linearLayoutParams.setMargins(30, 15, 30, 15);
        questionText.setTypeface(Typeface.DEFAULT);
        questionText.setTextColor(Color.BLACK);
        questionText.setEllipsize(TextUtils.TruncateAt.END);
        questionText.setLayoutParams(linearLayoutParams);
        // This grey replaces the black set a few lines above.
        questionText.setTextColor(Color.parseColor("#717171"));
        questionText.setGravity(Gravity.CENTER);
        questionText.setPadding(this.metrics.getPadding(), this.metrics.getPadding(), this.metrics.getPadding(), this.metrics.getPadding());
        if (BKCoreManager.getInstance().uiPreferences != null) {
            BKCoreManager.getInstance().uiPreferences.setPreferencesForTextView(questionText, BKActivityTypes.ACTIVITY_SURVEY, BKUIPrefComponents.BKActivityTextViewTypes.BKACTIVITY_QUESTION_TV);
        } else {
            BKUtilLogger.showErrorLog("bk_test", "can't apply UI customization");
        }
        // Text is set last, after preferences have styled the view.
        questionText.setText(question.getQuestionText());
        return questionText;
    }
}

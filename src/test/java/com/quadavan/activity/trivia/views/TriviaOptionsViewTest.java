/*
 * Builds a BKTriviaOptionsResponseView for a single-choice question with two options and lays it
 * out at a fixed size. It then collects the option rows and clicks the first clickable view inside
 * each one. The test checks which option is selected after each tap, that the question is
 * answered, and that the callback ran once per tap.
 */
package com.quadavan.activity.trivia.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;

import com.quadavan.activity.survey.SurveyQuestionType;
import com.quadavan.activity.trivia.pojos.Question;
import com.quadavan.activity.trivia.pojos.QuestionOption;
import com.quadavan.activity.trivia.pojos.TriviaConfig;
import com.quadavan.activitymanager.ActivityData;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A single-choice trivia question: tapping an option answers it, tapping another moves the answer. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class TriviaOptionsViewTest {

    /**
     * Collects every BKTriviaOptionsResponseRow in tree order into out, without searching inside a
     * row once it is found.
     */
    private static void rows(View view, List<BKTriviaOptionsResponseRow> out) {
        if (view instanceof BKTriviaOptionsResponseRow) out.add((BKTriviaOptionsResponseRow) view);
        else if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) rows(((ViewGroup) view).getChildAt(i), out);
    }

    /**
     * Returns the first view in pre-order that has a click listener, which may be the row itself,
     * or null if there is none.
     */
    private static View clickable(View view) {
        if (view.hasOnClickListeners()) return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = clickable(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        return null;
    }

    @Test
    public void tappingAnOptionAnswersAndAnotherTapMovesTheAnswer() {
        Question question = new Question();
        // The single-choice type is what makes the second tap move the selection instead of adding
        // to it.
        question.type = SurveyQuestionType.Q_SINGLE_SELECTION_WITHOUT_FREE_FORM;
        for (String text : new String[]{"Delhi", "Mumbai"}) {
            QuestionOption option = new QuestionOption();
            option.text = text;
            question.options.add(option);
        }
        int[] responses = {0};
        BKTriviaOptionsResponseView view = new BKTriviaOptionsResponseView(RuntimeEnvironment.getApplication(), question,
                () -> responses[0]++, new TriviaConfig(), new ActivityData());
        // Measures and lays out at exactly 1080 by 1920 pixels, so the row search and the clicks
        // below run on a laid-out view.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        List<BKTriviaOptionsResponseRow> rows = new ArrayList<>();
        rows(view, rows);
        assertEquals(2, rows.size());

        clickable(rows.get(0)).performClick();
        assertTrue(question.options.get(0).isSelected());
        assertTrue(question.isAnswered());
        clickable(rows.get(1)).performClick();
        // After the second tap the first option is deselected, so exactly one option stays
        // selected.
        assertFalse(question.options.get(0).isSelected());
        assertTrue(question.options.get(1).isSelected());
        // One callback per tap, two in all.
        assertEquals(2, responses[0]);
    }
}

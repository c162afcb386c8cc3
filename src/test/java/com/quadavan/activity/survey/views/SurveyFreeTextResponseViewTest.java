/*
 * Builds a BKSurveyFreeTextResponseView over a question, finds its text field and types into it.
 * It checks the question's answer and answered state, and counts calls to the response callback.
 */
package com.quadavan.activity.survey.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;

import com.quadavan.activity.survey.pojos.SurveyQuestion;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A free-text survey question takes the typed answer, and loses it when the field is cleared. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class SurveyFreeTextResponseViewTest {

    /**
     * Returns the first EditText found depth-first, or null if the tree has none.
     */
    private static EditText findEditText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = findEditText(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void typingAnswersTheQuestionAndTellsTheSurvey() {
        SurveyQuestion question = new SurveyQuestion();
        int[] responses = {0};
        BKSurveyFreeTextResponseView view = new BKSurveyFreeTextResponseView(RuntimeEnvironment.getApplication(), question, () -> responses[0]++);
        EditText field = findEditText(view);
        // The assertions follow setText with no looper idling, so the field's watcher must update
        // the question at once.
        field.setText("Great flight");
        assertEquals("Great flight", question.getAnswer());
        assertTrue(question.isAnswered());
        // Clearing the field makes the question unanswered again.
        field.setText("");
        assertFalse(question.isAnswered());
        // Each setText, the clearing one included, calls the callback once, so two changes give 2.
        assertEquals(2, responses[0]);
    }
}

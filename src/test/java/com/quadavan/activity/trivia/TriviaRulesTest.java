/*
 * Plain JUnit tests with no Android runtime. They check that TriviaConfig picks the grade whose
 * score range holds the score, and that a Question counts as right only when it is marked answered
 * and its selected options match the correct ones exactly.
 */
package com.quadavan.activity.trivia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.quadavan.activity.trivia.pojos.Question;
import com.quadavan.activity.trivia.pojos.QuestionOption;
import com.quadavan.activity.trivia.pojos.TriviaAnswer;
import com.quadavan.activity.trivia.pojos.TriviaConfig;

import org.junit.Test;

public class TriviaRulesTest {

    @Test
    public void theGradeIsTheOneWhoseRangeHoldsTheScore() {
        TriviaConfig trivia = new TriviaConfig();
        // Two grades: B for 0 to 49 and A for 50 to 100.
        for (String[] g : new String[][]{{"B", "0", "49"}, {"A", "50", "100"}}) {
            TriviaAnswer grade = new TriviaAnswer();
            grade.grade = g[0];
            grade.minScore = Integer.parseInt(g[1]);
            grade.maxScore = Integer.parseInt(g[2]);
            trivia.getGradeConfig().grades.add(grade);
        }
        // 70 lies in 50 to 100, so the grade is A.
        trivia.setScore(70);
        assertEquals("A", trivia.getGrade());
        // 170 lies in no range, and the grade comes back as an empty string rather than null.
        trivia.setScore(170);
        assertEquals("", trivia.getGrade());
    }

    @Test
    public void anAnswerIsRightOnlyWhenTheSelectionMatchesTheRightOptions() {
        Question question = new Question();
        QuestionOption right = new QuestionOption(), wrong = new QuestionOption();
        right.correct = true;
        question.options.add(right);
        question.options.add(wrong);
        // A correct selection alone is not enough: isAnsweredCorrectly stays false until
        // setAnswered(true).
        right.setSelected(true);
        assertFalse(question.isAnsweredCorrectly());
        question.setAnswered(true);
        assertTrue(question.isAnsweredCorrectly());
        // Also selecting the wrong option makes the answer wrong, so the selected set must equal
        // the correct set, not just contain it.
        wrong.setSelected(true);
        assertFalse(question.isAnsweredCorrectly());
    }
}

/*
 * Checks survey answer rules. OptionTextWatcher routes typed text by its mode number. A cloned
 * question has options separate from the original's. A tap on BKUIEmojiBar picks the emoji under
 * the finger. A slider answer of zero survives a second bind of its adapter row. Each test builds
 * its own question and option objects, so the tests share no state.
 */
package com.quadavan.activity.survey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.SpannableStringBuilder;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import com.quadavan.activity.survey.pojos.SurveyOption;
import com.quadavan.activity.survey.pojos.SurveyQuestion;
import com.quadavan.activity.survey.views.SurveyOptionAdapter;
import com.quadavan.uicomponents.BKUIEmojiBar;
import com.quadavan.uicomponents.OptionTextWatcher;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SurveyAnswerRulesTest {

    @Test
    public void typedTextGoesToTheOptionTheAnswerOrTheSkipReasonByMode() {
        SurveyQuestion question = new SurveyQuestion();
        SurveyOption option = new SurveyOption();
        // Mode 1 writes to the option's explanation and works with a null question; mode 2 writes
        // to the question's answer; mode 3 writes to the question's explanation and works with a
        // null option.
        new OptionTextWatcher(null, option, 1).afterTextChanged(new SpannableStringBuilder("other"));
        new OptionTextWatcher(question, option, 2).afterTextChanged(new SpannableStringBuilder("free"));
        new OptionTextWatcher(question, null, 3).afterTextChanged(new SpannableStringBuilder("why"));
        assertEquals("other", option.getExplanation());
        assertEquals("free", question.getAnswer());
        assertEquals("why", question.getExplanation());
    }

    @Test
    public void aClonedQuestionIsAnsweredWithoutTouchingTheMainList() throws Exception {
        SurveyQuestion main = new SurveyQuestion();
        main.options.add(new SurveyOption());
        SurveyQuestion page = main.clone();
        // Only the clone's option is selected here. The main list staying unselected shows that
        // clone copies the options instead of sharing the same objects.
        page.getOptions().get(0).setSelected(true);
        assertFalse(main.getOptions().get(0).isSelected());
    }

    @Test
    public void theTappedEmojiIsTheOneChosen() {
        Context context = RuntimeEnvironment.getApplication();
        List<Bitmap> emojis = new ArrayList<>();
        // Five 40 by 40 bitmaps; the same list is passed as both constructor arguments.
        for (int i = 0; i < 5; i++) emojis.add(Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888));
        BKUIEmojiBar bar = new BKUIEmojiBar(context, emojis, emojis);
        // Each emoji takes its 40 px width plus the item spacing, so the fourth starts at 3 × (40
        // + s) and its middle is 20 px further in; with a spacing of 8 that gives x = 3 × 48 + 20
        // = 164.
        int fourth = 3 * (40 + SurveyDimensions.getItemSpacing(context)) + 20; // the middle of the fourth emoji
        // Only an ACTION_UP is sent, at y 20, the middle of the bitmap height; the rating it
        // yields is 1-based, so the fourth emoji gives 4.
        bar.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, fourth, 20, 0));
        assertEquals(4f, bar.getRating(), 0f);
    }

    @Test
    public void aSliderAnswerOfZeroIsKeptWhenTheRowIsBoundAgain() {
        SurveyQuestion question = new SurveyQuestion();
        SurveyOption option = new SurveyOption();
        option.minValue = 0;
        option.maxValue = 10;
        question.options.add(option);
        // An empty callback, because only the option's stored value is checked.
        SurveyOptionAdapter adapter = new SurveyOptionAdapter(question, () -> { });
        SurveyOptionAdapter.SliderRowHolder holder = adapter.onCreateViewHolder(new RecyclerView(RuntimeEnvironment.getApplication()), 0);
        adapter.onBindViewHolder(holder, 0);
        // On the first bind, a range of 0 to 10 with no answer yet is expected to give 5.
        assertEquals(5, (int) option.getSelectedValue());
        holder.rowView.updateResponse(0);
        // Binding again after the answer is set to 0 must keep the 0, so a zero answer is not
        // treated as unset and reset to 5.
        adapter.onBindViewHolder(holder, 0);
        assertEquals(0, (int) option.getSelectedValue());
    }
}

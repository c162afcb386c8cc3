/*
 * Connects the feedback layout to a Form. The constructor looks up the rating row, three text
 * fields and the submit button. setViewModel then fills the row with one tappable face per rating
 * and wires each field and the button to the Form. Every edit is pushed to the Form as it happens.
 * A tap first tells the Form which rating was picked, then recolours every face from each rating's
 * clicked flag, so the Form decides which face is highlighted.
 */
package in.solsavia.android.databinding;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import in.solsavia.android.R;
import in.solsavia.android.data.local.feedback.ChildFeedbackModel;

/** fragment_feedback: the five faces (the picked one highlighted), subject, comment, mobile number and submit. */
public class FragmentFeedbackBinding extends PlainLayoutBinding {
    public final LinearLayout ratings;
    public final EditText subject, comment, mobileNo;
    public final View submitButton;

    public FragmentFeedbackBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
        ratings = root.findViewById(R.id.feedback_ratings);
        subject = root.findViewById(R.id.et_feedback_subject);
        comment = root.findViewById(R.id.et_feedback_comment);
        mobileNo = root.findViewById(R.id.et_feedback_mobile);
        submitButton = root.findViewById(R.id.btn_feedback_submit);
    }

    /** The form behind the fields (its view model). */
    public interface Form {
        List<ChildFeedbackModel> getRatings();

        void onRatingClick(ChildFeedbackModel picked);

        void setSubject(String subject);

        void setComment(String comment);

        void setMobileNo(String mobileNo);

        void onSubmitClick();
    }

    /**
     * Lets any one-string Form setter be passed as a method reference, such as
     * viewModel::setSubject.
     */
    private interface Setter {
        void set(String value);
    }

    /**
     * Pushes the field's whole text to the setter after each change, so the Form always holds the
     * latest value; typing "ab" calls it with "a", then with "ab".
     */
    private static void watch(EditText field, Setter setter) {
        field.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            public void afterTextChanged(Editable s) {
                setter.set(s.toString());
            }
        });
    }

    public void setViewModel(Form viewModel) {
        // Clearing first keeps a repeated call from stacking a second set of faces in the row.
        ratings.removeAllViews();
        for (ChildFeedbackModel item : viewModel.getRatings()) {
            TextView face = new TextView(getRoot().getContext());
            face.setText(item.getEmojiByUnicode(item.getEmojiUnicode()));
            face.setTextSize(28);
            face.setPadding(16, 16, 16, 16);
            // The Form updates the clicked flags first and the loop then reads them back, so the
            // highlight follows whatever the Form decided.
            face.setOnClickListener(v -> {
                viewModel.onRatingClick(item);
                // Child i is coloured from rating i, so this relies on the faces having been added
                // in list order and the list keeping its size; the picked face gets the highlight
                // colour and the rest turn transparent.
                for (int i = 0; i < ratings.getChildCount(); i++)
                    ratings.getChildAt(i).setBackgroundColor(viewModel.getRatings().get(i).isClicked() ? 0xFFFFE082 : 0x00000000);
            });
            // Zero width with weight 1 gives each face an equal share of the row; with five faces,
            // each takes a fifth.
            ratings.addView(face, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        watch(subject, viewModel::setSubject);
        watch(comment, viewModel::setComment);
        watch(mobileNo, viewModel::setMobileNo);
        submitButton.setOnClickListener(v -> viewModel.onSubmitClick());
    }
}

package feedbackviewmodel;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import in.solsavia.android.data.local.feedback.ChildFeedbackModel;
import in.solsavia.android.data.remote.user.repo.UserRequestManager;
import in.solsavia.android.databinding.FragmentFeedbackBinding;
import in.solsavia.android.ui.base.BaseViewModel;
import util.StringResources;

/**
 * The feedback form: a rating picked from five faces (1 to 5), a subject, a comment and a mobile number, sent to the
 * Feedback API; once the server takes it the screen closes (event 11).
 */
public class FeedbackViewModel extends BaseViewModel implements FragmentFeedbackBinding.Form {
    private static final int[] FACES = {0x1F621, 0x1F641, 0x1F610, 0x1F642, 0x1F60D};
    private final List<ChildFeedbackModel> ratings = new ArrayList<>();
    private String subject = "", comment = "", mobileNo = "";

    public FeedbackViewModel(@NonNull Application application) {
        super(application);
        for (int face : FACES) {
            ChildFeedbackModel item = new ChildFeedbackModel();
            item.setEmojiUnicode(face);
            ratings.add(item);
        }
    }

    @Override
    public void onFirsTimeUiCreate(Bundle bundle) {
    }

    @Override
    public List<ChildFeedbackModel> getRatings() {
        return ratings;
    }

    /** Picks one face; the others are unpicked. */
    @Override
    public void onRatingClick(ChildFeedbackModel picked) {
        for (ChildFeedbackModel item : ratings) item.setClicked(item == picked);
    }

    /** The picked face's place (1 to 5), "" when none is picked. */
    public String getRating() {
        for (int i = 0; i < ratings.size(); i++) if (ratings.get(i).isClicked()) return String.valueOf(i + 1);
        return "";
    }

    @Override
    public void setSubject(String subject) {
        this.subject = subject;
    }

    @Override
    public void setComment(String comment) {
        this.comment = comment;
    }

    @Override
    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    @Override
    public void onSubmitClick() {
        hideKeyboard();
        execute(true, true, UserRequestManager.getInstance().saveFeedback(subject, comment, mobileNo, getRating()), saved -> {
            if (saved) {
                showSnackBar(StringResources.getString("feedbackSubmitted"));
                triggerEventToView(11);
            } else {
                showError(StringResources.getString("errorOccurred"));
            }
        }, null);
    }
}

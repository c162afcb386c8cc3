package in.solsavia.android.databinding;

import android.view.View;

import in.solsavia.android.R;

public class ActivityReviewBookingBinding extends PlainLayoutBinding {
    public final View buttonConfirmReview;

    public ActivityReviewBookingBinding(androidx.databinding.DataBindingComponent component, View root) {
        super(component, root);
        buttonConfirmReview = root.findViewById(R.id.button_confirm_review);
    }

    /** What the layout's button calls on its view model. */
    public interface Model {
        void confirm();
    }

    /** The confirm button confirms the review. */
    public void setViewModel(Model viewModel) {
        buttonConfirmReview.setOnClickListener(v -> viewModel.confirm());
    }
}

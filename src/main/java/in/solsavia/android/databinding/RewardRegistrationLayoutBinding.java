/*
 * Holds the registration screen's views, each found by id in the root once at construction: the
 * app bar with its back button and title, the submit button, and a StepIndicator that groups the
 * three circles, the three labels, the two joining lines and the step title. setViewModel wires
 * only the submit button. The back button and the indicator are exposed for callers to drive.
 */
package in.solsavia.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import in.solsavia.android.R;
import registrationviewmodels.RewardRegistrationViewModel;

/** reward_registration_layout: the bar (back, title, the three-step indicator), the step's frame and the submit button. */
public class RewardRegistrationLayoutBinding extends PlainLayoutBinding {
    public final CoordinatorLayout coordinatorLayout;
    public final AppBarLayout appBarLayout;
    public final View backButton;
    public final TextView toolbarTitle, submitButton;
    public final StepIndicator stepIndicator;

    /** The steps: a circle and a label each, lines between them, and the step's title. */
    public static final class StepIndicator {
        public final View stepsLayout, firstLine, secondLine;
        public final TextView titleText, stepOneCircle, stepTwoCircle, stepThreeCircle, stepOneLabel, stepTwoLabel, stepThreeLabel;

        /**
         * Ids are searched from the whole screen root, not a sub-view, so each id must be unique
         * in the screen's layout.
         */
        StepIndicator(View root) {
            stepsLayout = root.findViewById(R.id.steps_layout);
            firstLine = root.findViewById(R.id.first_line);
            secondLine = root.findViewById(R.id.second_line);
            titleText = root.findViewById(R.id.step_title_text);
            stepOneCircle = root.findViewById(R.id.step_one_circle);
            stepTwoCircle = root.findViewById(R.id.step_two_circle);
            stepThreeCircle = root.findViewById(R.id.step_three_circle);
            stepOneLabel = root.findViewById(R.id.step_one_label);
            stepTwoLabel = root.findViewById(R.id.step_two_label);
            stepThreeLabel = root.findViewById(R.id.step_three_label);
        }
    }

    public RewardRegistrationLayoutBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        super(component, root);
        coordinatorLayout = root.findViewById(R.id.coordinator_layout);
        appBarLayout = root.findViewById(R.id.app_bar_layout);
        backButton = root.findViewById(R.id.back_button);
        toolbarTitle = root.findViewById(R.id.reward_toolbar_title);
        submitButton = root.findViewById(R.id.reward_submit_button);
        // The indicator is built from the same root as the bar's views, so all of them are found
        // in one layout.
        stepIndicator = new StepIndicator(root);
    }

    public void setViewModel(RewardRegistrationViewModel viewModel) {
        // Each call replaces the submit listener. The lambda captures viewModel, so clicks reach
        // the model set last. Until this runs, the button has no handler from this class.
        submitButton.setOnClickListener(v -> viewModel.onSubmitClick());
    }
}

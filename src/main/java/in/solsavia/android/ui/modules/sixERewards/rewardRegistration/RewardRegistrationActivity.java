/*
 * Runs a three-step reward registration (personal details, other details, then a result screen),
 * keeping a step indicator and a collapsing app bar in line with the fragment in the frame. The
 * view model drives it through two events. A next-step event advances from the current fragment or
 * closes with result 5. A back event goes through the same back handling as the system key and the
 * back button. Back either leaves for home, finishes with result 5, or pops one step and rewinds
 * the indicator, and a returning request with code 5 jumps straight to the result step.
 */
package in.solsavia.android.ui.modules.sixERewards.rewardRegistration;

import util.StringResources;
import utils.CollectionUtils;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.google.android.material.appbar.AppBarLayout;

import in.solsavia.android.databinding.RewardRegistrationLayoutBinding;

import in.solsavia.android.R;
import in.solsavia.android.ui.base.BaseActivity;

import registrationfragments.OtherDetailsFragment;
import registrationfragments.PersonalDetailsFragment;

import registrationviewmodels.RewardRegistrationViewModel;

public class RewardRegistrationActivity extends BaseActivity<RewardRegistrationLayoutBinding, RewardRegistrationViewModel> {

    @Override
    protected Class<RewardRegistrationViewModel> getViewModelClass() {
        return RewardRegistrationViewModel.class;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result code for request 5 moves to the result step; the result code itself is not
        // checked.
        if (requestCode == 5) {
            showThankYouState();
        }

    }

    /**
     * Inflated in initViews; the step, title and result-state methods read it, so they depend on
     * initViews having run.
     */
    private RewardRegistrationLayoutBinding binding;

    @Override
    public void onBackPressed() {
        handleBack();
    }

    /**
     * The back button is wired here, so it steps back exactly like the system back key.
     */
    private void onNextClick(final View v) {
        handleBack();
    }

    /**
     * Returns result code 5 with an empty intent, the same code the close event passes to the
     * navigator.
     */
    public void finishWithSuccess() {
        Intent data = new Intent();
        setResult(5, data);
        finish();
    }

    private void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        // Title state is 1 when the bar is fully collapsed and 2 otherwise. With a scroll range of
        // 200, offset -200 gives 0 and state 1, while offset -150 gives 50 and state 2.
        if ((appBarLayout.getTotalScrollRange() - Math.abs(i)) <= 0) {
            viewModel.getShowTitle().set(1);
        } else {
            viewModel.getShowTitle().set(2);
        }
    }


    private void onNavigationEvent(@Nullable Integer integer) {

        Integer tagId = CollectionUtils.toInt(integer);

        // The step is chosen from the fragment currently in the frame: personal details moves to
        // step 2, other details (step 2) shows the result step.
        if (tagId == RewardRegistrationViewModel.EVENT_PROCEED) {
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) binding.appBarLayout.getLayoutParams();
            AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) params.getBehavior();
            // A nested fling with vertical velocity 10000 is sent to the app bar's behavior before
            // fragments switch; it is skipped when the layout params carry no behavior.
            if (behavior != null) {
                behavior.onNestedFling(binding.coordinatorLayout, binding.appBarLayout, null, 0.0F, 10000.0F, true);
            }
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.frame_parent_fragment);
            if (fragment instanceof PersonalDetailsFragment) {
                setTitle(StringResources.getString("otherDetailsTitle"));
                binding.submitButton.setText(StringResources.getString("submit"));

                setAppBarExpanded(true);
                setStep(2);
                navigator.showOtherDetails(new Bundle());
            } else if (fragment instanceof OtherDetailsFragment) {
                // A requested and successful CIBIL check shows the score title, a requested but
                // failed one shows the error title, and no check shows the thank-you title.
                setTitle(viewModel.isCibilCheckRequested() ? StringResources.getString(viewModel.isCibilCheckSuccessful() ? "titleCibilScore" : "errorOccurred") : StringResources.getString("kThankYouForApply"));
                binding.submitButton.setText(StringResources.getString("submit"));
                binding.stepIndicator.stepsLayout.setVisibility(View.GONE);

                setAppBarExpanded(true);
                setStep(3);
                navigator.showRegistrationResult(new Bundle());

                // The submit button is hidden on the result step, after its text has been reset.
                binding.submitButton.setVisibility(View.GONE);
            }
        } else if (tagId == RewardRegistrationViewModel.EVENT_CLOSE) {
            // Closing goes through the navigator with result 5 instead of through the back stack.
            navigator.finishWithResult(5);
        }
    }

    private void onFinishEvent(@Nullable Integer integer) {

        Integer tagId = CollectionUtils.toInt(integer);

        // The back event reuses the proceed constant as its trigger value; only that value steps
        // back.
        if (tagId == RewardRegistrationViewModel.EVENT_PROCEED) {
            onBackPressed();
        }
    }


    private void showThankYouState() {
        // Builds the same result state as the proceed branch from other details. It also sets the
        // view model's step visibility flags and marks the application as submitted, because it is
        // reached from an activity result rather than from the other-details fragment.
        setTitle(viewModel.isCibilCheckRequested() ? StringResources.getString(viewModel.isCibilCheckSuccessful() ? "titleCibilScore" : "errorOccurred") : StringResources.getString("kThankYouForApply"));
        binding.submitButton.setText(StringResources.getString("submit"));
        binding.stepIndicator.stepsLayout.setVisibility(View.GONE);
        viewModel.setResultStepVisible(true);
        viewModel.setPersonalDetailsStepVisible(false);
        viewModel.setOtherDetailsStepVisible(false);
        viewModel.setApplicationSubmitted(true);
        setAppBarExpanded(true);
        setStep(3);
        navigator.showRegistrationResult(new Bundle());

        binding.submitButton.setVisibility(View.GONE);
    }

    private void handleBack() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.frame_parent_fragment);

        // Existing bank members, and any fragment other than personal details or other details, go
        // home instead of stepping back.
        if (viewModel.getRegistrationDetails().IsExistingHDFCMember || (!(fragment instanceof PersonalDetailsFragment) && !(fragment instanceof OtherDetailsFragment))) {

            navigator.launchHome(true, new Bundle());
        } else {
            // With two entries backStackCount is 1, so the indicator moves to step 1 and the top
            // fragment is popped; with one entry the flow finishes with result 5.
            int backStackCount = getSupportFragmentManager().getBackStackEntryCount() - 1;

            if (backStackCount == 0) {
                finishWithSuccess();
            } else {
                setStep(backStackCount);
                // super.onBackPressed is called directly because this class's own onBackPressed
                // would route back into handleBack.
                super.onBackPressed();
            }
        }
    }

    private void observeEvents() {
        final RewardRegistrationActivity activity = this;
        viewModel.getNextStepEvent().observe(this, integer -> activity.onNavigationEvent(integer));

        viewModel.getBackEvent().observe(this, integer -> activity.onFinishEvent(integer));

    }

    /**
     * Also resets the title state to 2, the value onOffsetChanged uses while the bar is not fully
     * collapsed; the expanded argument only reaches setExpanded.
     */
    private void setAppBarExpanded(boolean expanded) {
        binding.appBarLayout.setExpanded(expanded);
        viewModel.getShowTitle().set(2);
    }

    private void setCircleBackgrounds(int firstResId, int secondResId, int thirdResId) {
        binding.stepIndicator.stepOneCircle.setBackgroundResource(firstResId);
        binding.stepIndicator.stepTwoCircle.setBackgroundResource(secondResId);
        binding.stepIndicator.stepThreeCircle.setBackgroundResource(thirdResId);
    }

    private void setCircleLabels(String textOne, String textTwo, String textThree) {
        binding.stepIndicator.stepOneCircle.setText(textOne);
        binding.stepIndicator.stepTwoCircle.setText(textTwo);
        binding.stepIndicator.stepThreeCircle.setText(textThree);
    }

    private void setCircleTextColors(int legColorOne, int legColorTwo, int legColorThree) {
        binding.stepIndicator.stepOneCircle.setTextColor(legColorOne);
        binding.stepIndicator.stepTwoCircle.setTextColor(legColorTwo);
        binding.stepIndicator.stepThreeCircle.setTextColor(legColorThree);
    }

    private void setLineBackgrounds(int firstResId, int secondResId) {
        binding.stepIndicator.firstLine.setBackgroundResource(firstResId);
        binding.stepIndicator.secondLine.setBackgroundResource(secondResId);
    }

    private void setLabelTypefaces(int tf_one, int tf_two, int tf_three) {
        binding.stepIndicator.stepOneLabel.setTypeface(null, tf_one);
        binding.stepIndicator.stepTwoLabel.setTypeface(null, tf_two);
        binding.stepIndicator.stepThreeLabel.setTypeface(null, tf_three);
    }

    /**
     * Writes the same text to the step indicator's title and to the toolbar title so both stay
     * matched.
     */
    public void setTitle(String title) {
        binding.stepIndicator.titleText.setText(title);
        binding.toolbarTitle.setText(title);
    }

    /**
     * Redraws the indicator for step 1, 2 or 3. The current step gets a green circle and a bold
     * label, finished steps get a tick with no number and a green line after them, and later steps
     * stay grey and outlined. Any other value leaves the indicator unchanged.
     */
    public void setStep(int step) {

        if (step == 1) {

            setCircleTextColors(
                    getResources().getColor(R.color.text_white),
                    getResources().getColor(R.color.greyColorText),
                    getResources().getColor(R.color.greyColorText)
            );
            setCircleBackgrounds(
                    R.drawable.circle_green,
                    R.drawable.circle_strok_grey,
                    R.drawable.circle_strok_grey
            );
            setCircleLabels("1", "2", "3");

            setLineBackgrounds(R.drawable.line_greyish_brown, R.drawable.line_greyish_brown);
            setLabelTypefaces(Typeface.BOLD, Typeface.NORMAL, Typeface.NORMAL);
        } else if (step == 2) {
            setCircleTextColors(
                    getResources().getColor(R.color.text_white),
                    getResources().getColor(R.color.text_white),
                    getResources().getColor(R.color.greyColorText)
            );
            setCircleBackgrounds(
                    R.drawable.green_filled_tick,
                    R.drawable.circle_green,
                    R.drawable.circle_strok_grey
            );
            setCircleLabels("", "2", "3");

            setLineBackgrounds(R.drawable.line_green, R.drawable.line_greyish_brown);
            setLabelTypefaces(Typeface.NORMAL, Typeface.BOLD, Typeface.NORMAL);
        } else if (step == 3) {
            setCircleTextColors(
                    getResources().getColor(R.color.text_white),
                    getResources().getColor(R.color.text_white),
                    getResources().getColor(R.color.text_white)
            );
            setCircleBackgrounds(
                    R.drawable.green_filled_tick,
                    R.drawable.green_filled_tick,
                    R.drawable.circle_green
            );
            setCircleLabels("", "", "3");

            setLineBackgrounds(R.drawable.line_green, R.drawable.line_green);
            setLabelTypefaces(Typeface.NORMAL, Typeface.NORMAL, Typeface.BOLD);
        }

    }

    @Override
    public void initViews() {
        super.initViews();
        binding = DataBindingUtil.setContentView(this, R.layout.reward_registration_layout);
        // The view model receives the fragment manager before the first fragment is added.
        viewModel.setFragmentManager(getSupportFragmentManager());
        binding.setViewModel(viewModel);
        // The first fragment is personal details, so the indicator starts at step 1. It is the
        // first back-stack entry (addFragment takes the back-stack flag first), so back from step 2
        // pops to it.
        addFragment(new PersonalDetailsFragment(), true, false);

        setStep(1);
        observeEvents();
        binding.backButton.setOnClickListener(view -> onNextClick(view));

        // Keeps the view model's title state in step with the app bar's collapse offset.
        binding.appBarLayout.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> onOffsetChanged(appBarLayout, verticalOffset));

        binding.executePendingBindings();
    }
}

/*
 * Runs the user registration form. initViews inflates the layout through data binding, captures
 * the input views and registers this activity as the click and focus listener. Leaving the first
 * name, last name or email field checks that field alone. Submit checks all four fields, and it
 * calls viewModel.register() only when every check passes. Each check shows or clears the error on
 * its own TextInputLayout. The ViewModel's trigger-event LiveData can ask the screen to clear the
 * date-of-birth error.
 */
package in.solsavia.android.ui.modules.registration;

import utils.BookingConstants;
import utils.CollectionUtils;
import util.StringResources;

import android.util.Patterns;
import android.view.View;
import android.widget.EditText;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.textfield.TextInputLayout;

import in.solsavia.android.databinding.ActivityUserRegistrationBinding;

import in.solsavia.android.App;
import in.solsavia.android.R;
import in.solsavia.android.ui.base.BaseActivity;
import in.solsavia.android.ui.widgets.CustomEditText;

import common.AnalyticsManager;
import listeners.FormActionListener;
import analytics.AnalyticsTracker;
import registration.UserRegistrationViewModel;

public class UserRegistrationActivity extends BaseActivity<ActivityUserRegistrationBinding, UserRegistrationViewModel> implements
        View.OnFocusChangeListener, FormActionListener, View.OnClickListener {

    /**
     * Set only in bindViews, so every validate method depends on initViews having run first.
     */
    private CustomEditText emailEdit;
    private EditText firstNameEdit, dobEdit;
    private EditText lastNameEdit;
    private TextInputLayout emailLayout;
    private TextInputLayout firstNameLayout;
    private TextInputLayout lastNameLayout;
    private TextInputLayout dobLayout;
    private NestedScrollView scrollView;

    /**
     * Clears the date-of-birth error text, then writes -1 into the same LiveData so the stored
     * value no longer holds the clear request. This matters because LiveData hands its latest
     * value to any observer that attaches later.
     */
    private void handleTriggerEvent(Integer action) {
        if (CollectionUtils.toInt(action) == BookingConstants.CLEAR_DOB_ERROR) {
            dobLayout.setError("");
            viewModel.getTriggerEventToView().setValue(-1);
        }
    }

    /**
     * @param mBinding :ActivityUserRegistrationBinding
     */
    private void bindViews(ActivityUserRegistrationBinding mBinding) {
        // Each field is copied from the binding so the validators and listeners can use it without
        // going through mBinding.
        emailEdit = mBinding.editRegEmail;
        firstNameEdit = mBinding.editRegFirstname;
        lastNameEdit = mBinding.editRegLastname;
        dobEdit = mBinding.editRegDob;
        emailLayout = mBinding.inputLayoutEmail;
        firstNameLayout = mBinding.inputLayoutFirstname;
        lastNameLayout = mBinding.inputLayoutLastname;
        dobLayout = mBinding.inputLayoutDob;
        scrollView = mBinding.scrollView;

        // Both buttons share this activity's onClick, which tells them apart by view id.
        mBinding.buttonRegSubmit.setOnClickListener(this);
        mBinding.imageRegClose.setOnClickListener(this);
        // The date-of-birth field also gets this listener, but onFocusChange has no case for its
        // id, so leaving it validates nothing.
        emailEdit.setOnFocusChangeListener(this);
        firstNameEdit.setOnFocusChangeListener(this);
        lastNameEdit.setOnFocusChangeListener(this);
        dobEdit.setOnFocusChangeListener(this);

    }

    @Override
    public void initViews() {
        super.initViews();
        // setContentView both inflates the layout and returns the binding. The ViewModel is
        // attached and the views captured before pending bindings run, and only then does the
        // trigger observer start.
        ActivityUserRegistrationBinding mBinding = DataBindingUtil.setContentView(this, R.layout.activity_user_registration);
        mBinding.setViewModel(viewModel);
        bindViews(mBinding);
        mBinding.executePendingBindings();
        // The observer is tied to this activity's lifecycle, so it stops receiving events once the
        // activity is destroyed.
        viewModel.getTriggerEventToView().observe(this, action -> handleTriggerEvent(action));
    }

    @Override
    protected Class<UserRegistrationViewModel> getViewModelClass() {
        return UserRegistrationViewModel.class;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Called through FormActionListener. It turns off only the date-of-birth error; the other
     * three layouts are left as they are.
     */
    @Override
    public void clearError() {
        dobLayout.setErrorEnabled(false);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.button_reg_submit:
                AnalyticsManager.INSTANCE.logRegistrationClick();
                // When a check fails, the error labels are already set by isFormValid, and the
                // page is scrolled to its bottom instead of registering.
                if (isFormValid()) {
                    viewModel.register();
                } else {
                    scrollView.fullScroll(130); // 130 = View.FOCUS_DOWN
                }

                break;
            case R.id.image_reg_close:
                finish();
                break;
        }
    }

    /**
     * Each check runs into its own local before they are combined, so all four fields show their
     * errors at once. Writing them straight into one && chain would stop at the first failure and
     * leave later fields unmarked.
     */
    public boolean isFormValid() {
        boolean isEmailValidate = validateEmail();
        boolean isFirstNameValidate = validateFirstName();
        boolean isLastNameValidate = validateLastName();
        boolean isDobValidate = validateDob();
        return isEmailValidate && isFirstNameValidate && isLastNameValidate && isDobValidate;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {

        // Validation happens only when focus leaves a field (hasFocus false), so errors do not
        // appear while the user is still typing.
        switch (v.getId()) {
            case R.id.edit_reg_firstname:
                if (!hasFocus)
                    validateFirstName();
                break;
            case R.id.edit_reg_lastname:
                if (!hasFocus)
                    validateLastName();
                break;
            case R.id.edit_reg_email:
                if (!hasFocus)
                    validateEmail();
                break;
        }
    }

    /**
     * The trimmed length must be between 3 and 32 inclusive. For example, " Al " trims to "Al"
     * (length 2) and gets the minimum-length message, while 33 letters get the maximum-length
     * message.
     */
    private boolean validateFirstName() {
        if (firstNameEdit.getText().toString().trim().isEmpty()) {
            showError(firstNameLayout, StringResources.getString("emptyFirstName"));
            return false;
        } else if (firstNameEdit.getText().toString().trim().length() < 3) {
            showError(firstNameLayout, StringResources.getString("minLimitFirstName"));
            return false;
        } else if (firstNameEdit.getText().toString().trim().length() > 32) {
            showError(firstNameLayout, StringResources.getString("maxLimitFirstName"));
            return false;
        } else {
            firstNameLayout.setErrorEnabled(false);
            return true;
        }
    }

    /**
     * The trimmed length must be between 1 and 32 inclusive. Any non-empty trimmed text up to 32
     * characters passes.
     */
    private boolean validateLastName() {
        if (lastNameEdit.getText().toString().trim().isEmpty()) {
            showError(lastNameLayout, StringResources.getString("emptyLastName"));
            return false;
        } else if (lastNameEdit.getText().toString().trim().length() < 1) {
            showError(lastNameLayout, StringResources.getString("minLimitLastName"));
            return false;
        } else if (lastNameEdit.getText().toString().trim().length() > 32) {
            showError(lastNameLayout, StringResources.getString("maxLimitLastName"));
            return false;
        } else {
            lastNameLayout.setErrorEnabled(false);
            return true;
        }
    }

    /**
     * Error display is enabled before the message is set, and each validator's success path turns
     * it off again.
     */
    private void showError(TextInputLayout mLayout, String msg) {
        mLayout.setErrorEnabled(true);
        mLayout.setError(msg);
    }

    /**
     * Only checks that something was entered; the content of the date is not parsed.
     */
    private boolean validateDob() {
        if (dobEdit.getText().toString().trim().isEmpty()) {
            showError(dobLayout, StringResources.getString("alertDob"));
            return false;
        } else {
            dobLayout.setErrorEnabled(false);
            return true;
        }
    }

    /**
     * Package-private, unlike the other validators. Empty input and input that fails Android's
     * Patterns.EMAIL_ADDRESS both get the same message.
     */
    boolean validateEmail() {
        if (emailEdit.getText().toString().trim().isEmpty() ||
                !Patterns.EMAIL_ADDRESS.matcher(emailEdit.getText().toString().trim()).matches()) {
            showError(emailLayout, StringResources.getString("alertInvalidAEmail"));
            return false;
        } else {
            emailLayout.setErrorEnabled(false);
            return true;
        }

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Sent on every resume, so coming back to this screen logs the registration start again.
        AnalyticsTracker.trackEvent("iga.user.registrationstart", "registrationStart");

        App.getInstance().setCurrentScreen("UserRegistrationActivity");
    }
}

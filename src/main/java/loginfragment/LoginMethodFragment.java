/*
 * Drives the OTP login layout from a LoginViewModel shared with the activity. The get-OTP button
 * sends the typed number or address, and the verify button sends the typed OTP. The otpSent value
 * shows or hides the OTP field and the verify button. A login result of REGISTER opens
 * registration; any other result opens Home. The back key sets otpSent to false, which returns the
 * screen to the number step.
 */
package loginfragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import in.solsavia.android.R;
import in.solsavia.android.databinding.FragmentLoginWithOtpBinding;
import in.solsavia.android.ui.base.Navigator;
import loginmodel.LoginViewModel;

/** The login method: a mobile number or e-mail address, then its OTP. Signed in, Home opens; a new user registers. */
public class LoginMethodFragment extends Fragment implements BackHandledFragment {
    private FragmentLoginWithOtpBinding binding;
    private LoginViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_login_with_otp, container, false);
        // Activity scope lets this fragment and its activity share the OTP state.
        viewModel = new ViewModelProvider(requireActivity()).get(LoginViewModel.class);
        binding.loginGetOtpButton.setOnClickListener(v -> viewModel.getOtp(binding.loginUserInput.getText().toString()));
        binding.loginVerifyButton.setOnClickListener(v -> viewModel.validateOtp(binding.loginOtpInput.getText().toString()));
        // otpSent starts as false in the view model, so the OTP step is hidden until an OTP has
        // been sent.
        viewModel.getOtpSent().observe(getViewLifecycleOwner(), sent -> {
            binding.loginOtpInput.setVisibility(sent ? View.VISIBLE : View.GONE);
            binding.loginVerifyButton.setVisibility(sent ? View.VISIBLE : View.GONE);
        });
        viewModel.getLoginResult().observe(getViewLifecycleOwner(), this::onLoginResult);
        return binding.getRoot();
    }

    /**
     * Only REGISTER leads to registration; LOGGED_IN or any other value launches Home.
     */
    private void onLoginResult(Integer result) {
        Navigator navigator = new Navigator(requireActivity());
        if (result == LoginViewModel.REGISTER) navigator.openRegistration();
        else navigator.launchHome(true, null);
    }

    /** Back from the OTP step goes back to the number. */
    @Override
    public void onBackPressed() {
        // Going through the observer above hides the OTP field and the verify button.
        viewModel.getOtpSent().setValue(false);
    }
}

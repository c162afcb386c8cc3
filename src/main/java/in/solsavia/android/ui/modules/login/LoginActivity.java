/*
 * Hosts the sign-in flow as fragments, starting with LoginMethodFragment. During setup it may
 * clear stored user data, asks for location permission if it is missing, and calls
 * AppInitializer.init with the application and an API client. It closes when the application-wide
 * finish-login event emits true. Back presses reach the top fragment first when that fragment
 * handles back itself.
 */
package in.solsavia.android.ui.modules.login;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import in.solsavia.android.databinding.ActivityLoginBinding;

import in.solsavia.android.App;
import in.solsavia.android.R;
import in.solsavia.android.data.remote.user.repo.UserRequestManager;
import in.solsavia.android.network.ApiClientProvider;
import in.solsavia.android.ui.base.BaseActivity;
import in.solsavia.android.ui.base.PermissionUtils;

import java.lang.ref.WeakReference;

import loginfragment.BackHandledFragment;
import loginfragment.LoginMethodFragment;

import loginmodel.LoginViewModel;

import logging.Logger;

import startup.AppInitializer;

public class LoginActivity extends BaseActivity<ActivityLoginBinding, LoginViewModel> {
    /**
     * The strong field keeps the lambda alive so the weak reference does not empty while the
     * activity exists. Registration and removal pass that same instance.
     */
    private Observer<Boolean> loginObserver;
    private WeakReference<Observer<Boolean>> loginObserverReference;

    public LoginActivity() {
        loginObserver = b -> onLoginResult(b);

        loginObserverReference = new WeakReference<>(loginObserver);
    }

    private void unregisterLoginObserver() {
        if (loginObserverReference != null && loginObserverReference.get() != null) {
            ((App) getApplication()).getFinishLoginEvent().removeObserver(loginObserverReference.get());
        }
    }

    private void onLoginResult(Boolean logout) {
        if (logout) {
            finish();
            unregisterLoginObserver();
        }
    }

    /**
     * observeForever ignores the lifecycle, so the observer is removed explicitly after a true
     * result or in onDestroy.
     */
    private void registerLoginObserver() {

        ((App) getApplication()).getFinishLoginEvent().observeForever(loginObserverReference.get());
    }
    @Override
    public void initViews() {

        super.initViews();
        registerLoginObserver();

        // Stored user data is cleared unless the intent carries extra_fromHome set to true. A
        // missing extras bundle also clears it.
        if (getIntent().getExtras() == null || !getIntent().getExtras().getBoolean("extra_fromHome")) {
            UserRequestManager.getInstance().clearAllDataOnLogout();
        }

        final ActivityLoginBinding binding = DataBindingUtil.setContentView(LoginActivity.this,
                R.layout.activity_login);
        binding.setViewModel(viewModel);


        // Applies the view-model binding immediately rather than waiting for the next frame.
        binding.executePendingBindings();

        Fragment fragment = new LoginMethodFragment();

        // The fragment receives the whole extras bundle only when show_close is present, whatever
        // its value.
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().containsKey("show_close")) {
            fragment.setArguments(getIntent().getExtras());
        }

        addFragment(fragment, false, true);

        if (!PermissionUtils.hasPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            // If we do not have permission, ask for it
            PermissionUtils.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION},
                    1111);
        }
        AppInitializer.init(getApplication(), ApiClientProvider.getClient(this));


    }

    @Override
    protected Class<LoginViewModel> getViewModelClass() {
        return LoginViewModel.class;
    }

    @Override
    public void onBackPressed() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // With two or more entries, the top entry's name is looked up as a fragment tag. The back
        // hook therefore runs only for fragments added under a tag equal to their back-stack name,
        // and the default pop follows it. With fewer entries, for example one, the activity simply
        // finishes.
        if (fragmentManager.getBackStackEntryCount() >= 2) {

            String topEntryName = fragmentManager.getBackStackEntryAt(fragmentManager.getBackStackEntryCount() - 1).getName();
            Fragment fr = fragmentManager.findFragmentByTag(topEntryName);
            if (fr instanceof BackHandledFragment) {
                ((BackHandledFragment) fr).onBackPressed();
            }
            super.onBackPressed();
        } else {
            finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 1111) {
            // Only the first result, the fine-location grant, is checked, and a grant is just
            // logged. Denial changes nothing.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Logger.log("LoginActivity", "onRequestPermissionsResult: permission granted.");
            }
        }
    }
    @Override
    protected void onStop() {
        onScreenStopped();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        unregisterLoginObserver();
        super.onDestroy();
    }
}

package viewmodels;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import in.solsavia.android.App;
import in.solsavia.android.data.persistent.SharedPrefHandler;
import in.solsavia.android.ui.base.BaseViewModel;

/**
 * The splash waits for its animation and the anonymous sign-in, then gives the launch source: 2 on a first launch
 * (Home never opened yet), else 1.
 */
public class SplashViewModel extends BaseViewModel {
    /** Set by the screen when the splash animation has ended. */
    public boolean animationFinished;
    private boolean signInFinished;
    private final MutableLiveData<Integer> launchSource = new MutableLiveData<>();

    public SplashViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onFirsTimeUiCreate(Bundle bundle) {
    }

    public LiveData<Integer> getLaunchSource() {
        return launchSource;
    }

    public void onAnimationFinished() {
        publishLaunchSource();
    }

    /** The sign-in ended, whether or not it succeeded. */
    public void onSignInFinished() {
        signInFinished = true;
        publishLaunchSource();
    }

    /** Signed in: the remote settings are fetched for this session. */
    public void onSignInSucceeded() {
        App.getInstance().getRemoteConfig().fetchAndActivate();
    }

    private void publishLaunchSource() {
        if (!animationFinished || !signInFinished || launchSource.getValue() != null) return;
        boolean firstLaunch = SharedPrefHandler.getInstance(getApplication()).getFirstLaunch(SharedPrefHandler.IS_FIRST_TIME);
        launchSource.setValue(firstLaunch ? 2 : 1);
    }
}

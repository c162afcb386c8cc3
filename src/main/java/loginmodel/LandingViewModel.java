package loginmodel;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;

import in.solsavia.android.App;
import in.solsavia.android.data.persistent.SharedPrefHandler;
import in.solsavia.android.data.remote.user.repo.UserRequestManager;
import in.solsavia.android.databinding.ActivityLandingBinding;
import in.solsavia.android.ui.base.BaseViewModel;
import in.solsavia.android.ui.base.Navigator;
import util.CheckInUtils;

import java.util.List;

/**
 * The first screen: landing pages, then guest, login or Facebook. Login status 100 starts the Facebook login, 200
 * tells that a Facebook login or link is done (screen state 1).
 */
public class LandingViewModel extends BaseViewModel implements ActivityLandingBinding.Actions {
    private final MutableLiveData<Integer> loginStatus = new MutableLiveData<>();
    private final MutableLiveData<List<String>> landingPages = new MutableLiveData<>();
    private final MutableLiveData<Boolean> actionOpened = new MutableLiveData<>(false);
    private int screenState;

    public LandingViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onFirsTimeUiCreate(Bundle bundle) {
        landingPages.setValue(CheckInUtils.getLandingItems(getApplication()));
    }

    public MutableLiveData<Integer> getLoginStatus() {
        return loginStatus;
    }

    public MutableLiveData<List<String>> getLandingPages() {
        return landingPages;
    }

    /** Whether the user left for another screen (guest or login) from here. */
    public MutableLiveData<Boolean> getActionOpened() {
        return actionOpened;
    }

    public int getScreenState() {
        return screenState;
    }

    public void setScreenState(int screenState) {
        this.screenState = screenState;
    }

    public void onGuestClick(View view) {
        actionOpened.setValue(true);
        new Navigator((Activity) view.getContext()).launchHome(true, null);
    }

    public void onLoginClick(View view) {
        actionOpened.setValue(true);
        new Navigator((Activity) view.getContext()).launchLogin();
    }

    public void onFacebookClick() {
        loginStatus.setValue(100);
    }

    /** Signs in (or registers) with the Facebook account of token, or links it (link); then Home opens and the login screens close. */
    public void loginWithFacebook(Activity activity, String userName, boolean link, AccessToken token) {
        if (link) {
            linkFacebookAccount(token);
            return;
        }
        GraphRequest.newMeRequest(token, (object, response) -> execute(true, true,
                UserRequestManager.getInstance().loginViaFacebook(response, token), result -> {
                    loginStatus.setValue(200);
                    App.getInstance().getFinishLoginEvent().setValue(true);
                    new Navigator(activity).launchHome(true, null);
                }, null)).executeAsync();
    }

    /** Links the Facebook account of token to the signed-in user. */
    public void linkFacebookAccount(AccessToken token) {
        String userName = SharedPrefHandler.getInstance(getApplication()).getString(SharedPrefHandler.SESSION_USERNAME);
        GraphRequest.newMeRequest(token, (object, response) -> execute(true, true,
                UserRequestManager.getInstance().getLinkWithFacebook(response, token, userName), linked -> {
                    SharedPrefHandler.getInstance(getApplication()).putBoolean(SharedPrefHandler.IS_ALREADY_LINKED_WITH_FACEBOOK, linked);
                    loginStatus.setValue(200);
                }, null)).executeAsync();
    }
}

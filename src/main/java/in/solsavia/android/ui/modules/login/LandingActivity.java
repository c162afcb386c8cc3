/*
 * Runs the landing screen shown before sign-in. It has a pager of landing pages with tab dots,
 * plus a tag line and a banner that follow the selected tab, and a Facebook sign-in path. Tag
 * lines and banners come from a remote-config JSON string, or from built-in defaults when that
 * string is empty. The view model drives the screen through its login-status and landing-page
 * LiveData. An application-wide finish-login event closes the activity when it emits true, and the
 * view model's screen state decides what back does.
 */
package in.solsavia.android.ui.modules.login;

import util.AppConfig;

import util.CheckInUtils;
import utils.CollectionUtils;
import utils.JsonUtils;
import util.StringResources;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.material.tabs.TabLayout;

import resource.AlertResult;

import in.solsavia.android.databinding.ActivityLandingBinding;

import in.solsavia.android.App;
import in.solsavia.android.R;
import in.solsavia.android.data.local.LandingPageDescList;
import in.solsavia.android.data.local.home.AppUiConfig;
import in.solsavia.android.data.local.home.promotionalBanner.BannerData;
import in.solsavia.android.data.persistent.SharedPrefHandler;
import in.solsavia.android.ui.base.BaseActivity;
import in.solsavia.android.ui.widgets.SwipeDisabledViewPager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import landing.LandingPagerAdapter;

import loginmodel.LandingViewModel;

public class LandingActivity extends BaseActivity<ActivityLandingBinding, LandingViewModel> {

    private CallbackManager callbackManager;
    private ActivityLandingBinding binding;

    /**
     * This strong field keeps the lambda reachable for the activity's lifetime, so the weak
     * reference never empties while the activity exists. Registration and removal both pass that
     * same observer instance.
     */
    private Observer<Boolean> loginObserver;

    private WeakReference<Observer<Boolean>> loginObserverReference;
    private List<BannerData> bannerDataList;

    public LandingActivity() {
        loginObserver = loginFinished -> onLoginResult(loginFinished);

        loginObserverReference = new WeakReference<>(loginObserver);
    }

    /**
     * Both banner buttons hide the whole banner container, and the clicked view is ignored.
     */
    private void dismissFirstBanner(View view) {
       binding.bannerLayout.bannerContainer.setVisibility(View.GONE);
    }

    private void dismissSecondBanner(View view) {
        binding.bannerLayout.bannerContainer.setVisibility(View.GONE);
    }

    /**
     * Only true acts: the activity finishes and stops observing the shared event, so later
     * emissions no longer reach it. False is ignored.
     */
    private void onLoginResult(Boolean loginFinished) {
        if (loginFinished) {
            finish();
            unregisterLoginObserver();
        }
    }

    private void unregisterLoginObserver() {
        if (loginObserverReference != null && loginObserverReference.get() != null) {
            ((App) getApplication()).getFinishLoginEvent().removeObserver(loginObserverReference.get());
        }
    }

    /**
     * observeForever is not bound to the activity lifecycle, so the observer stays attached until
     * unregisterLoginObserver removes it. That happens after login finishes, or in onDestroy
     * otherwise.
     */
    private void registerLoginObserver() {
        ((App) getApplication()).getFinishLoginEvent().observeForever(loginObserverReference.get());
    }

    /**
     * Rebuilds the pager with a new adapter on each call. It is called once from initViews with a
     * single page, and again whenever the view model emits a landing list. Each call re-reads the
     * tag lines and banners.
     */
    private void setupLandingPages(List<String> landingList) {
        SwipeDisabledViewPager viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(new LandingPagerAdapter(this, landingList));
        TabLayout tableLayout = findViewById(R.id.tab_indicator);
        tableLayout.setupWithViewPager(viewPager, false);
        String pageStrings = App.getInstance().getRemoteConfig().getString("landing_page_strings_v2");

        String[] tagLines;
        bannerDataList = new ArrayList<>();
        if (pageStrings.isEmpty()) {
            // These defaults are string-resource keys that StringResources.getString resolves.
            // Only one default banner exists, so later tabs keep it. A non-empty remote value is
            // parsed as LandingPageDescList JSON instead.
            tagLines = new String[]{"indigoTagLineFirst", "indigoTagLineSecond",
                    "indigoTagLineThird", "indigoTagLineFourth"};

            bannerDataList.add(new BannerData(false));

        } else {
            LandingPageDescList pageDescList = JsonUtils.fromJson(pageStrings, LandingPageDescList.class);
            tagLines = pageDescList.getLandingPageStrings().toArray(new String[]{});
            bannerDataList = pageDescList.getBannerDataList();
        }

        // The first tag line and banner show before any tab is selected, so tagLines needs at
        // least one entry here.
        binding.tagLineText.setText(StringResources.getString(tagLines[0]));
        if(!CollectionUtils.isEmpty(bannerDataList)) {
            binding.bannerLayout.setBannerData(bannerDataList.get(0));
        }

        // A single page hides the tab dots with INVISIBLE, which keeps their space in the layout.
        // Two or more pages show them.
        if(landingList.size() >1) {
            tableLayout.setVisibility(View.VISIBLE);
        } else {
            tableLayout.setVisibility(View.INVISIBLE);
        }

        tableLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A position past the end of tagLines looks up an empty key instead of indexing
                // out of bounds. For example, tab 4 with the four default tag lines does this.
                binding.tagLineText.setText(StringResources.getString((tagLines.length > tab.getPosition()) ? tagLines[tab.getPosition()] : ""));
                // The banner changes only when one exists at that position. Otherwise the previous
                // banner stays, so the single default banner remains for every tab.
                if(!CollectionUtils.isEmpty(bannerDataList) && bannerDataList.size() > tab.getPosition()) {
                    binding.bannerLayout.setBannerData(bannerDataList.get(tab.getPosition()));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Status 200 sets screen state 1 and status 100 starts Facebook login; any other code does
     * nothing. The Integer is unboxed for these comparisons, so it must not be null.
     */
    public void handleLoginStatus(Integer status){
        if (status == 200)
            viewModel.setScreenState(1);
        else if (status == 100)
            startFacebookLogin();
    }

    //Start facebook controller
    public void startFacebookLogin() {
        // Skipped only when a config exists and hides Facebook login. With no config, login still
        // runs. initViews hides the button by the same rule.
        if (AppConfig.getConfig() != null && !AppConfig.getConfig().isFacebookLoginVisible()) return;
        callbackManager = CallbackManager.Factory.create();

        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("email",
                "public_profile"));

        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                AccessToken accessToken = loginResult.getAccessToken();
                // If no guest session token is stored, the user signs in with Facebook. If one is
                // stored, the Facebook account is linked to that session instead.
                String token = SharedPrefHandler.getInstance(LandingActivity.this).getString("sessionTokenGuest");
                if(TextUtils.isEmpty(token)){
                    viewModel.loginWithFacebook(LandingActivity.this, "", false,accessToken);
                } else {
                    viewModel.linkFacebookAccount(accessToken);
                }
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onError(FacebookException e) {
                showError(e.getMessage());
            }
        });
    }

    @Override
    public void initViews() {

        super.initViews();

        registerLoginObserver();
        SharedPrefHandler.getInstance(this).putString("xaypqrstu", "");
        binding = DataBindingUtil.setContentView(this, R.layout.activity_landing);
        binding.setViewModel(viewModel);
        viewModel.getLoginStatus().observe(this, this::handleLoginStatus);
        // Starts with only the first CheckInUtils landing item, cast to String. The view model's
        // landing list replaces it when it emits.
        List<String> conceptLandingList = Collections.singletonList((String) CheckInUtils.getLandingItems(this).get(0));
        setupLandingPages(conceptLandingList);
        viewModel.getLandingPages().observe(this,this::setupLandingPages);
        binding.bannerLayout.closeButton.setOnClickListener(this::dismissFirstBanner);
        binding.bannerLayout.dismissButton.setOnClickListener(this::dismissSecondBanner);
        AppUiConfig appUiConfig = AppConfig.getConfig();
        if (appUiConfig != null && !appUiConfig.isFacebookLoginVisible()) {
            binding.facebookLoginButton.setVisibility(View.GONE);
        }

    }

    @Override
    protected Class<LandingViewModel> getViewModelClass() {
        return LandingViewModel.class;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // callbackManager stays null until startFacebookLogin runs, so results from other
        // activities are not forwarded to the Facebook SDK.
        if (callbackManager != null)
            callbackManager.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // In state 0, back behaves normally. In state 1, back behaves normally only when the
        // intent set show_close; otherwise event 5555 goes to the view model and the screen stays.
        // Any other state ignores the press.
        if (viewModel.getScreenState() == 0) {
            super.onBackPressed();
        }
        if (viewModel.getScreenState() == 1) {
            if (getIntent().getBooleanExtra("show_close", false)) {
                super.onBackPressed();
            } else {
                viewModel.triggerEventToView(5555);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (viewModel.getActionOpened().getValue() != null && viewModel.getActionOpened().getValue()) {
            viewModel.getActionOpened().setValue(true);
        }
    }

    @Override
    protected void onDestroy() {
        // Removes the app-wide observer if login never finished. Otherwise the observer, whose
        // lambda captures this activity, would keep it reachable after destruction.
        unregisterLoginObserver();
        super.onDestroy();
    }

    @Override
    public void onEvent(AlertResult result) {
    }

}

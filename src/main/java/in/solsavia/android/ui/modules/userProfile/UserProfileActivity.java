/*
 * Hosts the user profile pages in one activity and chooses the first page from an Intent bundle.
 * initViews sets the layout, and then openFromIntent adds the fragment named by the ex_open_from
 * value in the e_data bundle, or falls back to the profile home page. After that a close-event
 * observer is attached. Close events 1 and 4 lead to a back press or a task-wide finish, and
 * onBackPressed finishes with RESULT_OK instead of popping the last remaining page.
 */
package in.solsavia.android.ui.modules.userProfile;

import util.StringUtils;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import profile.UserProfileViewModel;

import in.solsavia.android.databinding.ActivityUserProfileBinding;

import profile.UpdateDocumentFragment;

import resource.AlertResult;

import profile.EditProfileFragment;

import in.solsavia.android.App;
import in.solsavia.android.R;
import in.solsavia.android.ui.base.BaseActivity;
import in.solsavia.android.ui.modules.userProfile.indigoRewards.IndigoRewardsFragment;

import profile.FavoritePassengersFragment;

import profile.GstDetailFragment;

import profile.IndigoCashFragment;

import profile.OffersFragment;

import profile.UserProfileFragment;

public class UserProfileActivity extends BaseActivity<ActivityUserProfileBinding, UserProfileViewModel> {

    /**
     * Used when the bundle names no page; the shared toolbar is hidden before the home fragment is
     * added and the screen name is recorded.
     */
    private void showProfileFragment() {
        viewModel.setToolbarVisible(false);
        addFragment(new UserProfileFragment(), true, false);
        App.getInstance().setCurrentScreen("UserProfileFragment");
    }

    private void observeEvents() {
        viewModel.getCloseEvent().observe(this, this::handleEvent);
    }

    private void handleEvent(Integer integer) {
        // A value of 1 behaves like a back press. A value of 4 refreshes the view model shared
        // with the fragments, then finishes this activity and the ones below it in the task. Other
        // values are ignored.
        if (integer == 1) {
            onBackPressed();
        } else if (integer == 4) {
            viewModel.onActivityRefresh();
            finishAffinity();
        }
    }

    // Opens fragment from Intent extra
    private void openFromIntent() {
        // A missing e_data extra, or an absent or empty ex_open_from, falls back to the profile
        // home. A non-empty value that matches none of the names adds no fragment, so the
        // container stays empty.
        if (getIntent() != null && getIntent().hasExtra("e_data")) {
            Bundle bundle = getIntent().getBundleExtra("e_data");
            if (bundle.containsKey("ex_open_from") && !StringUtils.isEmpty(bundle.getString("ex_open_from"))) {

                String openFrom = bundle.getString("ex_open_from");

                if (StringUtils.isEqual("Offers", openFrom)) {

                    // The offer header, when present, goes to the fragment as arguments together
                    // with an mBox name; without a header the fragment gets no arguments.
                    Fragment fragment = new OffersFragment();

                    if (bundle.containsKey("e_offer_header")) {
                        bundle.putString("e_offer_header", bundle.getString("e_offer_header"));
                        bundle.putString("mBoxName", "offersMbox_");
                        fragment.setArguments(bundle);
                    }

                    addFragment(fragment, true, true);
                    App.getInstance().setCurrentScreen("UserPromotionFragment");

                } else if (StringUtils.isEqual("Favourite Passengers", openFrom)) {
                    addFragment(new FavoritePassengersFragment(), true, true);
                    App.getInstance().setCurrentScreen("FavoritePassengersListFragment");

                } else if (StringUtils.isEqual("Your Documents", openFrom)) {
                    addFragment(new UpdateDocumentFragment(), true, true);
                    App.getInstance().setCurrentScreen("UserUpdateDocumentFragment");

                } else if (StringUtils.isEqual("IndiGo Cash", openFrom)) {
                    // This page is the only one that sets a view-model flag before its fragment is
                    // added.
                    viewModel.setIndigoCashVisible(true);
                    addFragment(new IndigoCashFragment(), true, true);
                    App.getInstance().setCurrentScreen("IndigoCashFragment");

                } else if (StringUtils.isEqual("IndiGo Rewards", openFrom)) {
                    addFragment(new IndigoRewardsFragment(), true, true);
                    App.getInstance().setCurrentScreen("IndigoRewardsFragment");

                } else if (StringUtils.isEqual("My GST Details", openFrom)) {
                    addFragment(new GstDetailFragment(), true, true);
                    App.getInstance().setCurrentScreen("GstDetailListFragment");

                } else if (StringUtils.isEqual("update_contact_detail", openFrom)) {
                    addFragment(new EditProfileFragment(), true, true);
                    App.getInstance().setCurrentScreen("EditProfileFragment");
                }

            } else showProfileFragment();

        } else showProfileFragment();
    }

    @Override
    protected Class<UserProfileViewModel> getViewModelClass() {
        return UserProfileViewModel.class;
    }

    @Override
    public void initViews() {
        super.initViews();
        setContentView(R.layout.activity_user_profile);

        openFromIntent();
        observeEvents();
    }

    @Override
    public void onBackPressed() {
        hideKeyboard();
        // count is the number of entries that would remain after a pop. For example, a stack of 2
        // gives 1, so the toolbar turns light blue again and the top page is popped. A stack of 1
        // gives 0, so the activity finishes with RESULT_OK. An empty stack gives -1 and falls to
        // the superclass.
        int count = getSupportFragmentManager().getBackStackEntryCount() - 1;
        if (count == 1) {
            setToolbarColor(R.color.colorLightBlue);
        }
        if (count == 0) {
            setResult(Activity.RESULT_OK);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Alert results are ignored here, and the base handling is not called.
     */
    @Override
    public void onEvent(AlertResult alertResult) {

    }
}

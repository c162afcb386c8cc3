package profile;

import in.solsavia.android.R;

/** The profile: the signed-in person's name, e-mail and phone. */
public class UserProfileFragment extends ProfileLinesFragment {

    @Override
    protected int getLayout() {
        return R.layout.fragment_user_profile;
    }

    @Override
    protected String getTitle() {
        return "myProfile";
    }

    @Override
    protected void load(UserProfileViewModel model) {
        model.loadProfile();
    }
}

package util;

import com.facebook.AccessToken;
import com.facebook.Profile;

/** The signed-in user's social (Facebook) account. */
public final class UserUtils {

    private UserUtils() {
    }

    /** Whether the user signed in with Facebook. */
    public static boolean isSocialLogin() {
        return AccessToken.getCurrentAccessToken() != null;
    }

    /** The picture of the Facebook profile; null without one. */
    public static String getProfileImageUrl() {
        Profile profile = Profile.getCurrentProfile();
        return profile == null ? null : profile.getProfilePictureUri(200, 200).toString();
    }
}

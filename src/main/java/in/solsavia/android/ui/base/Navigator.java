package in.solsavia.android.ui.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/** Opens the app's screens from an activity, each with the extras that screen reads. */
public class Navigator {
    private static final String SCREENS = "in.solsavia.android.ui.modules.";
    static final String HOME = SCREENS + "home.HomeActivity";
    static final String LOGIN = SCREENS + "login.LoginActivity";
    static final String LANDING = SCREENS + "login.LandingActivity";
    static final String WEB = SCREENS + "weburl.WebActivity";

    private final Activity activity;

    public Navigator(Activity activity) {
        this.activity = activity;
    }

    private Intent intent(String screen, Bundle extras, boolean clearTask) {
        Intent intent = new Intent().setClassName(activity, screen);
        if (extras != null) intent.putExtras(extras);
        if (clearTask) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return intent;
    }

    private void open(String screen, Bundle extras, boolean clearTask) {
        activity.startActivity(intent(screen, extras, clearTask));
        if (clearTask) activity.finish();
    }

    /** Home; data goes on as the "e_data" bundle (deep-link target, push payload). */
    public void launchHome(boolean clearTask, Bundle data) {
        Bundle extras = new Bundle();
        if (data != null) extras.putBundle("e_data", data);
        open(HOME, extras, clearTask);
    }

    public void launchLogin() {
        open(LOGIN, null, false);
    }

    public void launchOnboarding(boolean clearTask) {
        open(LANDING, null, clearTask);
    }

    /** Back to the start, with the login screen's choices. */
    public void logout() {
        open(LANDING, null, true);
    }

    public void openWebView(String url) {
        Bundle extras = new Bundle();
        extras.putString("weburl", url);
        open(WEB, extras, false);
    }

    public void openWebView(Bundle extras) {
        open(WEB, extras, false);
    }

    public void openWebView(Bundle extras, int requestCode) {
        activity.startActivityForResult(intent(WEB, extras, false), requestCode);
    }

    public void openContactUs() {
        open(SCREENS + "contactUs.ContactUsActivity", null, false);
    }

    public void openFaq() {
        open(SCREENS + "faq.FaqActivity", null, false);
    }

    public void openBoardingPass(Bundle extras) {
        open(SCREENS + "boarding.boardingPass.BoardingPassActivity", extras, false);
    }

    public void openBoardingPassList(Bundle extras) {
        open(SCREENS + "boarding.boardingPass.BoardingPassListActivity", extras, false);
    }

    public void finishWithResult(int resultCode) {
        activity.setResult(resultCode);
        activity.finish();
    }

    public Fragment findFragmentByTag(String tag) {
        return ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag(tag);
    }
}

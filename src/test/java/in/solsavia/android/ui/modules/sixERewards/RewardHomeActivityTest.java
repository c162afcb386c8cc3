/*
 * Checks which rewards view the rewards home shows and what it reports back. openFromHome opens
 * the screen the way Home's drawer does, through Navigator, and shown() idles the looper before
 * reading the fragment in the parent frame. The session data, the signed-in member and the remote
 * config key "app_ui_config" decide between the card fragment and the dashboard. Each test seeds
 * them first, and reset() clears all three afterwards, so no test inherits another's member or
 * flag.
 */
package in.solsavia.android.ui.modules.sixERewards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import in.solsavia.android.App;
import in.solsavia.android.R;
import in.solsavia.android.data.local.session.UserDao;
import in.solsavia.android.data.local.session.model.SessionResponseData;
import in.solsavia.android.ui.base.Navigator;
import in.solsavia.android.ui.modules.sixERewards.rewardRegistration.RewardRegistrationActivity;
import in.solsavia.android.ui.modules.userProfile.indigoRewards.IndigoRewardsFragment;
import java.util.Collections;
import loyalty.LoyaltyCardFragment;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import utils.JsonUtils;

/** The rewards home: the card application until the card is approved (a person who applied: approved), then the points earned by type. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = App.class)
public class RewardHomeActivityTest {

    @After
    public void reset() {
        in.solsavia.android.data.remote.user.repo.UserRequestManager.getInstance().clearAllDataOnLogout();
        new UserDao().clearSessionData();
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.singletonMap("app_ui_config", ""));
    }

    /** The rewards home as Home's drawer opens it (request 5). */
    static RewardHomeActivity openFromHome() {
        // A plain activity only gives the Navigator a context to start from, and its
        // started-for-result Intent is captured, not launched.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        new Navigator(home).openRewards(new Bundle(), 5);
        ShadowActivity.IntentForResult opened = shadowOf(home).getNextStartedActivityForResult();
        // The Navigator must pass request code 5 through unchanged, and later tests expect the
        // screen to forward it.
        assertEquals(5, opened.requestCode);
        // The screen is built from the captured Intent, so it sees exactly the extras the
        // Navigator put in.
        return Robolectric.buildActivity(RewardHomeActivity.class, opened.intent).setup().get();
    }

    private static Fragment shown(RewardHomeActivity screen) {
        // Fragment transactions commit in posted work, so the looper is idled before the parent
        // frame is read.
        ShadowLooper.idleMainLooper();
        return screen.getSupportFragmentManager().findFragmentById(R.id.frame_parent_fragment);
    }

    @Test
    public void withoutACardTheApplicationOpensAndBackReportsNoLoginChange() {
        // An empty session has no card entry, so the card application fragment is expected.
        new UserDao().saveSessionData(new SessionResponseData());
        RewardHomeActivity screen = openFromHome();
        assertTrue(shown(screen) instanceof LoyaltyCardFragment);
        screen.findViewById(R.id.btn_apply_card).performClick();
        ShadowActivity.IntentForResult apply = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(RewardRegistrationActivity.class.getName(), apply.intent.getComponent().getClassName());
        // The application screen is started for a result with the same request code 5 that the
        // rewards home was opened with.
        assertEquals(5, apply.requestCode);

        screen.findViewById(R.id.rewards_back).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(screen.isFinishing());
        // Leaving with the back control sets result code 10 before the activity finishes.
        assertEquals(10, shadowOf(screen).getResultCode());
    }

    @Test
    public void aPersonWhoAppliedIsShownTheMembersDashboard() throws Exception {
        in.solsavia.android.ui.modules.editBooking.BookingStore.start();
        in.solsavia.android.AppProcess.signInMember("9855555555");   // signed in, the card applied for
        in.solsavia.android.AppProcess.signIn("9855555555");         // the member's next session
        // With a signed-in member who has already applied, the dashboard fragment is shown, even
        // with no card status saved in the session.
        assertTrue(shown(openFromHome()) instanceof IndigoRewardsFragment);
    }

    @Test
    public void approvedCardShowsTheFlightPointsByMonth() throws Exception {
        in.solsavia.android.AppProcess.signInAfterAFlight("9999999999");
        // A session whose profile has one card with status "Approved", together with the dashboard
        // flag set in remote config on the next line, leads to the dashboard.
        new UserDao().saveSessionData(JsonUtils.fromJson("{\"ciProfile\":{\"card\":[{\"status\":\"Approved\"}]}}", SessionResponseData.class));
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.singletonMap("app_ui_config", "{\"isRewardDashboardEnable\":true}"));
        RewardHomeActivity screen = openFromHome();
        assertTrue(shown(screen) instanceof IndigoRewardsFragment);
        // The dashboard's tab strip holds four tabs.
        assertEquals(4, ((TabLayout) screen.findViewById(R.id.reward_tabs)).getTabCount());
        View flights = screen.findViewById(R.id.transactions_layout);
        // The transactions arrive through work that is not done by a single idle, so this polls up
        // to 50 times, 100 ms apart, idling the looper each round until the layout shows.
        for (int i = 0; i < 50 && flights.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(View.VISIBLE, flights.getVisibility());
        RecyclerView rows = screen.findViewById(R.id.rv_reward_transactions);
        int last = rows.getAdapter().getItemCount() - 1;
        // The last row gets a view holder only once it is scrolled into view and the looper has
        // run the layout.
        rows.scrollToPosition(last);
        ShadowLooper.idleMainLooper();
        TextView flown = rows.findViewHolderForAdapterPosition(last).itemView.findViewById(R.id.text);
        // The last transaction's text ends with its points, formatted as a double, which is why
        // the expected text ends in ".0".
        assertTrue(flown.getText().toString().endsWith(" 4500.0"));
        // The chart's first data set holds one entry per month, six in all.
        assertEquals(6, ((BarChart) screen.findViewById(R.id.barchart)).getData().getDataSetByIndex(0).getEntryCount());
    }

    @Test
    public void theRedeemedTabShowsEachRedemptionsPoints() throws Exception {
        in.solsavia.android.AppProcess.signInAndRedeem("9844444444", 100);   // 100 points and the rest in airline cash
        new UserDao().saveSessionData(JsonUtils.fromJson("{\"ciProfile\":{\"card\":[{\"status\":\"Approved\"}]}}", SessionResponseData.class));
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.singletonMap("app_ui_config", "{\"isRewardDashboardEnable\":true}"));
        RewardHomeActivity screen = openFromHome();
        IndigoRewardsFragment rewards = (IndigoRewardsFragment) shown(screen);
        TabLayout tabs = screen.findViewById(R.id.reward_tabs);
        // The tab is found by its label, not its position. If no tab reads "Redeemed", getTabAt
        // eventually returns null and the loop throws.
        int redeemed = 0;
        while (!"Redeemed".contentEquals(tabs.getTabAt(redeemed).getText())) redeemed++;
        // Clicking the tab's view selects it as a user tap would, which starts loading the
        // redemptions.
        tabs.getTabAt(redeemed).view.performClick();
        View list = screen.findViewById(R.id.no_transactions_layout);
        // Polls for up to about five seconds. The loop does not assert, so the checks below decide
        // the result.
        for (int i = 0; i < 50 && list.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        RecyclerView rows = screen.findViewById(R.id.rv_reward_redemptions);
        java.util.List<in.solsavia.android.ui.modules.userProfile.indigoRewards.dao.RedemptionData> redemptions =
                rewards.getViewModel().getRedemptionTransactionList();
        assertEquals(1, redemptions.size());
        TextView points = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.text);
        // The single redemption's row shows its points as a double, "100.0".
        assertEquals("100.0", points.getText().toString());
    }
}

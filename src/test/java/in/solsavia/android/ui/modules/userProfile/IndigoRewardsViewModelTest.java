/*
 * Drives the rewards view model against the local ApiServer. A person is signed in and given
 * flights or redemptions through AppProcess helpers, a transaction request is posted, and await
 * polls until the empty-state LiveData holds a value. The checks then read the transaction lists
 * and the six monthly chart buckets from getDailySpendItems; the amounts made in these tests land
 * in the last bucket. Each test that signs someone in ends by clearing the user data.
 */
package in.solsavia.android.ui.modules.userProfile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import in.solsavia.android.App;
import in.solsavia.android.server.ApiServer;
import in.solsavia.android.ui.modules.userProfile.indigoRewards.dao.SpendCategoryItem;
import in.solsavia.android.ui.modules.userProfile.indigoRewards.viewModel.IndigoRewardsViewModel;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import util.DateUtils;

/** The rewards screen's transactions: the person's accruals of a type fill the list and the six-month chart, their redemptions the redeemed list; none shows the empty state. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = App.class)
public class IndigoRewardsViewModelTest {

    /**
     * Polls up to 50 times, 100 ms apart (about five seconds), until getEmptySafeMutableLiveData
     * holds a value. The main looper is idled each time so values posted from background work are
     * delivered. On timeout it simply returns, and the assertions that follow fail.
     */
    private static void await(IndigoRewardsViewModel model) throws InterruptedException {
        for (int i = 0; i < 50 && model.getEmptySafeMutableLiveData().getValue() == null; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void flightAccrualsFillTheListAndTheMonthlyChart() throws Exception {
        in.solsavia.android.AppProcess.signInAfterAFlight("9999999999");
        IndigoRewardsViewModel model = new IndigoRewardsViewModel(App.getInstance());
        model.postRewardTransaction(false, "FLIGHT");
        await(model);
        // 7 is the value set when transactions are found; the empty case below gets 6.
        assertEquals(7, (int) model.getEmptySafeMutableLiveData().getValue());
        List<in.solsavia.android.ui.modules.userProfile.indigoRewards.dao.AccuralDatum> flown = model.getTransactionList().get(0).getAccuralData();
        // The last accrual in the first transaction group carries the flight's 4500.
        assertEquals(4500, flown.get(flown.size() - 1).getTransactionAmount(), 0.01);
        List<SpendCategoryItem> months = model.getDailySpendItems();
        assertEquals(6, months.size());
        // The sixth key of DateUtils.createDateMap is the title the chart's sixth bucket must
        // carry, so the buckets follow the map's key order.
        String thisMonth = (String) DateUtils.createDateMap().keySet().toArray()[5];
        assertEquals(thisMonth, months.get(5).getTitle());
        // The last bucket's amount equals the sum of every accrual in the list, so all of them
        // fall in that month, while the first bucket stays at zero.
        assertEquals(flown.stream().mapToDouble(a -> a.getTransactionAmount()).sum(), months.get(5).getSpendAmount(), 0.01f);
        assertEquals(0f, months.get(0).getSpendAmount(), 0.01f);
        // Signs out so the next test does not inherit this person.
        in.solsavia.android.data.remote.user.repo.UserRequestManager.getInstance().clearAllDataOnLogout();
    }

    @Test
    public void noAccrualsShowsTheEmptyState() throws Exception {
        // Only the server is started, with no one signed in, and the OTHER_SPENDS type is
        // requested.
        ApiServer.start();
        IndigoRewardsViewModel model = new IndigoRewardsViewModel(App.getInstance());
        model.postRewardTransaction(false, "OTHER_SPENDS");
        await(model);
        // 6 marks the empty state, and no chart items are built, so getDailySpendItems returns
        // null.
        assertEquals(6, (int) model.getEmptySafeMutableLiveData().getValue());
        assertNull(model.getDailySpendItems());
    }

    @Test
    public void redemptionsOfOneMonthOnTwoPagesMakeOneBar() throws Exception {
        for (int i = 0; i < 11; i++) in.solsavia.android.AppProcess.signInAndRedeem("9866666666", 10);   // eleven: two pages of ten
        IndigoRewardsViewModel model = new IndigoRewardsViewModel(App.getInstance());
        // Page 1 is awaited through the empty-state value. Page 2 is then requested and polled on
        // the list size instead, since the empty-state value is already set.
        model.rewardRedemptionTransaction(false, 1);
        await(model);
        model.rewardRedemptionTransaction(false, 2);
        // Waits until both pages are in, ten plus one entries, for at most about five seconds.
        for (int i = 0; i < 50 && model.getRedemptionTransactionList().size() < 11; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        List<SpendCategoryItem> months = model.getDailySpendItems();
        assertEquals(6, months.size());
        // Eleven redemptions of 10 each give 110, and all of it lands in the last bucket as one
        // bar.
        assertEquals(110, months.get(5).getSpendAmount(), 0.01f);
        in.solsavia.android.data.remote.user.repo.UserRequestManager.getInstance().clearAllDataOnLogout();
    }

    @Test
    public void theRedemptionsTheMemberMadeAreListedAndAnotherPersonHasNone() throws Exception {
        in.solsavia.android.AppProcess.signInAndRedeem("9822222222", 100);   // 100 points and the rest in airline cash
        IndigoRewardsViewModel model = new IndigoRewardsViewModel(App.getInstance());
        model.rewardRedemptionTransaction(false, 1);
        await(model);
        assertEquals(7, (int) model.getEmptySafeMutableLiveData().getValue());
        // One redemption is listed, carrying the 100 points redeemed.
        assertEquals(1, model.getRedemptionTransactionList().size());
        assertEquals(100, model.getRedemptionTransactionList().get(0).getTxnRewardQty(), 0.001);

        // A second person is set up who has made no redemptions.
        in.solsavia.android.ui.modules.home.viewModel.BookingPath.start();
        in.solsavia.android.AppProcess.signIn("9833333333");
        // Both Rx plugin registries are reset, clearing any scheduler hooks, before the second
        // model is built.
        io.reactivex.plugins.RxJavaPlugins.reset();
        io.reactivex.android.plugins.RxAndroidPlugins.reset();
        IndigoRewardsViewModel other = new IndigoRewardsViewModel(App.getInstance());
        other.rewardRedemptionTransaction(false, 1);
        await(other);
        // The second person gets the empty-state value 6, so the listed redemptions belong to
        // whoever is signed in.
        assertEquals(6, (int) other.getEmptySafeMutableLiveData().getValue());
        in.solsavia.android.data.remote.user.repo.UserRequestManager.getInstance().clearAllDataOnLogout();
    }
}

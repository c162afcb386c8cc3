/*
 * Provides a process-wide singleton for the loyalty-rewards calls: registering personal details,
 * listing and posting retro claims, posting a reward transaction, and fetching redemptions for a
 * from/to range. Each method builds a fresh RewardRegistrationAPIServices from the authenticated
 * client and passes its call, with a numeric code, to the inherited getDataFromServer. It then
 * maps the wrapped response to its data payload. A missing response or payload becomes an
 * IndigoException carrying the same code, so subscribers get either a non-null payload or an
 * error. The methods share no state beyond the singleton instance.
 */
package in.solsavia.android.data.remote.sixEReward.repo;

import util.StringResources;

import resource.ApiResponse;

import in.solsavia.android.data.local.rewards.rewardRegistrationModel.RewardRegistrationModel;
import in.solsavia.android.data.remote.retro.RetroClaimResponse;
import in.solsavia.android.data.remote.sixEReward.model.rewardRegistration.LoyaltyRegistrationRequest;
import in.solsavia.android.network.BaseRequestManager;
import in.solsavia.android.network.exceptions.IndigoException;
import in.solsavia.android.network.ApiClientProvider;
import in.solsavia.android.ui.modules.userProfile.indigoRewards.dao.RedemptionTransactionDataModel;
import in.solsavia.android.ui.modules.userProfile.indigoRewards.dao.TransactionDataModel;

import io.reactivex.Single;

/**
 * Extends BaseRequestManager to reuse getApplicationContext and getDataFromServer; it keeps no
 * per-request fields, so one instance can serve every caller.
 */
public class RewardRegistrationRequestManger extends BaseRequestManager {

    /**
     * Created lazily on the first getInstance call and reused after that.
     */
    private static RewardRegistrationRequestManger instance = null;

    /**
     * Protected rather than private, so subclasses and classes in this package can still create
     * instances besides the one getInstance returns.
     */
    protected RewardRegistrationRequestManger() {
    }

    public static RewardRegistrationRequestManger getInstance() {
        // Locking on the class object makes the null check and the creation one step, so two
        // threads calling at once cannot build two instances; the lock is taken on every call,
        // even after creation.
        synchronized (RewardRegistrationRequestManger.class) {
            if (instance == null) {
                instance = new RewardRegistrationRequestManger();
            }
            return instance;
        }
    }

    /**
     * Sends the registration model and emits the LoyaltyRegistrationRequest held in the response's
     * data field.
     */
    public Single<LoyaltyRegistrationRequest> postPersonalDetails(RewardRegistrationModel model) {
        // A new service object is built on every call from the current application context's
        // authenticated client (the signed-in user's token); nothing is cached between calls.
        RewardRegistrationAPIServices apiServices = new RewardRegistrationAPIServices(ApiClientProvider.getAuthenticatedClient(getApplicationContext()), getApplicationContext());
        return this.getDataFromServer(88, apiServices.postPersonalDetails(model), true)
                .map(apiResponse -> {
                    // An exception thrown inside map becomes the Single's error signal, so a null
                    // envelope or null data reaches onError instead of onSuccess.
                    if (null != apiResponse && null != apiResponse.getData()) {
                        return apiResponse.getData();
                    } else {
                        throw new IndigoException(StringResources.getString("apiError"), -1, 88);
                    }
                });
    }


    /**
     * Takes no arguments and follows the same null handling as above, under code 93.
     */
    public Single<TransactionDataModel> getRetroClaimsPendingList() {
        RewardRegistrationAPIServices apiServices =
                new RewardRegistrationAPIServices(ApiClientProvider.getAuthenticatedClient(
                        getApplicationContext()), getApplicationContext());
        // postRewardTransaction also passes 93, so an error code of 93 on its own does not show
        // which of the two calls failed.
        return this.getDataFromServer(93,
                apiServices.getRetroClaimsPendingList(), true)
                .map(apiResponse -> {
                    if (null != apiResponse && null != apiResponse.getData()) {
                        return apiResponse.getData();
                    } else {
                        throw new IndigoException(StringResources.getString("apiError"), -1, 93);
                    }
                });
    }

    /**
     * Passes the request-body string on unchanged, with no checks here, and emits the
     * RetroClaimResponse payload; errors carry code 106.
     */
    public Single<RetroClaimResponse> postRetroClaim(String requestBody) {
        RewardRegistrationAPIServices apiServices =
                new RewardRegistrationAPIServices(ApiClientProvider.getAuthenticatedClient(
                        getApplicationContext()), getApplicationContext());
        return this.getDataFromServer(106,
                apiServices.postRetroClaim(requestBody), true)
                .map(apiResponse -> {
                    if (null != apiResponse && null != apiResponse.getData()) {
                        return apiResponse.getData();
                    } else {
                        throw new IndigoException(StringResources.getString("apiError"), -1, 106);
                    }
                });
    }

    /**
     * Same shape as postRetroClaim, but it goes through postRaiseRetroClaimRequest and uses code
     * 107; both return RetroClaimResponse.
     */
    public Single<RetroClaimResponse> postRaiseRetroClaimRequest(String requestBody) {
        RewardRegistrationAPIServices apiServices =
                new RewardRegistrationAPIServices(ApiClientProvider.getAuthenticatedClient(
                        getApplicationContext()), getApplicationContext());
        return this.getDataFromServer(107,
                apiServices.postRaiseRetroClaimRequest(requestBody), true)
                .map(apiResponse -> {
                    if (null != apiResponse && null != apiResponse.getData()) {
                        return apiResponse.getData();
                    } else {
                        throw new IndigoException(StringResources.getString("apiError"), -1, 107);
                    }
                });
    }

    /**
     * Posts the raw body and emits a TransactionDataModel, the same payload type that the
     * pending-claims call returns.
     */
    public Single<TransactionDataModel> postRewardTransaction(String requestBody) {
        RewardRegistrationAPIServices apiServices =
                new RewardRegistrationAPIServices(ApiClientProvider.getAuthenticatedClient(
                        getApplicationContext()), getApplicationContext());
        return this.getDataFromServer(93,
                apiServices.postRewardTransaction(requestBody), true)
                .map(apiResponse -> {
                    if (null != apiResponse && null != apiResponse.getData()) {
                        return apiResponse.getData();
                    } else {
                        throw new IndigoException(StringResources.getString("apiError"), -1, 93);
                    }
                });
    }

    /**
     * Passes from and to straight to getRewardRedemptionTransactionsList without parsing or
     * checking them; errors carry code 103.
     */
    public Single<RedemptionTransactionDataModel> getRewardsRedemptionsList(String from, String to) {
        RewardRegistrationAPIServices apiServices =
                new RewardRegistrationAPIServices(ApiClientProvider.getAuthenticatedClient(
                        getApplicationContext()), getApplicationContext());
        return this.getDataFromServer(103,
                apiServices.getRewardRedemptionTransactionsList(from, to), true)
                .map(apiResponse -> {
                    if (null != apiResponse && null != apiResponse.getData()) {
                        return apiResponse.getData();
                    } else {
                        throw new IndigoException(StringResources.getString("apiError"), -1, 103);
                    }
                });
    }

}

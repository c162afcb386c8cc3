/*
 * Retrofit interface for the loyalty endpoints. Each method posts to a URL supplied at call time
 * through its Url parameter, so the empty POST annotation carries no path, and relative paths
 * resolve against the Retrofit base URL. Bodies are maps or a request object, serialized by the
 * configured converter.
 */
package in.solsavia.android.data.remote.sixEReward.repo;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

import in.solsavia.android.data.remote.retro.RaiseRetroClaimRequest;
import in.solsavia.android.data.remote.retro.RetroClaimResponse;
import in.solsavia.android.data.remote.sixEReward.model.rewardRegistration.LoyaltyRegistrationRequest;
import in.solsavia.android.ui.modules.userProfile.indigoRewards.dao.RedemptionTransactionDataModel;
import in.solsavia.android.ui.modules.userProfile.indigoRewards.dao.TransactionDataModel;

import java.util.HashMap;

import io.reactivex.Single;

import retrofit2.Response;

public interface IRewardRegistrationAPI {

    @POST()
    Single<Response<TransactionDataModel>> postRewardTransaction(@Url String url, @Body HashMap<String, String> postData);

    /**
     * Object values let the registration body mix strings with values of other types.
     */
    @POST()
    Single<Response<LoyaltyRegistrationRequest>> postPersonalDetails(@Url String url, @Body HashMap<String, Object> postData);

    @POST()
    Single<Response<RedemptionTransactionDataModel>> postRewardRedemptionTransaction(@Url String url,
                                                                                @Body HashMap<String, String> postData);

    /**
     * The only method here whose body is a typed request object rather than a map.
     */
    @POST()
    Single<Response<RetroClaimResponse>> postRaiseRetroClaimRequest(@Url String url,
                                                                                @Body RaiseRetroClaimRequest postData);

    @POST()
    Single<Response<RetroClaimResponse>> postRetroClaim(@Url String url, @Body HashMap<String, String> postData);
}

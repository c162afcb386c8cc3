/*
 * Fetches rewards over the network and hands the raw response object to a
 * BKRewardsResponseListener. The four load methods differ only in which ActivityApiRequest builder
 * makes the RequestConfig. All of them run it through executeRewardsRequest, which checks
 * connectivity first. Every failure reaches the listener as onErrorReceived("Could not fetch
 * data"), so callers cannot tell the causes apart.
 */
package com.quadavan.rewards;

import android.content.Context;

import com.quadavan.BKProperties;
import com.quadavan.apirequests.ActivityApiRequest;
import com.quadavan.networking.NetworkExecutor;
import com.quadavan.networking.NetworkResponseListener;
import com.quadavan.networking.RequestConfig;
import com.quadavan.utils.BKUtilLogger;
import com.quadavan.utils.ConnectivityUtils;

public class RewardsManager implements BKProperties {

    /**
     * There are three failure paths: no network, execute throwing, or the listener's own
     * rewardsResponse throwing inside the callback. responseCode is only logged, so any response
     * the executor delivers reaches rewardsResponse regardless of its code.
     */
    public final void executeRewardsRequest(Context context, RequestConfig requestConfig, BKRewardsResponseListener listener) {
        if (ConnectivityUtils.isNetworkAvailable(context)) {
            try {
                NetworkExecutor.execute(requestConfig, new NetworkResponseListener() {
                    @Override
                    public void onResponse(int requestID, String url, int responseCode, Object reponse, String responseHeaders) {
                        try {
                            // The listener runs before the log line. If it throws partway,
                            // onErrorReceived is called as well, so one response can reach the
                            // listener through both methods.
                            listener.rewardsResponse(reponse);
                            String msg = "rewardsStatus response type::::" + responseCode + " reponse object:::" + reponse;
                            // Logged at error level for every response, whatever its code.
                            BKUtilLogger.showErrorLog("bk_test", msg);

                        } catch (Exception e) {
                            e.printStackTrace();
                            listener.onErrorReceived("Could not fetch data");
                        }

                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                listener.onErrorReceived("Could not fetch data");
            }

        } else {
            listener.onErrorReceived("Could not fetch data");
        }
    }

    /**
     * Each load method builds a RequestConfig and delegates. A failure while building is
     * printed, and the listener gets onErrorReceived("Could not fetch data").
     */
    public void loadRewards(Context context, BKRewardsResponseListener listener) {
        try {
            ActivityApiRequest activityApiRequest = new ActivityApiRequest(context);
            RequestConfig requestConfig = activityApiRequest.buildRewardsRequest(context);
            executeRewardsRequest(context, requestConfig, listener);
        } catch (Exception e) {
            e.printStackTrace();
            listener.onErrorReceived("Could not fetch data");
        }
    }

    /**
     * userId is passed to the builder as given; no check happens here.
     */
    public void loadRewardsByUser(Context context, String userId, BKRewardsResponseListener listener) {
        try {
            ActivityApiRequest activityApiRequest = new ActivityApiRequest(context);
            RequestConfig requestConfig = activityApiRequest.buildRewardsByUserRequest(context, userId);
            executeRewardsRequest(context, requestConfig, listener);
        } catch (Exception e) {
            e.printStackTrace();
            listener.onErrorReceived("Could not fetch data");
        }
    }


    /**
     * start, recipientId and searchKey go to the builder unchecked, so any range rules live in
     * buildRewardsByParamsRequest.
     */
    public void loadRewardsByParams(Context context, String uId, int start, int recipientId, String searchKey, BKRewardsResponseListener listener) {
        try {
            ActivityApiRequest activityApiRequest = new ActivityApiRequest(context);
            RequestConfig requestConfig = activityApiRequest.buildRewardsByParamsRequest(context, uId, start, recipientId, searchKey);
            executeRewardsRequest(context, requestConfig, listener);
        } catch (Exception e) {
            e.printStackTrace();
            listener.onErrorReceived("Could not fetch data");
        }
    }

    /**
     * pageNo is not range-checked here and passes straight to the builder.
     */
    public void loadRewardsByPage(Context context, String userId, int pageNo, BKRewardsResponseListener listener) {
        try {
            ActivityApiRequest activityApiRequest = new ActivityApiRequest(context);
            RequestConfig requestConfig = activityApiRequest.buildRewardsByPageRequest(context, userId, pageNo);
            executeRewardsRequest(context, requestConfig, listener);
        } catch (Exception e) {
            e.printStackTrace();
            listener.onErrorReceived("Could not fetch data");
        }
    }
}

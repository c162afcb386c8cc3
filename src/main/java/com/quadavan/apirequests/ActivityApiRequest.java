/*
 * Each builder returns a new RequestConfig with its own request id (9001, 5016, 5019 and 6001 to
 * 6020, each used once); nothing is sent here. Most go through form, which adds the five identity
 * fields first and then the caller's name and value pairs. The crash upload and the image fetch
 * set up their configs directly, so neither carries the user and session ids, and the image fetch
 * carries no ids at all.
 */
package com.quadavan.apirequests;

import android.content.Context;

import com.quadavan.networking.BodyParam;
import com.quadavan.networking.RequestConfig;
import com.quadavan.utils.PrefsManager;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

/**
 * Builds the SDK's server requests: form posts (method 1) or a multipart upload (method 2) to the
 * api base (ApiEndpoints.basePath, "v1/" paths) or the events base (ApiEndpoints.rootUrl), each
 * carrying the app, owner, user and session ids; replies are read as text (response type 4).
 */
public class ActivityApiRequest extends RequestParams {

    public ActivityApiRequest(Context context) {
        super(context);
    }

    /**
     * pairs alternate name and value, e.g. ("status", "101") adds status=101; the identity fields
     * are read when the request is built, not when it is sent.
     */
    private RequestConfig form(String url, int requestId, String... pairs) {
        RequestConfig config = new RequestConfig();
        config.setUrl(url);
        config.requestId = requestId;
        config.setRequestMethod(1);
        config.setResponseType(4);
        config.bodyParams.add(new BodyParam("appId", getApplicationId()));
        config.bodyParams.add(new BodyParam("ownerId", getApplicationOwnerId()));
        config.bodyParams.add(new BodyParam("userId", getUserId()));
        config.bodyParams.add(new BodyParam("sessionId", getSessionEventId()));
        // appuid comes from preferences on each build and is empty when it was never stored.
        config.bodyParams.add(new BodyParam("appuid", PrefsManager.getInstance(context).getString("bkAppUid", "")));
        // The loop needs a value after each name, so an odd trailing name is dropped: ("a", "1",
        // "b") adds only a=1.
        for (int i = 0; i + 1 < pairs.length; i += 2) config.bodyParams.add(new BodyParam(pairs[i], pairs[i + 1]));
        return config;
    }

    /** Authentication; SessionManager handles only request id 9001. */
    public RequestConfig buildAuthRequest() throws JSONException {
        // The device details travel as one JSON string in the "device" field.
        JSONObject device = new JSONObject().put("platform", com.quadavan.utils.DeviceInfo.PLATFORM)
                .put("sdkVersion", "1.7.3").put("model", com.quadavan.utils.DeviceInfo.getModel());
        return form(ApiEndpoints.buildV1Url("app/authenticate.json"), 9001, "device", device.toString());
    }

    public RequestConfig buildEventsRequest(String eventsJson, String tag, boolean timedEnd) {
        // Events go to the root url, not the versioned api base; timedEnd is sent as "true" or
        // "false", and the tag is kept on the config for the caller.
        RequestConfig config = form(ApiEndpoints.getRootUrl() + "v1/events.json", 5016, "events", eventsJson, "timedEnd", String.valueOf(timedEnd));
        config.setTag(tag);
        return config;
    }

    /** An activity's response, uploaded by ActivityResponseSender. */
    public RequestConfig buildRequest(String response, String sessionId) {
        // One of two buildRequest overloads; this one takes two arguments, the four-argument one
        // asks for a mini game's play limit.
        return form(ApiEndpoints.buildV1Url("activity/response.json"), 5019, "response", response, "responseSessionId", sessionId);
    }

    public RequestConfig sendPushRequest(Context context, JSONObject pushDetails) {
        // pushDetails must not be null, since its text is taken here.
        return form(ApiEndpoints.buildV1Url(ApiEndpoints.pushRequestPath), 6001, "push", pushDetails.toString());
    }

    public RequestConfig inboxStatusRequest(String pageId, int status) {
        return form(ApiEndpoints.buildV1Url("inbox/status.json"), 6002, "pageId", pageId, "status", String.valueOf(status));
    }

    public RequestConfig userStateRequest(int state) {
        return form(ApiEndpoints.buildV1Url(ApiEndpoints.userPrivacyPath), 6003, "state", String.valueOf(state));
    }

    public RequestConfig buildMessageReadRequest(Context context, String messageIds) {
        return form(ApiEndpoints.buildV1Url("inbox/read.json"), 6004, "messageIds", messageIds);
    }

    public RequestConfig buildPushStatusRequest(Context context, String pushIds, boolean foreground) {
        return form(ApiEndpoints.buildV1Url(ApiEndpoints.pushAmplificationFolder + "/status.json"), 6005, "pushIds", pushIds, "foreground", String.valueOf(foreground));
    }

    public RequestConfig createFileUploadRequest(File file, String name) {
        RequestConfig config = new RequestConfig();
        // A multipart upload whose only form fields are appId and ownerId; file must not be null,
        // and its name becomes the tag.
        config.setUrl(ApiEndpoints.buildV1Url("crash/upload.json"));
        config.requestId = 6006;
        config.setRequestMethod(2);
        config.setResponseType(4);
        config.setFile(file);
        config.setName(name);
        config.setTag(file.getName());
        config.formFields.put("appId", getApplicationId());
        config.formFields.put("ownerId", getApplicationOwnerId());
        return config;
    }

    public RequestConfig getStreakDataRequest() {
        // No extra fields: the five identity fields alone pick the user.
        return form(ApiEndpoints.buildV1Url("streaks.json"), 6007);
    }

    public RequestConfig buildRewardsRequest(Context context) {
        return form(ApiEndpoints.buildV1Url("rewards/status.json"), 6008);
    }

    public RequestConfig buildRewardsByUserRequest(Context context, String programId) {
        return form(ApiEndpoints.buildV1Url("rewards/details.json"), 6009, "programId", programId);
    }

    public RequestConfig buildRewardsByParamsRequest(Context context, String programId, int start, int recipientId, String searchKey) {
        // Numbers are sent as decimal strings, e.g. start 20 becomes "20".
        return form(ApiEndpoints.buildV1Url("rewards/redeem.json"), 6010, "programId", programId, "start", String.valueOf(start),
                "recipientId", String.valueOf(recipientId), "searchKey", searchKey);
    }

    public RequestConfig buildRewardsByPageRequest(Context context, String programId, int page) {
        return form(ApiEndpoints.buildV1Url("rewards/history.json"), 6011, "programId", programId, "page", String.valueOf(page));
    }

    /** A user's profile rows, sent by UserInfoApi. */
    public RequestConfig buildUserInfoRequest(String userInfoJson, String appUid) {
        return form(ApiEndpoints.buildV1Url("user/userInfo.json"), 6012, "userInfo", userInfoJson, "profileAppuid", appUid);
    }

    /** A deleted or opted-out user's state, sent by UserInfoStateRequest. */
    public RequestConfig buildUserInfoStateRequest(String appUid, int state) {
        return form(ApiEndpoints.buildV1Url(ApiEndpoints.userPrivacyPath), 6013, "state", String.valueOf(state), "profileAppuid", appUid);
    }

    /** An opinion poll's results. */
    public RequestConfig buildResultsRequest(String activityType, String tag, String campaignId, String activityId) {
        // The tag argument does not reach the request.
        return form(ApiEndpoints.buildV1Url("activity/results.json"), 6014, "activityType", activityType, "campaignId", campaignId, "activityId", activityId);
    }

    /** A trivia's grades. */
    public RequestConfig buildGradesRequest(String activityType, String taskId, String activityName, String activityId) {
        return form(ApiEndpoints.buildV1Url("activity/grades.json"), 6015, "activityType", activityType, "taskId", taskId, "activityName", activityName, "activityId", activityId);
    }

    /** A mini game's play limit. */
    public RequestConfig buildRequest(String activityType, String tag, String campaignId, String activityId) {
        // The four-argument buildRequest overload.
        return form(ApiEndpoints.buildV1Url("activity/limit.json"), 6016, "activityType", activityType, "campaignId", campaignId, "activityId", activityId);
    }

    /** Marks an inbox campaign read (status 101). */
    public RequestConfig createCampaignRequest(String campaignId) {
        // The status is always sent as "101".
        return form(ApiEndpoints.buildV1Url("inbox/campaign.json"), 6017, "campaignId", campaignId, "status", "101");
    }

    public RequestConfig buildInboxRequest(Context context, String localeCode) {
        return form(ApiEndpoints.buildV1Url("inbox/fetch.json"), 6018, "locale", localeCode);
    }

    public RequestConfig buildPushUpdateRequest(String messageId) {
        return form(ApiEndpoints.buildV1Url("inbox/pushStatus.json"), 6019, "messageId", messageId);
    }

    /** An inbox image, read as a bitmap (response type 0). */
    public RequestConfig buildImageRequest(String url) {
        // A plain GET with no body and no identity fields.
        RequestConfig config = new RequestConfig();
        config.setUrl(url);
        config.requestId = 6020;
        config.setRequestMethod(0);
        config.setResponseType(0);
        return config;
    }
}

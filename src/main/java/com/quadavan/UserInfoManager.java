/*
 * Collects user-profile values from a Bundle into static JSON caches, validates them, and stores
 * each value as a per-field database row through UserInfoOperations. Those rows are later read
 * back, grouped by appuid, turned into compact {k, ft, v, t} JSON arrays, uploaded, and stamped
 * with an upload time. Database replies all return through dbCallback, which routes each one by
 * the request id passed with the query. A typical chain is processProfileBundle, then
 * syncUserInfo, then saveUserInfoJson (id 5), then loadUserInfoFromDb (id 2), groupAndSendRecords,
 * buildAndUploadJson, uploadUserInfo, updateFieldValues, and finally queryUserInfoByAppUid (id
 * 121212312), whose rows go only to the journey manager. A changed appuid clears cached tables and
 * re-runs SDK initialisation before the stored rows are reloaded.
 */
package com.quadavan;

import android.content.ContentValues;
import android.content.Context;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Patterns;

import androidx.core.app.NotificationManagerCompat;

import com.quadavan.apirequests.ActivityApiRequest;
import com.quadavan.apirequests.RequestParams;
import com.quadavan.apirequests.UserInfoApi;
import com.quadavan.apirequests.UserInfoStateRequest;
import com.quadavan.callback.BKAuthCallback;
import com.quadavan.callback.BKUserInfoCallback;
import com.quadavan.database.DatabaseCallback;
import com.quadavan.database.operations.UserInfoOperations;
import com.quadavan.userInfo.UserInfoField;
import com.quadavan.utils.AesGcmCipher;
import com.quadavan.utils.BKUtilLogger;
import com.quadavan.utils.ConnectivityUtils;
import com.quadavan.utils.EventPayloadUtils;
import com.quadavan.utils.PrefsManager;
import com.quadavan.utils.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserInfoManager {

    public UserInfoOperations dbOperations;
    public Context context;
    /**
     * Static, so every instance merges into the same object; values from earlier bundles stay
     * until resetJsonCaches replaces it.
     */
    public static JSONObject profileJson;
    public static JSONObject othersJson;
    /**
     * Holds day, month and year and is nested under "dateOfBirth" only when it has at least one
     * entry.
     */
    public static JSONObject dateOfBirthJson;
    /**
     * Holds social and device IDs plus nested "gcm" and "baidu" token objects; it is attached as
     * "external_ids" only when non-empty.
     */
    public static JSONObject externalIdsJson;
    /**
     * Written into profileJson as a boolean so syncUserInfo can read initPending back; being a
     * plain top-level value, saveUserInfoJson also stores it as a field row.
     */
    public final String initKey = "IS_INIT";
    /**
     * Set when the previous appuid was empty and a new one arrives; initializeSdk logs it once and
     * clears it.
     */
    public boolean appUidWasEmpty;
    public BKUserInfoCallback userInfoCallback;
    /**
     * Set when the bundle brings an appuid different from the current one; syncUserInfo uses it to
     * save unconditionally and then re-initialise.
     */
    public boolean initPending;

    public UserInfoManager(Context context, Bundle data, BKUserInfoCallback callback) {
        // A null bundle returns before any assignment, so context, callback and dbOperations all
        // stay null on this instance.
        if (data == null) {
            return;
        }
        this.context = context;
        this.userInfoCallback = callback;
        dbOperations = new UserInfoOperations(context);
        try {
            // One profile call at a time: the caches are shared, and the sign-in makes calls of its own.
            synchronized (UserInfoManager.class) {
                processProfileBundle(data);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds an instance with no per-call callback, so result notifications fall back to the
     * global QuadaVan callback.
     */
    public UserInfoManager(Context context) {
        this.context = context;
        dbOperations = new UserInfoOperations(context);
    }

    public final void processProfileBundle(Bundle data) throws JSONException {
        // Lite licences allow appuid only on its own. The loop below counts bundle keys and stops
        // at two, since two keys are enough to prove that something besides appuid was passed.
        if(BKSdkInitializer.isLicenseTypeLite(context) && data.containsKey("appuid")){
            // count the keys, two are enough to know other values were passed
            int count   = 0;
            String appUid = data.getString("appuid");
            for (String key : data.keySet()) {
                if(++count == 2){
                    break;
                }
            }
            //appuid + atleast 1 other field exist
            if(count > 1 && !TextUtils.isEmpty(appUid)){
                BKUtilLogger.showErrorLog("bk_test","In Upshot lite we can't pass appuid in profile updation along with other values");
                return;
            } else if(TextUtils.isEmpty(appUid)){
                data = new Bundle();
                data.putString("appuid",appUid);// only prepare valid bundle
            }
        }

        BKCoreManager mgrInstance = BKCoreManager.getInstance();

        // Created lazily; if not null, it still carries fields from earlier calls that have not
        // been reset.
        if(profileJson == null) {
            profileJson = new JSONObject();
        }

        // putIntField writes only Integer values that pass its range checks; missing keys, keys of
        // another type and out-of-range values leave the cached entry untouched.
        putIntField(profileJson, "age", data);
        putIntField(profileJson, "gender", data);
        putIntField(profileJson, "maritalStatus", data);
        putStringField(profileJson, "email", data);
        putStringField(profileJson, "firstName", data);
        putStringField(profileJson, "lastName", data);
        putStringField(profileJson, "middleName", data);
        putStringField(profileJson, "userName", data);
        putStringField(profileJson, "language", data);
        putStringField(profileJson, "occupation", data);
        putStringField(profileJson, "qualification", data);
        // Phone is copied only when EventPayloadUtils.isValidPhone accepts it; otherwise any
        // earlier cached phone stays.
        if(data != null && data.containsKey("phone") && EventPayloadUtils.isValidPhone(data.getString("phone"))){
            putStringField(profileJson, "phone", data);
        }
        // These opt flags fall through to putIntField's default branch, so any Integer is accepted
        // without a range check.
        putIntField(profileJson, "email_opt", data);
        putIntField(profileJson, "push_opt", data);
        putIntField(profileJson, "sms_opt", data);
        putIntField(profileJson, "ip_opt", data);
        putIntField(profileJson, "processing_opt", data);


        // The carrier name is refreshed on every call, whatever the bundle contains.
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (manager != null) {
            String carrierName = manager.getNetworkOperatorName();
            profileJson.put("carrier", carrierName);
        }

        // add push options
        int pushOpt = NotificationManagerCompat.from(context).areNotificationsEnabled() ? 1:0;
        profileJson.put("pushOptIn", pushOpt);

        putStringField(profileJson, "localeCode", data);

        Locale locale = context.getResources().getConfiguration().locale;
        // The Locale object itself is stored rather than a string, so getFieldType later
        // classifies it as type 2.
        profileJson.put("systemLocaleCode", locale);

        profileJson.put("localeLanguage", locale.getLanguage());
        profileJson.put("localeCountry", locale.getCountry());

        // Time-zone fields are recomputed on each call, so they reflect the device state at the
        // moment the profile is built.
        addTimeZoneInfo(profileJson);

        if(dateOfBirthJson == null) {
            dateOfBirthJson = new JSONObject();
        }

        // Each part of the date of birth is range-checked on its own, so a valid month can be
        // stored next to a rejected day.
        putIntField(dateOfBirthJson, "day", data);
        putIntField(dateOfBirthJson, "month", data);
        putIntField(dateOfBirthJson, "year", data);

        if(externalIdsJson == null) {
            externalIdsJson = new JSONObject();
        }

        // The token is wrapped with a timestamp in a nested object; saveUserInfoJson later
        // flattens it into separate "token" and "time" rows in category 2.
        if(data.containsKey("gcm")) {
            String token =  data.getString("gcm");
            if (token != null && !token.isEmpty()) {
                JSONObject json = new JSONObject();
                json.put("token", token);
                json.put("time", TimeUtils.now());

                if(externalIdsJson == null){
                    externalIdsJson = new JSONObject();
                }

                externalIdsJson.put("gcm", json);
            }
        }

        if(data.containsKey("baidu")) {
            String token =  data.getString("baidu");
            if (token != null && !token.isEmpty()) {
                JSONObject json = new JSONObject();
                // Stored under "tokenBaidu" rather than "token" so buildAndUploadJson can tell it
                // apart from the gcm token when both share the "time" key.
                json.put("tokenBaidu", token);
                json.put("time", TimeUtils.now());

                if(externalIdsJson == null){
                    externalIdsJson = new JSONObject();
                }

                externalIdsJson.put("baidu", json);
            }
        }

        // appUid starts as "" and is only ever assigned non-null values, so the inequality test
        // below behaves as a plain not-equals.
        String appUid = "";

        if (data.containsKey("appuid")) {
            if (data.getString("appuid") != null) {
                appUid = data.getString("appuid");
            }

            String existingAppUid = mgrInstance.appUid;

            // A changed appuid, including a first one after "", marks re-initialisation as
            // pending, persists the new value under "bkAppUid" and clears the Badges and
            // BKRuleEngine tables. Example: current "" and new "u1" also sets appUidWasEmpty.
            if (appUid != null && !appUid.equals(existingAppUid)) {
                BKCoreManager.getInstance().enabledState = 1;
                initPending = true;
                mgrInstance.appUid = appUid;
                if(context != null) {
                    PrefsManager.getInstance(context).putString("bkAppUid", BKCoreManager.getInstance().appUid);
                }

                if(existingAppUid.isEmpty()){
                    appUidWasEmpty = true;
                }

                // clear the data cached for the previous appuid
                dbOperations.clearTable("Badges");
                dbOperations.clearTable("BKRuleEngine");
            }
        }else if(data.containsKey("localeCode")) {
            if (data.getString("localeCode") != null) {
                appUid = data.getString("localeCode");
            }

            if (!TextUtils.isEmpty(appUid)) {

                // existedLocaleCode holds the locale code from this bundle; it is compared with
                // the code stored for the current appuid.
                String existedLocaleCode = appUid;
                String existingApp = BKCoreManager.getInstance().appUid;
                // A separate variable is needed because data may be reassigned earlier in this
                // method, and the anonymous callback can only capture an effectively final
                // variable.
                Bundle finalData = data;
                // The query is asynchronous, so initialisation happens later in the callback and
                // only when the codes differ. If nothing is stored, the stored code is "", so any
                // non-empty new code triggers initialisation.
                new UserInfoOperations(context).queryLocaleCode(existingApp, -1, new DatabaseCallback() {
                    @Override
                    public void onResult(ArrayList<ContentValues> cr, byte status, int requestId) {
                        String remoteLocaleCode  = "";
                        if (cr != null && cr.size() > 0) {
                            remoteLocaleCode = cr.get(0).getAsString("localeCode");
                        }

                        if(!existedLocaleCode.equals(remoteLocaleCode)){
                            initializeSdk(finalData);
                        }
                    }
                });
            }
        }

        if(data.containsKey("data_opt")) {
            putIntField(profileJson, "data_opt", data);
        }

        // appuid is also copied into the external IDs, so it is saved as a category-2 row next to
        // the other identifiers.
        putStringField(externalIdsJson, "appuid", data);
        putStringField(externalIdsJson, "enterpriseuid", data);
        putStringField(externalIdsJson, "facebook", data);
        putStringField(externalIdsJson, "twitter", data);
        putStringField(externalIdsJson, "foursquare", data);
        putStringField(externalIdsJson, "pinterest", data);
        putStringField(externalIdsJson, "instagramID", data);
        putStringField(externalIdsJson, "googleplus", data);
        putStringField(externalIdsJson, "linkedin", data);
        putStringField(externalIdsJson, "advertisingid", data);
        putStringField(externalIdsJson, "androidid", data);

        // The entries must arrive as a HashMap. Keys pass through EventPayloadUtils.formatKey and
        // empty values are skipped. A failure on one entry, such as a non-String value failing the
        // implicit cast, is swallowed so the remaining entries are still added.
        if (data.containsKey("otherExternalIDs") &&
                data.get("otherExternalIDs") instanceof HashMap) {

            HashMap<String, String> otherExtId = (HashMap<String, String>) data.get("otherExternalIDs");
            for (Map.Entry<String, String>  entry: otherExtId.entrySet()) {
                try {
                    String key = EventPayloadUtils.formatKey(entry.getKey().toString());
                    String value = entry.getValue();
                    putNonEmptyString(externalIdsJson, key, value);
                }catch (Exception e){}
            }

        }

        if(othersJson == null) {
            othersJson = new JSONObject();
        }

        if (data.containsKey("others") && data.get("others") instanceof HashMap) {
            HashMap<String,Object> hashMap =  (HashMap<String, Object>) data.get("others");
            EventPayloadUtils.copyToJson(hashMap, othersJson);
        }

        // Nested objects are attached only when non-empty, so saveUserInfoJson expands only
        // categories that actually hold values.
        if(othersJson.length() > 0) {
            profileJson.put("others", othersJson);
        }

        if(externalIdsJson.length() > 0){
            profileJson.put("external_ids", externalIdsJson);
        }

        if(dateOfBirthJson.length() > 0) {
            profileJson.put("dateOfBirth", dateOfBirthJson);
        }

        // Bundle.getInt returns 0 for a value of the wrong type. The stored value later decides in
        // syncUserInfo whether profiles without data_opt may be saved.
        if (data.containsKey("data_opt")) {
            int currentDataOption = data.getInt("data_opt");
            if (currentDataOption != mgrInstance.retryCount) {
                mgrInstance.retryCount =currentDataOption;
            }
        }

        // Written last so it reflects any appuid change made above; syncUserInfo reads it back
        // from here.
        profileJson.put(initKey, initPending);
        // Without authentication the merged values simply stay in the static caches, where a later
        // call can save them.
        if(!QuadaVan.getBKInstance().isBkAuthenticated()){
            return;
        }
        syncUserInfo(data,mgrInstance);
    }


    /**
     * Decides whether the cached profile is saved or discarded. With init pending it is always
     * saved. Otherwise, when the profile is non-empty and enabledState is 1, it is saved if it
     * carries data_opt or if retryCount is 0. Every other case resets the caches and reports
     * false, preferring the instance callback over the global one. Example: retryCount 1 and no
     * data_opt means the profile is dropped and false is reported.
     */
    public void syncUserInfo(Bundle data,BKCoreManager mgrInstance){
        try {
            BKUserInfoCallback bkCallback = QuadaVan.getBKInstance().getQuadaVanCallback();

            if (profileJson != null) {
                // If initKey is missing, getBoolean throws JSONException, which lands in the outer
                // catch, so nothing is saved and no callback fires.
                initPending = profileJson.getBoolean(initKey);
                if (initPending) {
                    saveUserInfoJson(profileJson);
                }else if(profileJson.length() > 0 && mgrInstance.enabledState == 1) {

                    if (profileJson.has("data_opt")){
                        saveUserInfoJson(profileJson);
                    }else if(mgrInstance.retryCount == 0) {
                        saveUserInfoJson(profileJson);
                      } else {
                        resetJsonCaches();
                        if(userInfoCallback != null) {
                            userInfoCallback.onUserInfoUploaded(false);
                        }else if(bkCallback != null){
                            bkCallback.onUserInfoUploaded(false);
                        }
                    }
                } else {
                    resetJsonCaches();
                    if(userInfoCallback != null) {
                        userInfoCallback.onUserInfoUploaded(false);
                    }else if(bkCallback != null){
                        bkCallback.onUserInfoUploaded(false);
                    }
                }
                // Initialisation runs after the save request has been issued, using the caller's
                // bundle, and the flag is then cleared for this instance.
                if(initPending){
                    initializeSdk(data);
                    initPending = false;
                }
            } else {
                BKUtilLogger.showErrorLog("bk_test", "there is no data for sending");
            }
        } catch (Exception e) {}
    }


    /**
     * Reads the preference "USER_Location" as five semicolon-separated parts:
     * latitude;longitude;city;state;country. Example: "1.5;2.5;a;b;c" becomes a nested location
     * object. Fewer than five parts leave locationJSON empty, but it is still passed to
     * saveUserInfoJson.
     */
    public void addLocationToJson() throws JSONException {

        JSONObject locationJSON = new JSONObject();
        try {
            JSONObject locationData = new JSONObject();

            String rawLocation = PrefsManager.getInstance(context).getString("USER_Location", "");

            if(!TextUtils.isEmpty(rawLocation)){

                String loArr[] = rawLocation.split(";");

                if (loArr.length >= 5) {

                    // A non-numeric coordinate throws NumberFormatException, which the catch below
                    // does not cover, so it reaches the caller.
                    double latitude = Double.parseDouble(loArr[0]);
                    double longitude = Double.parseDouble(loArr[1]);
                    String city = loArr[2];
                    String state = loArr[3];
                    String country = loArr[4];

                    locationData.put("latitude", latitude);
                    locationData.put("longitude", longitude);
                    locationData.put("city", city);
                    locationData.put("state", state);
                    locationData.put("country", country);
                    locationJSON.put("location", locationData);
                }
            }

        } catch (IndexOutOfBoundsException exception){}

        // Location entries become category-1 rows through saveUserInfoJson, which sends them
        // through the same insert and callback path as profile data.
        saveUserInfoJson(locationJSON);
    }

    //Add time zone info
    public final void addTimeZoneInfo (JSONObject profileJson) throws JSONException {

        TimeZone timeZone = TimeZone.getDefault();
        Date now = new Date();

        String tzA = new SimpleDateFormat("z").format(now);
        String tzS = timeZone.getID();
        int tzD = (timeZone.inDaylightTime(now))?1:0;

        profileJson.put("timeZone",tzS);
        profileJson.put("timeZoneAbbreviation",tzA);
        profileJson.put("timeZoneDaylight",tzD);
    }

    /**
     * Maps a value to a data-type code: Integer 0, String 1, Boolean 3, Float or Double 4, and
     * anything else 2, including null, Long, Locale and JSONObject. buildFieldJson and
     * putTypedValue branch on the same codes.
     */
    public final int getFieldType(Object value){
        int type;
        if(value != null){
            if(value instanceof Integer) {
                type = 0;
            } else if(value instanceof String){
                type = 1;
            } else if(value instanceof Boolean) {
                type = 3;
            } else if(value instanceof Float || value instanceof Double){
                type = 4;
            } else {
                type = 2;
            }
        } else {
            type = 2;
        }
        return type;
    }

    /**
     * Accepts only Integer values; a Long with the same key is ignored. Ranges: age ≥ 0, gender
     * 0–3, day 1–31, month 1–12, year 1900 up to the current year, maritalStatus 0–5; any other
     * key is written as given. Example: year 1899 is logged and skipped, 1900 is stored.
     */
    public final void putIntField(JSONObject object, String key, Bundle bundle) throws JSONException {
        if(bundle.get(key) != null && bundle.get(key) instanceof Integer){
            switch (key){
                case "age":
                    if(bundle.getInt("age") >= 0){
                        object.put("age", bundle.getInt("age"));
                    } else {
                        BKUtilLogger.showErrorLog("bk_test", "Not valid for key " + key);
                    }
                    break;
                case "gender":
                    int genderValue = bundle.getInt("gender");
                    if(genderValue >= 0 && genderValue <= 3){
                        object.put("gender", genderValue);
                    } else {
                        BKUtilLogger.showErrorLog("bk_test", "Not valid for key " + key);
                    }
                    break;
                case "day":
                    if(bundle.getInt("day") > 0 && bundle.getInt("day") <= 31){
                        object.put("day",bundle.getInt("day"));
                    }else {
                        BKUtilLogger.showErrorLog("bk_test", "Not valid for key " + key);
                    }
                    break;
                case "month":
                    if(bundle.getInt("month") > 0 && bundle.getInt("month") <= 12){
                        object.put("month",bundle.getInt("month"));
                    }else {
                        BKUtilLogger.showErrorLog("bk_test", "Not valid for key " + key);
                    }
                    break;
                case "year":
                    if(bundle.getInt("year") > 1899 && bundle.getInt("year") <= Calendar.getInstance().get(Calendar.YEAR)){
                        object.put("year",bundle.getInt("year"));
                    } else {
                        BKUtilLogger.showErrorLog("bk_test", "Not valid for key " + key);
                    }
                    break;
                case "maritalStatus":
                    int maritalValue = bundle.getInt("maritalStatus");
                    if(maritalValue >= 0 && maritalValue <= 5){
                        object.put("maritalStatus", maritalValue);
                    } else {
                        BKUtilLogger.showErrorLog("bk_test", "Not valid for key " + key);
                    }
                    break;
                default:
                    object.put(key, bundle.getInt(key));
            }
        }
    }

    /**
     * Only String values are considered. Name fields are limited to 64 characters, so a
     * 65-character firstName is logged and not written. Email must match Patterns.EMAIL_ADDRESS.
     * Any other key is copied as is.
     */
    public final void putStringField(JSONObject object, String key, Bundle bundle) throws JSONException{
        if(bundle.containsKey(key) && bundle.get(key) != null && (bundle.get(key) instanceof String)) {
            String rawValue = bundle.getString(key);
            switch (key) {
                case "firstName":
                case "lastName":
                case "middleName":
                case "userName":
                    if(rawValue.length() <= 64) {
                        object.put(key, rawValue);
                    } else {
                        BKUtilLogger.showErrorLog("bk_test", "Not valid for key " + key + ", value :" + rawValue);
                    }
                    break;
                case "email":
                    if(Patterns.EMAIL_ADDRESS.matcher(rawValue).matches() ) {
                        object.put(key, rawValue);
                    } else {
                        BKUtilLogger.showErrorLog("bk_test", "Not valid for key " + key+ ", value :" + rawValue);
                    }
                    break;
                default:
                    object.put(key, rawValue);
            }
        }
    }

    /**
     * The type codes match getFieldType. A non-numeric string with type 0 or 4 makes the parse
     * throw NumberFormatException, which propagates to buildAndUploadJson and its caller.
     */
    public final void putTypedValue(JSONObject json, String key, Object value, int type) throws JSONException {
        if(type == 0){
            json.put(key, Integer.parseInt(value.toString()));
        } else if(type == 3){
            if(Boolean.valueOf(value.toString())){
                json.put(key, 1);
            } else {
                json.put(key, 0);
            }
        } else if(type == 4){
            json.put(key, Double.parseDouble(value.toString()));
        }
        json.put(key, value);
    }

    /**
     * Null and "" are both skipped, so an empty external ID never overwrites a previously cached
     * value.
     */
    public final void putNonEmptyString(JSONObject json, String key, String value) throws JSONException {
        if (!TextUtils.isEmpty(value)) {
            json.put(key, value);
        }
    }

    /**
     * Request id 2 sends the unsynced rows to dbCallback, which groups them and uploads them to
     * the server.
     */
    public final void loadUserInfoFromDb(){
        dbOperations.queryUnsyncedUserInfo(2, dbCallback);
    }

    /**
     * Request id 121212 makes dbCallback adopt the appuid found in the stored rows as the current
     * one.
     */
    public void loadBadgeData(){
        dbOperations.queryLatestUpdatePerUser(121212, dbCallback);
    }

    /**
     * Mutates the caller's bundle: application IDs missing from it are filled from preferences
     * (empty string if never saved) and an SDK-operation flag is added before initialisation.
     * Offline, it only reloads the unsynced rows, and their upload then stops at the network
     * check. Online, the rows are reloaded only after authentication succeeds.
     */
    public final void initializeSdk(Bundle data) {

        // Badges are cleared on each re-initialisation, and the inbox is marked as not loaded so
        // it will be fetched again.
        dbOperations.clearTable("Badges");

        BKCoreManager.isInboxLoaded = false;

        if (!data.containsKey("bkApplicationID")) {
            data.putString("bkApplicationID", PrefsManager.getInstance(context).getString("bkApplicationID", ""));
        }
        if (!data.containsKey("bkApplicationOwnerID")) {
            data.putString("bkApplicationOwnerID", PrefsManager.getInstance(context).getString("bkApplicationOwnerID", ""));
        }

        data.putBoolean("bkInitHappensDueToSDKOperation", true);

        if(!ConnectivityUtils.isNetworkAvailable(context)) {
            if(appUidWasEmpty){
                BKUtilLogger.showErrorLog("bk_test", "Appuid is empty");
                appUidWasEmpty = false;
            }
            loadUserInfoFromDb();
        }else {
            QuadaVan.initialiseQuadaVan(context, data, new BKAuthCallback() {
                @Override
                public void onAuthenticationSuccess() {
                    if(appUidWasEmpty){
                        BKUtilLogger.showErrorLog("bk_test", "Appuid is empty");
                        appUidWasEmpty = false;
                    }
                    BKUtilLogger.showErrorLog("bk_test", "Update appUID Auth quadavan success");
                    // UserInfoApi is reset before reloading, so the upload that follows starts
                    // from a fresh API state after the appuid change.
                    UserInfoApi.reset();
                    loadUserInfoFromDb();
                }

                @Override
                public void onAuthenticationError(String message) {
                    BKUtilLogger.showErrorLog("bk_test", "Update appUID Auth quadavan " + message);
                }
            });
        }
    }

    public void refreshUserInfo(){
        loadUserInfoFromDb();
    }

    /**
     * Request id 121212312 rebuilds the JSON for these rows without uploading it; the result is
     * only handed to the journey manager.
     */
    public final void queryUserInfoByAppUid(String oldAppUid){
        dbOperations.queryUserInfo(oldAppUid, 121212312, dbCallback);
    }

    /**
     * Request id 55 is handled exactly like 121212312: the JSON is built but not uploaded.
     */
    public void fetchUserInfoByLocale(String appUid){
        dbOperations.queryUserInfo(appUid, 55, dbCallback);
    }

    /**
     * Request id 12121214 goes to a case that only reads deleteUserState from each row.
     */
    public void loadDeleteStates(String appUid){
        dbOperations.queryDeleteUserState(appUid, 12121214, dbCallback);
    }

    /**
     * Sends only when a network is available. A failure is printed or logged and nothing is queued
     * here; retryDeletedUsers re-reads pending states for another attempt.
     */
    public final void updateUserInfoState(String appUid, int userInfoState){
        BKUtilLogger.showDebugLog("bk_test", "UserInfostate =="+userInfoState +"  ,appUid:"+appUid);

        if(ConnectivityUtils.isNetworkAvailable(context)){
            try {
                UserInfoStateRequest.send(appUid, userInfoState, context);
            }catch (Exception e){
                e.printStackTrace();
            }
        }else {
            BKUtilLogger.showErrorLog("bk_test", "server upload failed - no n/w while updating user info state");
        }
    }

    /**
     * On success, the fields that were sent get an upload timestamp. On failure the error is only
     * logged and the rows stay as they were, so the next loadUserInfoFromDb sends them again.
     */
    public final void uploadUserInfo(String userInfoJson, final String appUid, final ArrayList<ContentValues> userInfoFieldValues){
        BKUtilLogger.showDebugLog("bk_test", "UserInfo json =="+userInfoJson +"  appUid:"+appUid);

        if(ConnectivityUtils.isNetworkAvailable(context)){
            try {
                UserInfoApi.upload(userInfoJson, appUid, context, userInfoFieldValues,new UserInfoApi.UserInfoApiCallback() {
                    @Override
                    public void onComplete(boolean isSuccess, ArrayList<ContentValues> userInfoFieldValues, String errorMsg) {
                        if(isSuccess){
                            updateUserInfoValues(appUid, userInfoFieldValues);
                        }else {
                            BKUtilLogger.showErrorLog("bk_test", "user info error msg=="+errorMsg);
                        }
                    }
                });
            }catch (Exception e){
                e.printStackTrace();
            }
        }else {
            BKUtilLogger.showErrorLog("bk_test", "server upload failed - no n/w");
        }
    }

    public final void updateUserInfoValues(String oldAppUid, ArrayList<ContentValues> userInfoFieldValues){
        updateFieldValues(oldAppUid, userInfoFieldValues);
    }

    /**
     * Applies one shared set of upload-time values, built from the current time, to every field
     * key of the old appuid. A countdown callback waits for all the updates before reloading the
     * current user's rows. Example: three fields count 3, 2, 1, 0, and the reload runs on the
     * third reply. With an empty list no update is issued, so no reload happens.
     */
    public final void updateFieldValues(String oldAppUid, ArrayList<ContentValues> userInfoFieldValues){

        long updTime = TimeUtils.now();
        final UserInfoField userInfoField = new UserInfoField(updTime);
        ContentValues values = userInfoField.toUploadTimeValues();

        int requestCount = userInfoFieldValues.size();

        // once every field update has answered, reload the current user's data
        DatabaseCallback updCallback = new DatabaseCallback() {
            int count = 0;
            {
                // An anonymous class has no constructor, so this instance initializer copies the
                // expected reply count into the counter.
                count = requestCount;
            }
            @Override
            public void onResult(ArrayList<ContentValues> cr, byte status, int requestId) {
                count --;
                if(count <= 0){
                    // The reload uses the current appuid, not oldAppUid, so after a switch the
                    // journey manager receives the new user's data.
                    queryUserInfoByAppUid(BKCoreManager.getInstance().appUid);
                }
            }
        };


        for (ContentValues uInfoFieldValues: userInfoFieldValues) {
            String fieldKey = uInfoFieldValues.getAsString("fieldKey");
            dbOperations.updateUserInfoField(fieldKey, oldAppUid, -1, values, updCallback);
        }
    }

    /**
     * Batches consecutive records that share an appuid, so the records should arrive ordered by
     * appuid. Example: appuids u1,u1,u2,u1 give three batches: [u1,u1], [u2], [u1]. A JSON failure
     * in one batch is logged and grouping goes on.
     */
    public void groupAndSendRecords(ArrayList<ContentValues> records, final boolean isSendingToServer){

        ArrayList<ContentValues> lists = new ArrayList<ContentValues>();
        String lastAppUid = null;


        for (int iCount = 0; iCount < records.size(); iCount++) {
            ContentValues values = records.get(iCount);
            if (lastAppUid == null) {
                lastAppUid = values.get("appuid").toString();

            }
            try {

                String currAppUid = values.getAsString("appuid");

                // A null appuid on a later record never equals the running one, so it starts a new
                // batch.
                if (lastAppUid.equals(currAppUid)) {
                    lists.add(values);
                } else {
                    buildAndUploadJson(lists, lastAppUid, isSendingToServer);
                    lists = new ArrayList<ContentValues>();
                    lists.add(values);
                    lastAppUid = currAppUid;
                }
            } catch (JSONException e) {
                BKUtilLogger.showErrorLog("bk_test", "Exception", e);
            }
        }

        // The last run is only flushed here, after the loop, because the loop sends a batch only
        // when the appuid changes.
        if(lists.size() > 0){
            try {
                buildAndUploadJson(lists, lastAppUid, isSendingToServer);
            } catch (JSONException e) {
                BKUtilLogger.showErrorLog("bk_test", "Exception", e);
            }
        }
    }


    /**
     * Turns each row into a {k, ft, v, t} entry. A data_opt row also updates retryCount.
     * Category-2 rows keyed "token", "tokenBaidu" or "time" are not emitted alone; they are
     * gathered into gcm and baidu objects, and each object keeps the latest update time among its
     * rows.
     */
    public final void buildAndUploadJson(ArrayList<ContentValues> userInfoList, String appUid, boolean  isUploadUserInfoServer) throws JSONException {

        JSONArray finalJson = new JSONArray();
        JSONObject gcmJson = new JSONObject();
        JSONObject baiduJson = new JSONObject();
        long gcmTime = 0, baiduTime = 0;
        for(int iCount = 0;iCount < userInfoList.size(); iCount++){
            ContentValues values = userInfoList.get(iCount);

            int fieldType = values.getAsInteger("fieldType");
            String fieldKey = values.getAsString("fieldKey");
            int fieldDataType = values.getAsInteger("fieldDataType");
            String fieldValue = values.getAsString("fieldValue");

            long updTime = values.getAsLong("updatedTime");

            if(fieldKey.equalsIgnoreCase("data_opt")){
                try {
                    BKCoreManager.getInstance().retryCount = Integer.parseInt(fieldValue);
                }catch (NumberFormatException e){
                    e.printStackTrace();
                }
            }


            // fieldType holds the category code set in saveUserInfoJson, and fieldDataType holds
            // the getFieldType code; here category 2 marks external IDs.
            if(fieldType  == 2 && (fieldKey.equals("time") || fieldKey.equals("token") || fieldKey.equals("tokenBaidu"))){
                if(fieldKey.equals("token")){
                    putTypedValue(gcmJson, fieldKey, fieldValue, fieldDataType);
                    if(updTime > gcmTime){
                        gcmTime = updTime;
                    }
                } else if(fieldKey.equals("tokenBaidu")){
                    putTypedValue(baiduJson, "token", fieldValue, fieldDataType);
                    if(updTime > baiduTime){
                        baiduTime = updTime;
                    }
                } else {
                    putTypedValue(gcmJson, fieldKey, fieldValue, fieldDataType);
                    if(updTime > gcmTime){
                        gcmTime = updTime;
                    }
                    putTypedValue(baiduJson, fieldKey, fieldValue, fieldDataType);
                    if(updTime > baiduTime){
                        baiduTime = updTime;
                    }
                }
                continue;
            }

            // For the appuid row, the batch's appuid is sent in place of the stored value.
            JSONObject json = buildFieldJson(fieldKey, (fieldKey.equalsIgnoreCase("appuid")) ? appUid : fieldValue,
                    fieldDataType, fieldType, updTime);
            finalJson.put(json);
        }

        // Emitted only with exactly two keys. Example: a token row at t=100 and a time row at
        // t=120 give {"gcm":{token, time}}, sent under key "token" with data type 1, category 2
        // and timestamp 120.
        if(gcmJson.length() == 2/* time and token */) {
            JSONObject combinedGcmJson = new JSONObject();
            combinedGcmJson.put("gcm", gcmJson);
            finalJson.put(buildFieldJson("token", combinedGcmJson,
                    1, 2, gcmTime));
        }

        if(baiduJson.length() == 2/* time and token */) {
            JSONObject combinedBaiduJson = new JSONObject();
            combinedBaiduJson.put("baidu", baiduJson);
            finalJson.put(buildFieldJson("baidu", combinedBaiduJson,
                    1, 2, baiduTime));
        }

        // The journey manager receives the same JSON whether or not it is uploaded, as long as at
        // least one entry was built.
        if(finalJson.length() > 0){
            if(isUploadUserInfoServer){
                uploadUserInfo(finalJson.toString(), appUid, userInfoList);
            }

            if(BKCoreManager.getInstance().journeyManager != null) {
                BKCoreManager.getInstance().journeyManager.sendUserProfile2(finalJson.toString());
            }
        }

    }


    /**
     * Builds the {k, ft, v, t} entry. Data type 0 parses an int. Type 3 maps "true" in any case to
     * 1 and everything else to 0, so "yes" becomes 0. Type 4 parses a double. Type 1 attempts
     * AesGcmCipher.decrypt with a key made by joining the application ID, owner ID and user ID; a
     * non-empty result is trimmed and replaces the value, otherwise the value stays as it was.
     * Other types pass through unchanged.
     */
    public final JSONObject buildFieldJson(String key, Object value, int realType, int categoryType, long currTime) throws JSONException {
        if (key.equalsIgnoreCase("firstname")) {
            BKUtilLogger.showErrorLog("bk_test", "firstname " + value+",updatedTime :"+currTime);
        }
        JSONObject finalJson = new JSONObject();
        finalJson.put("k", key);

        finalJson.put("ft", categoryType);
        if(realType == 0){
            finalJson.put("v", Integer.parseInt(value.toString()));
        } else if(realType == 3){
            if(Boolean.valueOf(value.toString())){
                finalJson.put("v", 1);
            } else {
                finalJson.put("v", 0);
            }
        } else if(realType == 4){
            finalJson.put("v", Double.parseDouble(value.toString()));
        } else if(realType == 1){
            Object valueData     = value;
            try{

                RequestParams params    = new ActivityApiRequest(BKCoreManager.getContext());
                String secureKey    =   String.format("%1$s%2$s%3$s",params.getApplicationId(),params.getApplicationOwnerId(),params.getUserId());
                String decriptValue =  AesGcmCipher.decrypt(valueData.toString(),secureKey);
                if(!TextUtils.isEmpty(decriptValue)){
                    valueData = decriptValue.trim();
                }
            }catch (Exception e){
            }


             finalJson.put("v",valueData);

        } else {
            finalJson.put("v", value);
        }

        finalJson.put("t", currTime);
        return finalJson;
    }

    /**
     * Flattens the cache into rows stamped with the current time and the current appuid. Plain
     * top-level values get category 0; nested objects expand to external_ids 2 (including the gcm
     * and baidu contents), location 1, others 3 and dateOfBirth 4. The insert uses request id 5,
     * whose reply reports success, resets the caches and reloads the unsynced rows.
     */
    public final void saveUserInfoJson(JSONObject json) throws JSONException {

        ArrayList<ContentValues> lists = new ArrayList<ContentValues>();

        Iterator<String> iter = json.keys();


        boolean isDobEmpty = false, isExternalEmpty = false, isOtherEmpty = false, isLocationEmpty = false;
        boolean isGcm = false, isBaidu = false;

        while (iter.hasNext()) {
            String key = iter.next();
            // The nested checks look at the whole object, not the current key, so the first
            // JSONObject-valued key expands every category present; the flags stop later nested
            // keys from adding them again.
            if(json.get(key) instanceof JSONObject){
                if (json.has("external_ids")) {
                    JSONObject jsonObject = json.getJSONObject("external_ids");
                    if (jsonObject.length() > 0 && !isExternalEmpty) {
                        isExternalEmpty = true;
                        addRecordsFromObject(jsonObject, 2,lists);
                        if(jsonObject.has("gcm") && !isGcm){
                            isGcm = true;
                            JSONObject jObject  =   jsonObject.getJSONObject("gcm");
                            addRecordsFromObject(jObject, 2, lists);
                        }
                        if(jsonObject.has("baidu") && !isBaidu){
                            isBaidu = true;
                            JSONObject jObject  = jsonObject.getJSONObject("baidu");
                            addRecordsFromObject(jObject, 2, lists);
                        }
                    }
                }

                if (json.has("others") && !isOtherEmpty) {
                    JSONObject jsonObject = json.getJSONObject("others");
                    if (jsonObject.length() > 0) {
                        isOtherEmpty = true;
                        addRecordsFromObject(jsonObject, 3, lists);
                    }
                }

                if (json.has("dateOfBirth") && !isDobEmpty) {
                    JSONObject jsonObject = json.getJSONObject("dateOfBirth");
                    if (jsonObject.length() > 0) {
                        isDobEmpty = true;
                        addRecordsFromObject(jsonObject, 4, lists);
                    }
                }

                if(json.has("location") && !isLocationEmpty) {
                    JSONObject jsonObject = json.getJSONObject("location");
                    if(jsonObject.length() > 0) {
                        isLocationEmpty = true;

                        addRecordsFromObject(jsonObject, 1, lists);
                        BKUtilLogger.showDebugLog("bk_test","location content values:"+lists);
                    }
                }
            }else {
                Object value = json.get(key);

                // Empty strings and the literal string "null" are not stored as rows.
                if (value.equals("") || value.equals("null")) {
                    continue;
                }
                Long updTime = TimeUtils.now();
                if(key.equalsIgnoreCase("firstname")){
                    BKUtilLogger.showErrorLog("bk_test", "name time : "+updTime);
                }
                UserInfoField userInfoField =
                        new UserInfoField(getFieldType(value), 0, key, value, updTime, 0L, BKCoreManager.getInstance().appUid);

                ContentValues values = userInfoField.toContentValues();
                lists.add(values);
            }
        }

        BKUtilLogger.showErrorLog("bk_test", "profile issue in empty in category : " + lists);

        dbOperations.insertUserInfoList(5, lists, dbCallback);
    }

    /**
     * The caches are static, so this empties them for every instance, between profile calls.
     */
    public final void resetJsonCaches() {
        // Taking the same class lock as the first constructor means a reset waits for any profile
        // merge running there.
        synchronized (UserInfoManager.class) {
            profileJson = null;
            dateOfBirthJson = null;
            profileJson = new JSONObject();
            dateOfBirthJson = new JSONObject();

            othersJson = null;
            externalIdsJson = null;
            othersJson = new JSONObject();
            externalIdsJson = new JSONObject();
        }
    }

    /**
     * Skips the "gcm" and "baidu" keys, since the caller expands those objects separately. appuid
     * is kept even when empty, so an empty appuid still becomes a row. Any other "" or "null"
     * string is dropped. Each row gets the given category, the current time and the current
     * appuid.
     */
    public final void addRecordsFromObject(JSONObject jsonObject, int categoryType, List<ContentValues> lists) throws JSONException {
        Iterator<String> iter = jsonObject.keys();
        while (iter.hasNext()) {
            String key = iter.next();
            if(key.equals("gcm") || key.equals("baidu")){
                continue;
            }

            Object value = jsonObject.get(key);
            if(key.equals("appuid")) {

                if(value != null) {
                    UserInfoField userInfoField =
                            new UserInfoField(getFieldType(value), categoryType, key, value, TimeUtils.now(), 0L, BKCoreManager.getInstance().appUid);

                    ContentValues values = userInfoField.toContentValues();
                    lists.add(values);
                }
                continue;
            }

            if (value.equals("") || value.equals("null")) {
                continue;
            }

            UserInfoField userInfoField =
                    new UserInfoField(getFieldType(value), categoryType, key, value, TimeUtils.now(), 0L, BKCoreManager.getInstance().appUid);

            ContentValues values = userInfoField.toContentValues();
            lists.add(values);
        }
    }


    /**
     * Resends the delete states still pending in the database by re-running the same query.
     */
    public void retryDeletedUsers() {
        processDeletedUsers();
    }

    // query the deleted users whose state still has to be sent
    public final void processDeletedUsers() {
        // Request id 12121414 makes dbCallback send each stored delete state for its appuid.
        dbOperations.queryUnsyncedDeleteUsers(12121414, dbCallback);
    }


    /**
     * A single callback shared by the query methods above; requestId picks the action, and ids not
     * listed fall to the default case and are ignored.
     */
    public final DatabaseCallback dbCallback = new DatabaseCallback() {
        @Override
        public void onResult(ArrayList<ContentValues> result, byte status, int requestId) {
            BKCoreManager mgrInstance   = BKCoreManager.getInstance();

            switch (requestId) {
                case 2://data for syncing with server
                    if (result != null && result.size() > 0) {
                        groupAndSendRecords(result, true);
                    } else {
                        BKUtilLogger.showErrorLog("bk_test", "fetch failed");
                    }
                    break;
                // Both ids rebuild the JSON without uploading, so the rows feed only the journey
                // manager.
                case 121212312:
                case 55:
                    if (result != null && result.size() > 0) {
                        groupAndSendRecords(result, false);
                    } else {
                        BKUtilLogger.showErrorLog("bk_test", "fetch failed");
                    }
                    break;
                case 4:
                    BKUtilLogger.showInfoLog("bk_test", "UserInfo getUpdatedValuesFromDB response insert :");
                    loadUserInfoFromDb();
                    break;
                // Reply to a profile insert: success is reported (the instance callback first,
                // otherwise the global one), then the caches are emptied so the next bundle starts
                // fresh, and the unsynced rows are reloaded for upload.
                case 5:
                    if(userInfoCallback != null) {
                        userInfoCallback.onUserInfoUploaded(true);
                    } else if(QuadaVan.getBKInstance().getQuadaVanCallback() != null){
                        QuadaVan.getBKInstance().getQuadaVanCallback().onUserInfoUploaded(true);
                    }
                    resetJsonCaches();
                    loadUserInfoFromDb();
                    break;
                case 565656:
                    BKUtilLogger.showInfoLog("bk_test", "create table");
                    break;
                case 5656:
                    BKUtilLogger.showInfoLog("bk_test", "drop table");
                    break;
                case 12121214:
                    if (mgrInstance != null && result != null) {
                        for (ContentValues values : result) {
                            int deleteUserState = values.getAsInteger("deleteUserState");
                        }
                    }
                    break;
                // Each row's delete state is sent for its own appuid; with no network,
                // updateUserInfoState only logs.
                case 12121414:
                    if (result != null) {
                        for (ContentValues values : result) {
                            int deleteUserState = values.getAsInteger("deleteUserState");
                            String appUid = values.getAsString("deleteUserAppUid");
                            updateUserInfoState(appUid, deleteUserState);
                        }
                    }
                    break;
                case 56565656:
                    BKUtilLogger.showInfoLog("bk_test", "updated empty appUId with gievn appuid");
                    break;
                // The first non-null appuid in the result becomes the current one and is
                // persisted. Its stored locale code, or the device locale string such as "en_US"
                // if none is stored, goes into lastActivityKey. Delete states are then loaded for
                // the current appuid, whether or not it changed.
                case 121212://receive new appuid
                    String oldAppUID = null;
                    if (mgrInstance != null && result != null) {
                        for (ContentValues values : result) {
                            oldAppUID = values.getAsString("appuid");
                            if (oldAppUID != null) {
                                break;
                            }
                        }
                        if (oldAppUID != null) {
                            mgrInstance.appUid = oldAppUID;
                            if(context != null) {
                                PrefsManager.getInstance(context).putString("bkAppUid", BKCoreManager.getInstance().appUid);
                            }
                        }

                        try {
                            new UserInfoOperations(context).queryLocaleCode(oldAppUID, -1, new DatabaseCallback() {
                                @Override
                                public void onResult(ArrayList<ContentValues> cr, byte status, int requestId) {
                                    try {
                                        String locale = "";
                                        if (cr != null && cr.size() > 0) {
                                            locale = cr.get(0).getAsString("localeCode");
                                        }

                                        if (TextUtils.isEmpty(locale)) {
                                            locale = context.getResources().getConfiguration().locale.toString();
                                        }

                                        BKCoreManager.getInstance().lastActivityKey = locale;
                                    } catch (Exception e) {
                                    }
                                }
                            });
                        } catch (Exception e) {
                        }

                        loadDeleteStates(mgrInstance.appUid);
                    }
                    break;
                // The first row's data_opt becomes retryCount, which the save gate in syncUserInfo
                // reads.
                case 121451214:
                    if (mgrInstance != null && result != null) {
                        if (result.size() > 0) {
                            ContentValues val = result.get(0);
                            mgrInstance.retryCount = val.getAsInteger("data_opt");
                        }
                    }
                    break;
                default:// nothing to do
                    break;
            }
        }

    };

    /**
     * Stores attribution values as category-5 rows. Each key is prefixed with the source before
     * formatKey; example: source "net" and key "campaign" give formatKey("net_campaign"). A null
     * source produces the prefix "null". The source entry itself is not stored, and non-String
     * values fail the cast and are skipped.
     */
    public void saveAttributionData(HashMap<String, Object> data) {
        try {
            String source = (String) data.get("attributionSource");
            ArrayList<ContentValues> list = new ArrayList<ContentValues>();
            Iterator<Map.Entry<String, Object>> keys = data.entrySet().iterator();
            while (keys.hasNext()) {
                Map.Entry<String, Object> next = keys.next();
                String key = next.getKey();
                if (key.equals("attributionSource")) {
                    continue;
                }
                try {
                    String value = (String) next.getValue();

                    key = EventPayloadUtils.formatKey(String.format("%1$s_%2$s", source, key));

                    UserInfoField userInfoField = new UserInfoField(getFieldType(value), 5, key,
                            value, TimeUtils.now(), 0L, BKCoreManager.getInstance().appUid);


                    list.add(userInfoField.toContentValues());
                } catch (Exception e) {}
            }
            // A dedicated callback handles the reply, so dbCallback's case 5 is not reached: no
            // success callback and no cache reset, only a reload of the unsynced rows.
            dbOperations.insertUserInfoList(5, list, new DatabaseCallback() {
                @Override
                public void onResult(ArrayList<ContentValues> cr, byte status, int requestId) {
                    loadUserInfoFromDb();
                }
            });
        } catch (Exception e) {}
    }
}

/*
 * Stores app settings and session values in two private Android preference files, the main one and
 * a separate one for FCM tokens, through a single lazily created instance. Typed put and get
 * methods each open their own editor; the put methods that return a boolean use commit, while the
 * save and set methods use apply. Version numbers live as one JSON document. Until
 * updateVersionNumber first saves it, that document comes from an asset file read at construction;
 * afterwards it comes from the main file.
 */
package in.solsavia.android.data.persistent;

import utils.AssetFileReader;
import util.StringUtils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.google.gson.Gson;

import java.util.HashMap;

@SuppressWarnings("ALL")
public final class SharedPrefHandler {
    private static final String TAG = "SharedPrefHandler";

    /**
     * Created by the first getInstance call and returned unchanged to every later caller.
     */
    private static SharedPrefHandler sInstance;
    /**
     * The main preference file, which every getter and setter here uses except the two FCM
     * methods.
     */
    private SharedPreferences mSharedPreferences;
    private static final String SHARED_PREFS_FILE = "indigo_prefs";
    private static final String SHARED_PREFS_FCM = "indigo_prefs_fcm";
    /**
     * Only saveFcmToken and getFcmToken touch this file, so clearprefs and delete leave its values
     * in place.
     */
    private SharedPreferences mSharedPrefFcm;

    /*values*/
    public static final String SESSION_TOKEN = "sessionTokenGuest";
    /**
     * Each constant's value is the literal key written to disk, so changing a value orphans
     * anything already saved under the old key.
     */
    public static final String RE_CAPTCHA_TOKEN = "reCaptchaToken";
    public static final String STR_TOKEN = "STR_TOKEN";
    public static final String FCM_TOKEN = "fcm_token";
    public static final String USER_EMAIL = "user_email";
    public static final String USER_PASSWORD = "user_password";
    public static final String IS_FIRST_TIME = "first_time";
    public static final String IS_ALREADY_LOGGED_IN = "alerady_logged_in";
    public static final String IS_TOKEN_UPDATED_ON_SERVER = "is_token_updated";

    public static final String SESSION_USERNAME = "user_name";
    public static final String SESSION_USERNAME_WITH_CODE = "user_name_with_code";
    public static final String LAST_SYNC_STATION = "last_sync_station";
    public static final String LAST_SYNC_MARKET = "last_sync_market";
    public static final String LAST_SYNC_SSR = "last_sync_SSR";
    public static final String LAST_SYNC_RES = "last_sync_res";
    public static final String IS_ALREADY_LINKED_WITH_FACEBOOK = "IsAlreadyLinkedWithFacebook";

    public static final String ETAG_UI_METADATA = "etag_ui_metadata";
    public static final String ETAG_STATION = "etag_station";
    public static final String ETAG_MARKET = "etag_market";
    public static final String FORGOT_PSWD_TEMP_TOKEN = "forgot_pswd_token";
    public static final String POPULAR_GATEWAYS_POSITION = "0";
    /**
     * Holds the whole version object serialized by Gson once updateVersionNumber has run; while
     * this key reads as empty, the asset copy in mVersionFile is parsed instead.
     */
    private static final String FIRESTORE_VERSION_NUMBERS = "fireStore_version_numbers";
    /**
     * Asset JSON text read once in the constructor and kept for the life of the singleton; it is
     * the fallback for the version lookups.
     */
    private String mVersionFile = null;
    public static final String UPSELL_UPCOMING_PNR = "upsell_upcoming_pnr";
    public static final String EXTRA_SEAT_PASSENGER_ALERT = "extra_seat_passenger_alert";
    public static final String STUDENT_COMMENT_INFO = "student_comment_info";
    public static final String VAXI_FARE_COMMENT_INFO ="vaxi_fare_comment_info";
    public static final String MEDICAL_COMMENT_INFO ="medical_comment_info";
    public static final String MILITARY_INFO ="military_info";
    public static final String SENIOR_CITIZENS_CARD_ID ="senior_ct_card_id";
    public static final String LTC_FARE_IDS_COMMENT = "ltc_fare_ids_comment";
    public static final String FACEBOOK_ID = "xaypqrstu";

    private SharedPrefHandler() { }

    @SuppressWarnings("ALL")
    public static SharedPrefHandler getInstance(Context context) {
        // The context is used only when the instance is first built; later calls ignore their
        // argument and return the existing instance.
        if (sInstance == null) {
            sInstance = new SharedPrefHandler(context);
        }
        return sInstance;
    }

    /**
     * Persist a String value in Shared Preference
     *
     * @param key  {@link String}
     * @param data {@link String}
     */
    public boolean putString(String key, String data) {
        Editor editor = mSharedPreferences.edit();
        editor.putString(key, data);
        // commit writes synchronously and returns whether the write succeeded; putToken,
        // putBoolean, putInt, putLong and updateVersionNumber pass that result on the same way.
        return editor.commit();
    }

    /**
     * Persist a token in Shared Preference
     *
     * @param key  {@link String}
     * @param data {@link String}
     */
    public boolean putToken(String key, String data) {
        Editor editor = mSharedPreferences.edit();
        editor.putString(key, data);
        // Writes to the same file and key space as putString, so a token and a string stored under
        // one key overwrite each other.
        return editor.commit();
    }


    public String getLanguageKey(String key) {
        return mSharedPreferences.getString(key, "");
    }

    public void saveLanguageKey(String key, String data) {
        Editor editor = mSharedPreferences.edit();
        editor.putString(key, data);
        // apply returns at once and writes in the background, so this setter cannot report a
        // failed write.
        editor.apply();
    }

    public Boolean getLanguageEnable(String key) {
        return mSharedPreferences.getBoolean(key, false);
    }

    public void setLanguageEnable(String key, Boolean data) {
        Editor editor = mSharedPreferences.edit();
        editor.putBoolean(key, data);
        editor.apply();
    }

    /**
     * Get the String parms data from Shared Preference
     *
     * @param key {@link String}
     * @return {@link String}
     */
    public String getString(String key) {
        // Returns "" both for a missing key and for a stored empty string; the version lookups
        // rely on this to detect that no version JSON has been saved yet.
        return mSharedPreferences.getString(key, "");
    }

    /**
     * Get the stored object String from Shared Preference
     *
     * @param key {@link String}
     * @return {@link String}
     */
    public String getObject(String key) {
        // Reads exactly like getString; any deserialization of the returned text is left to the
        // caller.
        return mSharedPreferences.getString(key, "");
    }

    /**
     * Save FCM token Shared Preference
     *
     * @param key   {@link String}
     * @param token {@link String}
     */
    public void saveFcmToken(String key, String token) {
        Editor editor = mSharedPrefFcm.edit();
        editor.putString(key, token);
        editor.apply();
    }

    public String getFcmToken(String key) {
        // Reads from the FCM file, not the main one, so a token saved with putString is not
        // visible here.
        return mSharedPrefFcm.getString(key, "");
    }

    /**
     * Persist a boolean value in Shared Preference
     *
     * @param key {@link String}
     * @param bln {@link Boolean}
     */
    public boolean putBoolean(String key, boolean bln) {
        Editor editor = mSharedPreferences.edit();
        editor.putBoolean(key, bln);
        return editor.commit();
    }

    public boolean getFirstLaunch(String key) {
        // Defaults to true, so a key that has never been written reads as a first launch until
        // false is stored under it.
        return mSharedPreferences.getBoolean(key, true);
    }

    /**
     * Persist an int value in Shared Preference
     *
     * @param key  {@link String}
     * @param data {@link Integer}
     */
    public boolean putInt(String key, int data) {
        Editor editor = mSharedPreferences.edit();
        editor.putInt(key, data);
        return editor.commit();
    }

    /**
     * Persist a long value in Shared Preference
     *
     * @param key  {@link String}
     * @param data {@link Long}
     */
    public boolean putLong(String key, long data) {
        Editor editor = mSharedPreferences.edit();
        editor.putLong(key, data);
        return editor.commit();
    }

    /**
     * Get the boolean data from Shared Preference
     *
     * @param key {@link String}
     * @return {@link Boolean}
     */
    public boolean getBoolean(String key) {
        // Defaults to false, so an absent key and a stored false look the same.
        return mSharedPreferences.getBoolean(key, false);
    }

    public boolean getBooleanDefaultTrue(String key) {
        return mSharedPreferences.getBoolean(key, true);
    }

    public boolean getLoyalityMember(String key) {
        return mSharedPreferences.getBoolean(key, false);
    }

    /**
     * Get the int data from Shared Preference
     *
     * @param key {@link String}
     * @return {@link Integer}
     */
    public int getInt(String key) {
        // Returns 0 for an absent key, which cannot be told apart from a stored 0; getLong behaves
        // the same way.
        return mSharedPreferences.getInt(key, 0);
    }

    /**
     * Get the long data from Shared Preference
     *
     * @param key {@link String}
     * @return {@link Long}
     */
    public long getLong(String key) {
        return mSharedPreferences.getLong(key, 0);
    }

    public void saveLoyalityMember(String key, boolean data) {
        Editor editor = mSharedPreferences.edit();
        editor.putBoolean(key, data);
        editor.apply();
    }

    /**
     * Remove the value for a specified key
     *
     * @param key {@link String}
     */
    public void delete(String key) {
        // The contains check skips creating an editor when there is nothing to remove; the removal
        // itself is asynchronous through apply.
        if (mSharedPreferences.contains(key)) {
            mSharedPreferences.edit().remove(key).apply();
        }
    }

    /**
     * Clear all the values in Shared Preference
     */
    public void clearprefs() {
        // Clears only the main file. Afterward the FCM token survives, and the version lookups
        // fall back to the asset JSON because FIRESTORE_VERSION_NUMBERS is gone.
        mSharedPreferences.edit().clear().apply();
    }

    private SharedPrefHandler(Context context) {
        // Both files are opened with MODE_PRIVATE, so only this app can read them.
        mSharedPreferences = context.getSharedPreferences(SHARED_PREFS_FILE, Context.MODE_PRIVATE);
        mSharedPrefFcm = context.getSharedPreferences(SHARED_PREFS_FCM, Context.MODE_PRIVATE);
        // Read only here, so the fallback text does not change while the process runs.
        mVersionFile = AssetFileReader.read(context, "fireStoreVersionObject.json");
    }

    public void setDialCode(String dialCode) {
        Editor editor = mSharedPreferences.edit();
        // "DIALOCODE" is a literal key, and getDialCode must use the same spelling to read the
        // value back.
        editor.putString("DIALOCODE", dialCode);
        editor.apply();
    }

    public void setMobileNumber(String mobile) {
        Editor editor = mSharedPreferences.edit();
        // "MOBILENUMBER" likewise pairs with the literal in getMobileNumber.
        editor.putString("MOBILENUMBER", mobile);
        editor.apply();
    }

    public String getMobileNumber() {
        return mSharedPreferences.getString("MOBILENUMBER", "");
    }

    public String getDialCode() {
        return mSharedPreferences.getString("DIALOCODE", "");
    }

    public float getTotalRewardsPoint(String key) {
        // Rewards points are stored as a float with a default of 0f, while redeem points below are
        // stored as a string with a default of "".
        return mSharedPreferences.getFloat(key, 0f);
    }

    public void saveTotalRewardsPoint(String key, float totalPoint) {
        Editor editor = mSharedPreferences.edit();
        editor.putFloat(key, totalPoint);
        editor.apply();
    }

    public void saveTotalEligiblePoint(String key, float totalPoint) {
        Editor editor = mSharedPreferences.edit();
        editor.putFloat(key, totalPoint);
        editor.apply();
    }

    public String getTotalRedeemPoint(String key) {
        return mSharedPreferences.getString(key, "");
    }

    public void saveTotalRedeemPoint(String key, String totalPoint) {
        Editor editor = mSharedPreferences.edit();
        editor.putString(key, totalPoint);
        editor.apply();
    }

    public String getVersionNumber(String screenName, String code) {
        FireStoreVersionObject fireStoreVersionObject = null;
        // Chooses the source document: for example, on a fresh install the stored key is empty, so
        // the asset text is parsed; after any updateVersionNumber call, the saved JSON is parsed
        // instead.
        if (StringUtils.isEmpty(getString(FIRESTORE_VERSION_NUMBERS)))
            fireStoreVersionObject = new Gson().fromJson(mVersionFile, FireStoreVersionObject.class);
        else
            fireStoreVersionObject = new Gson().fromJson(getString(FIRESTORE_VERSION_NUMBERS), FireStoreVersionObject.class);


        // Returns null when parsing gave no object, when the object has no data, or when
        // screenName has no entry. Otherwise it returns the result of looking up code inside that
        // screen's entry, e.g. data.get("home").get("v1").
        if (fireStoreVersionObject != null && fireStoreVersionObject.getData() != null && fireStoreVersionObject.getData().get(screenName) != null)
            return fireStoreVersionObject.getData().get(screenName).get(code);
        else
            return null;
    }


    public boolean updateVersionNumber(String screenName, String code, String versionNo) {
        // The editor is opened before the document is read, but nothing is staged on it until the
        // final putString.
        Editor editor = mSharedPreferences.edit();
        FireStoreVersionObject fireStoreVersionObject = null;
        if (StringUtils.isEmpty(getString(FIRESTORE_VERSION_NUMBERS)))
            fireStoreVersionObject = new Gson().fromJson(mVersionFile, FireStoreVersionObject.class);
        else
            fireStoreVersionObject = new Gson().fromJson(getString(FIRESTORE_VERSION_NUMBERS), FireStoreVersionObject.class);

        // Only an existing screen entry is updated; an unknown screenName adds nothing, yet the
        // document is still written back below.
        if (fireStoreVersionObject != null && fireStoreVersionObject.getData() != null && fireStoreVersionObject.getData().get(screenName) != null)
            fireStoreVersionObject.getData().get(screenName).put(code, versionNo);
        // Saves the whole document, not just the changed code. The first call therefore copies
        // every asset default into preferences, and later reads no longer consult the asset.
        editor.putString(FIRESTORE_VERSION_NUMBERS, new Gson().toJson(fireStoreVersionObject));
        return editor.commit();
    }
}

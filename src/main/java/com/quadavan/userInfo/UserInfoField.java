/*
 * Turns one user-profile field into Android ContentValues rows for a local table. toContentValues
 * writes type, key, value and timestamps. String values of the listed personal keys, or of any
 * field whose type is 3, are first encrypted with AesGcmCipher under a key built from the
 * application, owner and user IDs. toUploadTimeValues writes only the upload timestamp.
 */
package com.quadavan.userInfo;

import android.content.ContentValues;
import android.text.TextUtils;

import com.quadavan.BKCoreManager;
import com.quadavan.apirequests.ActivityApiRequest;
import com.quadavan.apirequests.RequestParams;
import com.quadavan.utils.AesGcmCipher;

public class UserInfoField {

    public int dataType;
    public String key;
    public Object value;
    public long updatedTime;
    public int type;
    /**
     * Copied into the serverUploadTime column by both conversion methods.
     */
    public long serverUploadTime;

    /**
     * Written to the appuid column only when non-null.
     */
    public String appUid;

    /**
     * Leaves every other field at 0 or null, which is enough for toUploadTimeValues because it
     * reads only serverUploadTime.
     */
    public UserInfoField(long serverUploadTime) {
        this.serverUploadTime = serverUploadTime;
    }

    public UserInfoField(int dataType, int type, String key, Object value, long updatedTime, long serverUploadTime, String appUid) {
        this.dataType = dataType;
        this.key = key;
        this.value = value;
        this.updatedTime = updatedTime;
        this.type = type;
        this.serverUploadTime = serverUploadTime;
        this.appUid =  appUid;
    }

    public ContentValues toContentValues() {
        ContentValues newValues = new ContentValues();
        newValues.put("fieldDataType", dataType);
        newValues.put("fieldType", type);
        // A null key or value leaves that column out of the row rather than writing null.
        if (!isNull(key)) {
            newValues.put("fieldKey", key);
        }
        if (!isNull(value)) {
            // Integers keep a numeric column value, and any type other than Integer or String
            // falls through to its toString text.
            if (value instanceof Integer)
                newValues.put("fieldValue", Integer.parseInt("" + value));
            else if (value instanceof String) {
                String encryptedValue  = (String) value;

                // Matching ignores case, so "Email" and "EMAIL" are both encrypted; type 3
                // encrypts whatever the key.
                if (key.equalsIgnoreCase("firstName") || key.equalsIgnoreCase("middleName") ||
                        key.equalsIgnoreCase("lastName") || key.equalsIgnoreCase("language") ||
                        key.equalsIgnoreCase("occupation") || key.equalsIgnoreCase("qualification") ||
                        key.equalsIgnoreCase("phone") || key.equalsIgnoreCase("userName") ||
                        key.equalsIgnoreCase("email") || key.equalsIgnoreCase("facebook") ||
                        key.equalsIgnoreCase("twitter") || key.equalsIgnoreCase("foursquare") ||
                        key.equalsIgnoreCase("linkedin") || key.equalsIgnoreCase("googleplus") ||
                        key.equalsIgnoreCase("pinterest") || key.equalsIgnoreCase("enterpriseuid") ||
                        key.equalsIgnoreCase("advertisingid") || key.equalsIgnoreCase("instagramID") ||
                        key.equalsIgnoreCase("otherExternalIDs") || key.equalsIgnoreCase("others") || type == 3) {
                    try {
                        RequestParams requestParams = new ActivityApiRequest(BKCoreManager.getContext());
                        // The key string is the three IDs joined with no separator, and
                        // AesGcmCipher uses only its first 16 bytes.
                        String idKey = String.format("%1$s%2$s%3$s", requestParams.getApplicationId(), requestParams.getApplicationOwnerId(), requestParams.getUserId());
                        // trim drops the line break that Base64.DEFAULT leaves after the IV part.
                        encryptedValue = AesGcmCipher.encrypt(encryptedValue, idKey).trim();
                    } catch (Exception e) {
                        // on failure the plain value is stored
                    }
                }

                // encrypt returns null on its own failures, so this check falls back to the plain
                // value; values of non-listed keys reach here unchanged.
                newValues.put("fieldValue", "" + (TextUtils.isEmpty(encryptedValue) ? (String) value : encryptedValue));
            }

            else
                newValues.put("fieldValue", "" + value);
        }
        newValues.put("updatedTime", updatedTime);
        newValues.put("serverUploadTime", serverUploadTime);
        if (!isNull(appUid)) {
            newValues.put("appuid", appUid);
        }
        return newValues;
    }

    public final boolean isNull(Object object) {
        if (object == null) {
            return true;
        }
        return false;
    }


    /**
     * Holds only serverUploadTime, so an update with these values leaves the other columns
     * untouched.
     */
    public ContentValues toUploadTimeValues() {
        ContentValues newValues = new ContentValues();
        newValues.put("serverUploadTime", serverUploadTime);
        return newValues;
    }
}

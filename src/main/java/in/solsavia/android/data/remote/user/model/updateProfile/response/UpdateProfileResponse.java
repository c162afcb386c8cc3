/*
 * Gson target for the profile update reply, unwrapping its data object.
 */
package in.solsavia.android.data.remote.user.model.updateProfile.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** updateProfile's answer: the fields as set. */
public class UpdateProfileResponse {
    /**
     * Null when the reply omits data, so check it before reading any fields.
     */
    @SerializedName("data") @Expose private UpdateProfileData data;
    public UpdateProfileData getData() { return data; }
}

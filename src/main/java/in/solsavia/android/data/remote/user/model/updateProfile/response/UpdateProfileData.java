/*
 * Groups the three parts of a profile update reply (the email, phone number and person records),
 * each mapped from a key of the same name as its field and reached through a getter and setter.
 */
package in.solsavia.android.data.remote.user.model.updateProfile.response;

import in.solsavia.android.data.local.user.model.updateProfile.response.EmailAddress;
import in.solsavia.android.data.local.user.model.updateProfile.response.Person;
import in.solsavia.android.data.local.user.model.updateProfile.response.PhoneNumber;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateProfileData {
    /**
     * All three fields are object references, so any key absent from the JSON leaves its getter
     * returning null, and callers must check each part separately.
     */
    @Expose
    @SerializedName("userPersonEmailSet")
    private EmailAddress userPersonEmailSet;

    @Expose
    @SerializedName("userPersonPhoneNumberSet")
    private PhoneNumber userPersonPhoneNumberSet;

    @Expose
    @SerializedName("userPersonSet")
    private Person userPersonSet;

    public EmailAddress getUserPersonEmailSet() {
        return userPersonEmailSet;
    }

    public PhoneNumber getUserPersonPhoneNumberSet() {
        return userPersonPhoneNumberSet;
    }

    public Person getUserPersonSet() {
        return userPersonSet;
    }

    public void setUserPersonEmailSet(EmailAddress userPersonEmailSet) {
        this.userPersonEmailSet = userPersonEmailSet;
    }

    public void setUserPersonPhoneNumberSet(PhoneNumber userPersonPhoneNumberSet) {
        this.userPersonPhoneNumberSet = userPersonPhoneNumberSet;
    }

    public void setUserPersonSet(Person userPersonSet) {
        this.userPersonSet = userPersonSet;
    }
}

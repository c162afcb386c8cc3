/*
 * Realm-stored holder for a list of PostRecordLocator entries, each of which pairs a hosted
 * carrier code with a record code.
 */
package in.solsavia.android.data.local.bookingDetail.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * The list comes from the JSON key recordLocators and stays null when that key is missing.
 */
public class PostBookingRecordLocators extends RealmObject {
    @Expose
    @SerializedName("recordLocators")
    private RealmList<PostRecordLocator> recordLocators;

    public RealmList<PostRecordLocator> getRecordLocators() {
        return recordLocators;
    }
}

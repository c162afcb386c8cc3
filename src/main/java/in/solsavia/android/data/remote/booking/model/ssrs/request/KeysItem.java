package in.solsavia.android.data.remote.booking.model.ssrs.request;

import com.google.gson.annotations.SerializedName;

/** One SSR sold to one passenger: its note, count and SSR key. */
public class KeysItem {
    @SerializedName("note")
    private final String note;
    @SerializedName("count")
    private final int count;
    @SerializedName("ssrKey")
    private final String ssrKey;

    public KeysItem(String note, int count, String ssrKey) {
        this.note = note;
        this.count = count;
        this.ssrKey = ssrKey;
    }
}

package in.solsavia.android.data.remote.myBooking.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** The fare rules of one journey, as text. */
public class FareRulesByJourneyItem {
    @SerializedName("content") @Expose private String content;
    public String getContent() { return content; }
}

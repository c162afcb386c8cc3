package in.solsavia.android.data.remote.changeFlight.response;

import com.google.gson.annotations.SerializedName;

/** A message of a resell answer: any message means the SSRs were not all resold. */
public class Message {
    @SerializedName("code")
    private String code;
    @SerializedName("value")
    private String value;
}

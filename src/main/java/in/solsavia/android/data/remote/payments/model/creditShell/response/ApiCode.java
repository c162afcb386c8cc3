package in.solsavia.android.data.remote.payments.model.creditShell.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** One of the credit shell's refusal codes and the key of its message. */
public class ApiCode {
    @SerializedName("id") @Expose private int id;
    @SerializedName("shortDesc") @Expose private String shortDesc;
    public int getId() { return id; }
    public String getShortDesc() { return shortDesc; }
}

/*
 * Receives a resell reply, with Gson placing the data object and the list of messages under their
 * JSON keys.
 */
package in.solsavia.android.data.remote.changeFlight.response;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResellResponse {

    @SerializedName("data")
    @Expose
    private Data data;
    /**
     * Explicitly null, so a reply without a messages key yields null, not an empty list.
     */
    @SerializedName("messages")
    @Expose
    private List<Message> messages = null;

    public Data getData() {
        return data;
    }

    public List<Message> getMessages() {
        return messages;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setMessages(List<Message> messages) {
        this.messages = messages;
    }

}

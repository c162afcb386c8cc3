/*
 * Reads a reply whose "data" object holds one boolean flag, reached through getData() and then the
 * flag's getter.
 */
package in.solsavia.android.data.remote.payments.model.comment.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CommentResponse {

    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        /**
         * A primitive boolean, so a missing key leaves false. An absent flag looks the same as an
         * explicit false.
         */
        @SerializedName("indigoBookingCommentsAdd")
        @Expose
        private boolean indigoBookingCommentsAdd;

        public boolean isIndigoBookingCommentsAdd() {
            return indigoBookingCommentsAdd;
        }

    }
}

/*
 * Immutable feedback body whose five string fields are set once by the constructor and serialized
 * by Gson under the same key names.
 */
package in.solsavia.android.data.remote.user.model.feedback.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** Body of Feedback: the user's (or booking's) id, the subject, comment, rating and mobile number. */
public class FeedbackRequest {
    @SerializedName("bookingId") @Expose private String bookingId;
    @SerializedName("subject") @Expose private String subject;
    @SerializedName("comment") @Expose private String comment;
    /**
     * The rating is a string, so a numeric score must be turned into text before the request is
     * built.
     */
    @SerializedName("rating") @Expose private String rating;
    @SerializedName("mobileNo") @Expose private String mobileNo;
    public String getBookingId() { return bookingId; }
    public String getSubject() { return subject; }
    public String getComment() { return comment; }
    public String getRating() { return rating; }
    public String getMobileNo() { return mobileNo; }
    /**
     * The argument order matches the field order, and swapping two strings still compiles but
     * sends the values under the wrong keys.
     */
    public FeedbackRequest(String bookingId, String subject, String comment, String rating, String mobileNo) {
        this.bookingId = bookingId; this.subject = subject; this.comment = comment; this.rating = rating; this.mobileNo = mobileNo;
    }
}

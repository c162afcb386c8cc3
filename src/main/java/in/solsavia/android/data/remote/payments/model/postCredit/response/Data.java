/*
 * Entry of the post-credit reply. Data holds PostPaymentCredit, which holds
 * PaymentCustomerCreditsAddv2, which holds the Payment whose code marks success.
 */
package in.solsavia.android.data.remote.payments.model.postCredit.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    @SerializedName("postPaymentCredit")
    @Expose
    private PostPaymentCredit postPaymentCredit;

    public PostPaymentCredit getPostPaymentCredit() {
        return postPaymentCredit;
    }

    public void setPostPaymentCredit(PostPaymentCredit postPaymentCredit) {
        this.postPaymentCredit = postPaymentCredit;
    }
}

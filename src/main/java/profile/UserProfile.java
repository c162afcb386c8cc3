/*
 * Holds payment type, card type, payer last name, payment name and e-mail as plain fields filled
 * through setters; the class itself offers no getters.
 */
package profile;

/** The payer's analytics profile: how the last payment was made and by whom. */
public class UserProfile {
    private String paymentType;
    private String cardType;
    private String lastName;
    private String paymentName;
    private String email;

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setPaymentName(String paymentName) {
        this.paymentName = paymentName;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}

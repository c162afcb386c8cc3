package payment;

/** The payment gateway's addresses, under the setting zenrovex.gateway.url (a stand-in on this machine). */
public final class PaymentUrls {
    private PaymentUrls() { }

    private static String base() {
        return System.getProperty("zenrovex.gateway.url", "http://127.0.0.1:8089/");
    }

    public static String getTransactionUrl() { return base() + "transaction/initTrans"; }
    public static String getRedirectUrl() { return base() + "transaction/response"; }
    public static String getCancelUrl() { return base() + "transaction/cancel"; }
}

/*
 * Card brands, each with a regex on the leading digits, a length rule, a logo drawable and an
 * issuer name. detect tests the whole number against every brand's leading-digit pattern in
 * declaration order and keeps the last match. It returns UNKNOWN when none match. Most brands keep
 * their length rule as a regex in getLengthPattern. UNKNOWN has no patterns and instead returns
 * {20} from getLength.
 */
package com.zenrovex.indiasdk.model;

import java.util.regex.Pattern;

import com.zenrovex.indiasdk.R;

public enum CCCardType {
    UNKNOWN(),
    /**
     * The pattern needs at least five digits, so "4111" is UNKNOWN while "41111" is VISA.
     */
    VISA("Visa", "^4[0-9]\\d{3,}$", "\\d{16}", R.drawable.ccavenuepay_visa),
    MASTERCARD("MasterCard", "^(5[1-5]|2[2-7])\\d{2,}$", "\\d{16}", R.drawable.ccavenuepay_mastercard),
    /**
     * The lookahead allows exactly 14 or 19 characters, and \d* requires all of them to be digits.
     */
    MASTERCARD1("MasterCard", "^(36)\\d{2,}$", "^(?=(?:.{14}|.{19})$)\\d*$", R.drawable.ccavenuepay_mastercard),
    AMEX("Amex", "^3[47]\\d{2,}$", "\\d{15}", R.drawable.ccavenuepay_amex),
    DISCOVER("Discover", "^(6011)\\d{0,}$", "\\d{16}", R.drawable.ccavenuepay_discover),
    DINNERS("Diners", "^(300|301|302|303|304|305|306|307|308|309|360|361|362|363|364|365|366|367|368|369|380|381|382|383|384|385|386|387|388|389)\\d{1,}$", "^(?=(?:.{14}|.{16})$)\\d*$", R.drawable.ccavenuepay_diners),
    JCB("JCB", "^35[0-9]\\d{1,}$", "\\d{16}", R.drawable.ccavenuepay_jcb),
    MAESTRO("Maestro", "^(5018|5020|5038|5044|5046|5047|5048|5049|5081|6002|6038|6220|6304|6759|676[1-3]|60693|60691|60690|60694)\\d{0,}$", "\\d{20}", R.drawable.ccavenuepay_unknown_card),
    /**
     * The pattern has no anchors, but matches() still has to cover the whole number. Because RUPAY
     * is declared after JCB and MAESTRO, a number such as "35612345" or "5081..." that matches
     * both ends up as RUPAY.
     */
    RUPAY("RuPay", "(652|608|607|606|508|502|817|818|819|820|353800|653|3539|3561)\\d{0,}", "\\d{16}", R.drawable.ccavenuepay_rupay),
    MSWIPE("Mswipe", "^9[0-9]\\d{2,}", "\\d{16}", R.drawable.ccavenuepay_blank_logo);

    private Pattern pattern;
    private Pattern lenPattern;
    private int drawable;
    private String issuerName;
    private int[] len;

    CCCardType(String issuerName, String binPattern, String lenPattern, int drawable) {
        this.pattern = Pattern.compile(binPattern);
        this.lenPattern = Pattern.compile(lenPattern);
        this.drawable = drawable;
        this.issuerName = issuerName;
    }

    CCCardType(String issuerName, String binPattern, int[] len, int drawable) {
        this.pattern = Pattern.compile(binPattern);
        this.len = len;
        this.drawable = drawable;
        this.issuerName = issuerName;
    }

    /**
     * Used only by UNKNOWN. It has no pattern, so detect skips it, and lenPattern stays null.
     */
    CCCardType() {
        this.pattern = null;
        this.drawable = R.drawable.ccavenuepay_blank_logo;
        this.issuerName = "";
        this.len = new int[] { 20 };
    }

    // The last matching type wins
    public static CCCardType detect(String cardNumber) {
        CCCardType detected = UNKNOWN;
        for (CCCardType cardType : CCCardType.values()) {
            if (null == cardType.pattern) continue;
            if (cardType.pattern.matcher(cardNumber).matches()) detected = cardType;
        }
        return detected;
    }

    public int getDrawable() {
        return drawable;
    }

    public String getIssuerName() {
        return issuerName;
    }

    public int[] getLength() {
        return len;
    }

    public Pattern getLengthPattern() {
        return lenPattern;
    }

}

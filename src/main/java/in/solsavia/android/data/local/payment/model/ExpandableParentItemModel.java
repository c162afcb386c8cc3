/*
 * Describes one expandable header row among payment options: title, icon, type, child strings, a
 * ccf text and optional net-banking or card sub-models. The is...Selected and
 * isCreditShellRedeemItem methods classify a row only by comparing its header title, ignoring
 * case, with a fixed English string or with localized strings from StringResources. Changing a
 * title string therefore changes which branch a row falls into. getChildElements never returns
 * null.
 */
package in.solsavia.android.data.local.payment.model;

import util.StringResources;

import java.util.ArrayList;
import java.util.List;

public class ExpandableParentItemModel {

    private String headerTitle;
    private String paymentOptionMethodCode;
    private String payOptionType;
    private int headerType;
    private int headerIcon;
    /**
     * May hold null; read it through getChildElements, which substitutes an empty list.
     */
    private List<String> childElements;
    private boolean isFlexPayApplied;
    private String flexAmountAndHoldDays;
    private String ccfText;
    private boolean isAvailableOnCcAvanueSDK;
    private NetBankingModel netBankingModel;
    private CreditDebitCardModel creditDebitCardModel;

    public String getCcfText() {
        return ccfText;
    }

    public List<String> getChildElements() {
        // When no list was set, it returns a new empty ArrayList on each call, so items added to
        // that list are not kept on this model.
        return childElements == null ? new ArrayList<>() : childElements;
    }

    public CreditDebitCardModel getCreditDebitCardModel() {
        return creditDebitCardModel;
    }

    public String getFlexAmountAndHoldDays() {
        return flexAmountAndHoldDays;
    }

    public int getHeaderIcon() {
        return headerIcon;
    }

    public String getHeaderTitle() {
        return headerTitle;
    }

    public int getHeaderType() {
        return headerType;
    }

    public boolean getIsFlexPayApplied() {
        return isFlexPayApplied;
    }

    public NetBankingModel getNetBankingModel() {
        return netBankingModel;
    }

    public String getPayOptionType() {
        return payOptionType;
    }

    public String getPaymentOptionMethodCode() {
        return paymentOptionMethodCode;
    }

    public boolean isAvailableOnCcAvanueSDK() {
        return isAvailableOnCcAvanueSDK;
    }

    /**
     * Exact match ignoring case: "CREDIT CARD" gives true, "Credit Cards" gives false, and a null
     * title gives false.
     */
    public boolean isCreditCardItemSelected() {
        if (getHeaderTitle() != null && getHeaderTitle().equalsIgnoreCase("Credit Card")) {
            return true;
        }

        return false;
    }

    /**
     * Fetches both localized strings on every call, so the result follows the current resource
     * values; a title matching either one gives true.
     */
    public boolean isCreditShellRedeemItem() {
        if (getHeaderTitle() != null && (getHeaderTitle().equalsIgnoreCase(StringResources.getString("creditShellTitle")) || getHeaderTitle().equalsIgnoreCase(StringResources.getString("redeemsixERewards")))) {
            return true;
        }

        return false;
    }

    /**
     * Same exact, case-insensitive title rule with its own literal, and a null title gives false.
     */
    public boolean isFlexPayOptionSelected() {
        if (getHeaderTitle() != null && getHeaderTitle().equalsIgnoreCase("Flex Pay")) {
            return true;
        }

        return false;
    }

    /**
     * Same rule; the whole title must equal the literal, so extra words or trailing spaces give
     * false.
     */
    public boolean isHoldAndPaySelected() {
        if (getHeaderTitle() != null && getHeaderTitle().equalsIgnoreCase("Hold and Pay later")) {
            return true;
        }

        return false;
    }

    /**
     * Same rule; the whole title must equal the literal, and a null title gives false.
     */
    public boolean isIndigoCashItemSelected() {
        if (getHeaderTitle() != null && getHeaderTitle().equalsIgnoreCase("IndiGo Cash")) {
            return true;
        }
        return false;
    }

    public void setAvailableOnCcAvanueSDK(boolean availableOnCcAvanueSDK) {
        isAvailableOnCcAvanueSDK = availableOnCcAvanueSDK;
    }

    public void setCcfText(String ccfText) {
        this.ccfText = ccfText;
    }

    public void setChildElements(List<String> childElements) {
        this.childElements = childElements;
    }

    public void setCreditDebitCardModel(CreditDebitCardModel creditDebitCardModel) {
        this.creditDebitCardModel = creditDebitCardModel;
    }

    public void setFlexAmountAndHoldDays(String flexAmountAndHoldDays) {
        this.flexAmountAndHoldDays = flexAmountAndHoldDays;
    }

    public void setFlexPayApplied(boolean flexPayApplied) {
        isFlexPayApplied = flexPayApplied;
    }

    public void setHeaderIcon(int headerIcon) {
        this.headerIcon = headerIcon;
    }

    public void setHeaderTitle(String headerTitle) {
        this.headerTitle = headerTitle;
    }

    public void setHeaderType(int headerType) {
        this.headerType = headerType;
    }

    public void setNetBankingModel(NetBankingModel netBankingModel) {
        this.netBankingModel = netBankingModel;
    }

    public void setPayOptionType(String payOptionType) {
        this.payOptionType = payOptionType;
    }

    public void setPaymentOptionMethodCode(String paymentOptionMethodCode) {
        this.paymentOptionMethodCode = paymentOptionMethodCode;
    }
}

package in.solsavia.android.data.local.seatSelection.model.seat;

import utils.CollectionUtils;
import util.StringResources;
import util.StringUtils;

import in.solsavia.android.App;
import in.solsavia.android.R;
import util.AppConfig;

/**
 * Display data for one seat type: group code, title, colour and amount. An amount of -1 and an
 * amount of 0 each carry a special meaning in the methods below.
 */
public class SeatTypeForUi {

    private int groupCode;
    private String title;
    private String seatColor;
    private double amount;

    public SeatTypeForUi(int groupCode, String title, String seatColor, double amount) {
        this.groupCode = CollectionUtils.toInt(groupCode);
        this.title = title;
        this.seatColor = seatColor;
        this.amount = CollectionUtils.toDouble(amount);
    }

    public double getAmount() {
        return amount;
    }

    /**
     * Checks run in this order: standard title, then amount -1, then one user-type branch. Prime
     * wins over FlexiPlus, and FlexiPlus wins over MLST. A branch that returns nothing falls
     * through to the plain formatting at the end.
     */
    public String getDisplayAmt(String currency,boolean isPrime,boolean isMlstApplicable,boolean isAmountIncludedFlexiPlus) {
        if (StringUtils.isEqual(SeatTempData.STANDARD, title)) {
            if (isPrime || isAmountIncludedFlexiPlus || isMlstApplicable) {//A standard seat is included for prime, FlexiPlus and MLST users and free for everyone else.
                return StringResources.getString("includedText");
            } else {
                return StringResources.getString("free");
            }
        } else if (amount == -1) { //An amount of -1 shows the title instead of a price
            return getTitle();
        } else if (isPrime) { // Condition Added For Prime User.

            if (amount == 0) { // If Amount is 0, it will mean that the given seat type is included for prime users.
                return StringResources.getString("includedText");
            } else if (StringUtils.isEqual("XL", title)&&AppConfig.getConfig().getIsDiscountEnabledForPrimeSeatXl()) { // For XL Seat, We will have to show discount.
                return CollectionUtils.formatAmount(currency, getAmount()) + " (" + StringResources.getString("discountedRateValue") + ") - " + getTitle();
            }
        }
        else if(isAmountIncludedFlexiPlus) { // Condition Added For FlexiPlus User.

            if (amount == 0) { // If Amount is 0, it will mean that the given seat type(Including XL) is included for flexiPlus users.
                return StringResources.getString("includedText");
            } else if ((StringUtils.isEqual("XL", title) || amount > 0) && AppConfig.getConfig().getIsDiscountEnabledForFlexiPlusSeatXl()) { // For XL or paid seats, We will have to show discount.
                // Drops the " - title" suffix when the title is null or empty.
                if(StringUtils.isEmpty(getTitle())) {
                    return CollectionUtils.formatAmount(currency, getAmount()) + " (" + StringResources.getString("discountedRateflexiPlusValue") + ")";
                }else {
                    return CollectionUtils.formatAmount(currency, getAmount()) + " (" + StringResources.getString("discountedRateflexiPlusValue") + ") - " + getTitle();
                }
            }
        }else if(isMlstApplicable) { // Condition Added For MLST applicable case

            if (amount == 0) { // If Amount is 0, it will mean that the given seat type is included for MLST users.
                return StringResources.getString("includedText");
            } else if (StringUtils.isEqual("XL", title) && AppConfig.getConfig().getIsDiscountEnabledForMLSTSeatXl()) { // For XL Seat, We will have to show discount.
                return CollectionUtils.formatAmount(currency, getAmount()) + " (" + StringResources.getString("discountedRateMLSTValue") + ") - " + getTitle();
            }
        }
        // Reached by every non-standard seat not returned above. For example, an XL seat for a
        // prime user with the discount flag off shows "amount - XL".
        if (StringUtils.isEqual("XL", title)) {
            return CollectionUtils.formatAmount(currency, getAmount()) + " - " + getTitle();
        }
        return CollectionUtils.formatAmount(currency, getAmount());
    }

    public int getGroupCode() {
        return groupCode;
    }

    public String getSeatColor() {
        return seatColor;
    }

    /**
     * Returns "/" for amount -1 and the rupees_symbol string for other non-zero amounts. It
     * returns an empty string for amount 0 or for the selected-seat title. The title must be
     * non-null here.
     */
    public String getSeatText(String currency,boolean showSymbol) {
        if (amount != 0 && !title.equalsIgnoreCase(StringResources.getString("selectedSeat"))) {
            if (amount == -1) {
                return "/";
            } else  {
                return App.getInstance().getString(R.string.rupees_symbol);
            }
        }
        return "";
    }

    public String getTitle() {
        return title;
    }
}

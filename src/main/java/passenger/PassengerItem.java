package passenger;

import java.util.ArrayList;
import java.util.List;

/**
 * One row (form group) of the add-passenger page: its title and the forms it holds, the first being the row's own
 * (a passenger, contact, GST ...) and an infant travelling on the passenger's lap after it. Expand state: -1 shown
 * without a form, 0 closed, 1 open.
 */
public class PassengerItem {
    private final String title;
    private String passengerDiscountCode;
    private boolean unlockFirstElement;
    private boolean divShow;
    private int expandState;
    private List<PassengerInfo> passengerInfos = new ArrayList<>();

    public PassengerItem(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public String getPassengerDiscountCode() {
        return passengerDiscountCode;
    }

    public void setPassengerDiscountCode(String passengerDiscountCode) {
        this.passengerDiscountCode = passengerDiscountCode;
    }

    public boolean isUnlockFirstElement() {
        return unlockFirstElement;
    }

    public void setUnlockFirstElement(boolean unlockFirstElement) {
        this.unlockFirstElement = unlockFirstElement;
    }

    public boolean isDivShow() {
        return divShow;
    }

    public void setDivShow(boolean divShow) {
        this.divShow = divShow;
    }

    public int getExpandState() {
        return expandState;
    }

    public void setExpandState(int expandState) {
        this.expandState = expandState;
    }

    public boolean isExpanded() {
        return expandState == 1;
    }

    public List<PassengerInfo> getPassengerInfos() {
        return passengerInfos;
    }

    public void setPassengerInfos(List<PassengerInfo> passengerInfos) {
        this.passengerInfos = passengerInfos;
    }

    /** The row's own form. */
    public PassengerInfo getPassengerInfo() {
        return passengerInfos.get(0);
    }

    /** The lap infant's form (type 1) after the row's own; null without one. */
    public PassengerInfo getInfantInfo() {
        for (int i = 1; i < passengerInfos.size(); i++) if (passengerInfos.get(i).getType() == 1) return passengerInfos.get(i);
        return null;
    }
}

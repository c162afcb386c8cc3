/*
 * Backs one day cell with a price string, a date string, a LocalDate and a selected flag, and
 * exposes display forms of the price and date. The setters for price, date and selection each
 * notify property-change listeners with a numeric id; setLocalDate does not notify. equals
 * compares only the selected flag.
 */
package in.solsavia.android.data.local.searchFlights.model.result;

import util.DateUtils;

import android.app.Application;
import android.os.Bundle;

import logging.Logger;

import in.solsavia.android.App;
import in.solsavia.android.ui.base.BaseViewModel;

import java.text.ParseException;
import java.util.Date;

import org.joda.time.LocalDate;

public class SevenDaysModel extends BaseViewModel {
    private static final String TAG = "SevenDaysModel";
    private String price;
    private String date;
    private LocalDate localDate;
    private boolean itemSelected;

    public SevenDaysModel(Application application) {
        super(application);
    }

    @Override
    public void onFirsTimeUiCreate(Bundle bundle) {

    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
        notifyPropertyChanged(708);
    }

    /**
     * price must be set before this is called. Exactly "0" shows as N/A, while other values such
     * as "0.00" or "2500" get the currency symbol in front, for example the symbol followed by
     * 2500.
     */
    public String getUiPrice() {
        return price.equalsIgnoreCase("0") ? "N/A" : App.getInstance().getCurrencySymbol() + getPrice();
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
        notifyPropertyChanged(188);
    }

    /**
     * Parses the date with the input format and reformats it with the calendar format. A parse
     * failure is logged and returns an empty string.
     */
    public String getUiCalDate() {
        try {
            Date currentDate = DateUtils.inputDateFormat.parse(getDate());
            return DateUtils.calendarDateFormat.format(currentDate);
        } catch (ParseException e) {
            Logger.log(TAG, " getDate: " + e);
        }
        return "";
    }

    public LocalDate getLocalDate() {
        return localDate;
    }

    public void setLocalDate(LocalDate localDate) {
        this.localDate = localDate;
    }

    public boolean isItemSelected() {
        return itemSelected;
    }

    public void setItemSelected(boolean itemSelected) {
        this.itemSelected = itemSelected;
        notifyPropertyChanged(528);
    }

    @Override
    public boolean equals(Object obj) {
        // Returns true only when both items are selected. Any two selected items are equal, and
        // two unselected items compare unequal, even when they are the same object.
        if(obj!=null && obj instanceof SevenDaysModel)
        {
            SevenDaysModel seven= (SevenDaysModel) obj;
            if (seven.isItemSelected() && this.isItemSelected())
                return true;
            else
                return false;
        }else
            return false;
    }
}

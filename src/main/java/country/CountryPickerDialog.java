package country;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import java.util.Locale;

import in.solsavia.android.data.local.login.model.Country;
import listeners.CountryChangeListener;
import util.CountryCodes;

/** Lists the countries with their dial codes; the one picked goes to the listener. */
public class CountryPickerDialog {

    private final CountryChangeListener listener;

    private CountryPickerDialog(CountryChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Shows the list with the selected country checked; the picker closes on a pick, and onClose
     * hears when it is dismissed. A picker that is not cancelable closes only by a pick.
     */
    public AlertDialog show(Context context, Country selected, boolean cancelable, DialogInterface onClose) {
        Country[] countries = CountryCodes.getCountries();
        String[] names = new String[countries.length];
        int checked = -1;
        for (int i = 0; i < countries.length; i++) {
            names[i] = new Locale("", countries[i].getCode()).getDisplayCountry(Locale.ENGLISH) + " (" + countries[i].getDialCode() + ")";
            if (selected != null && countries[i].getCode().equalsIgnoreCase(selected.getCode())) checked = i;
        }
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setSingleChoiceItems(names, checked, (d, which) -> {
                    if (listener != null) listener.onCountryChanged(countries[which]);
                    d.dismiss();
                })
                .setCancelable(cancelable)
                .setOnDismissListener(d -> {
                    if (onClose != null) onClose.dismiss();
                })
                .create();
        dialog.show();
        return dialog;
    }

    public static class Builder {
        private CountryChangeListener listener;

        public Builder setContext(Context context) {
            return this;
        }

        public Builder setListener(CountryChangeListener listener) {
            this.listener = listener;
            return this;
        }

        public CountryPickerDialog build() {
            return new CountryPickerDialog(listener);
        }
    }
}

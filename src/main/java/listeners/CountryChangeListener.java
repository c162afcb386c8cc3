package listeners;

import in.solsavia.android.data.local.login.model.Country;

/** Told when the user picks a country (e.g. in the country picker of a phone number field). */
public interface CountryChangeListener {
    void onCountryChanged(Country country);
}

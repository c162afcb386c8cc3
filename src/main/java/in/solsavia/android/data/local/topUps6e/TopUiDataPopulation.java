package in.solsavia.android.data.local.topUps6e;

/** The add-ons screen's bundle prices, by journey key; 0 when a bundle is not offered. */
public interface TopUiDataPopulation {

    double getComboPrice(String journeyKey);

    double getPrimePrice(String journeyKey);

    double getComboPriceForAnyJourney();
}

package in.solsavia.android.data.local.searchFlights.model.result;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import org.junit.Test;

/** A flight row of the search results and the fare chosen on it. */
public class FlightSearchModelTest {

    /** The Super fare chosen: its own tax, as for the other fares. */
    @Test
    public void superFareTaxIsThatOfTheSuperFare() {
        JourneyPriceModel price = new JourneyPriceModel();
        price.setSuperTaxFee(120);
        FlightSearchModel flight = new FlightSearchModel(1, new ArrayList<>(), "", "", "", "", price, "", "", false, "J");
        flight.setSuperSelected(true);

        assertEquals(120.0, flight.getSelectedFareTax(), 0.0);
    }
}

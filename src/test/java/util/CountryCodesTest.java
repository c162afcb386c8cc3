package util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class CountryCodesTest {

    /** A country is found by its ISO code or by its dial code, with or without "+". */
    @Test
    public void countryByIsoOrDialCode() {
        assertEquals("+91", CountryCodes.getCountry("in").getDialCode());
        assertEquals("NP", CountryCodes.getCountry("+977").getCode());
        assertEquals("+1", CountryCodes.getDialCode("US"));
        assertNull(CountryCodes.getCountry("999"));
    }
}

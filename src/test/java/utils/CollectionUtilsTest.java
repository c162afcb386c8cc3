/*
 * Pins CollectionUtils's tolerant number parsing and rounding, bounds-safe list access, contact,
 * UPI and passport checks, masking, name joining and amount formatting.
 */
package utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

public class CollectionUtilsTest {

    @Test
    public void numbersAreReadSafely() {
        assertEquals(0, CollectionUtils.toInt(null));
        // Input is trimmed and the fraction dropped, so 12.9 gives 12; a Long is accepted too, and
        // null or non-numeric text gives 0.
        assertEquals(12, CollectionUtils.toInt(" 12.9 "));
        assertEquals(7, CollectionUtils.toInt(7L));
        assertEquals(0, CollectionUtils.toDouble("abc"), 0);
        // Amounts are rounded to two places, with 10.005 going up to 10.01.
        assertEquals(10.01, CollectionUtils.roundAmount(10.005), 0);
    }

    @Test
    public void listAccessIsBoundsSafe() {
        // An index past the end gives null rather than an exception.
        assertNull(CollectionUtils.getOrNull(Arrays.asList("a"), 1));
        // The cast selects the List overload for the null argument.
        assertTrue(CollectionUtils.isEmpty((java.util.List<?>) null));
    }

    @Test
    public void contactNumberFollowsItsCountry() {
        // The dial code is passed with '+' here and without it in the two calls that follow.
        assertTrue(CollectionUtils.isValidContactNumber("98765 43210", "+91"));
        assertFalse(CollectionUtils.isValidContactNumber("1234567890", "91"));
        assertTrue(CollectionUtils.isValidContactNumber("5551234", "1"));
    }

    @Test
    public void upiIdPassportAndMasks() {
        assertTrue(CollectionUtils.isValidVpa("asha.rao@okbank"));
        assertFalse(CollectionUtils.isValidVpa("asha@"));
        // A short number is flagged invalid, and a letter followed by seven digits is not.
        assertTrue(CollectionUtils.isInvalidPassportNumber("K12"));
        assertFalse(CollectionUtils.isInvalidPassportNumber("K1234567"));
        // All but the last four digits are replaced with X, and the dial code prefix is left as it
        // was.
        assertEquals("+91- XXXXXX3210", CollectionUtils.maskPhoneNumber("+91- 9876543210"));
        // The first two characters of the local part stay, the rest become stars, and the domain
        // is unchanged.
        assertEquals("as**@mail.com", CollectionUtils.maskEmail("asha@mail.com"));
        // A null middle part is skipped, and the parts are trimmed before being joined with single
        // spaces.
        assertEquals("Asha Rao", CollectionUtils.joinNames("Asha", null, " Rao "));
        // With no currency only the number is formatted: a fraction shows two decimals, and a
        // whole amount given as a string gets a thousands separator and no decimals.
        assertEquals("12.50", CollectionUtils.formatAmount(null, 12.5));
        assertEquals("1,500", CollectionUtils.formatAmount(null, "1500"));
    }
}

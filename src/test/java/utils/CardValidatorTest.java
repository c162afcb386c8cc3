/*
 * Pins CardValidator's network detection from leading digits, the Luhn check, the expiry check,
 * and the helpers that strip, cap and regroup typed card and expiry input.
 */
package utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CardValidatorTest {

    @Test
    public void networkComesFromTheLeadingDigits() {
        // Spaces in the input are ignored, and the first digits alone decide the network.
        assertEquals("Visa", CardValidator.getCardType("4111 1111"));
        assertEquals("Mastercard", CardValidator.getCardType("2221000000000009"));
        assertEquals("Rupay", CardValidator.getCardType("6521 1234"));
        assertEquals("Amex", CardValidator.getCardType("378282246310005"));
        // The shortened name "Master" still matches a number starting with 5.
        assertTrue(CardValidator.isCardTypeMatch("Master", "5555555555554444"));
    }

    @Test
    public void numberMustPassLuhn() {
        // Luhn sum for the valid number: the eight doubled digits give 14 + 8 = 22 and the eight
        // others give 8, a total of 30, a multiple of 10; raising the last digit to 2 makes 31,
        // which fails.
        assertTrue(CardValidator.isValidCardNumber("4111 1111 1111 1111"));
        assertFalse(CardValidator.isValidCardNumber("4111 1111 1111 1112"));
    }

    @Test
    public void cardIsGoodThroughItsExpiryMonth() {
        // A card stays valid until the end of its expiry month but not on the first day of the
        // next, and month 13 fails even without a current time.
        assertTrue(CardValidator.isValidExpiryDate("05/24", "2024-05-31T23:00:00"));
        assertFalse(CardValidator.isValidExpiryDate("04/24", "2024-05-01T00:00:00"));
        assertFalse(CardValidator.isValidExpiryDate("13/30", null));
    }

    @Test
    public void inputIsRegrouped() {
        // The spaced input passes with the 19 and 5 arguments and a space separator, while the
        // same digits without spaces fail.
        assertTrue(CardValidator.isValidString("4111 1111", 19, 5, ' '));
        assertFalse(CardValidator.isValidString("41111111", 19, 5, ' '));
        // getDigits keeps up to the given count of digits, then groupedString puts the separator
        // after each full group of four, leaving the ninth digit alone in the last group.
        assertEquals("4111 1111 1", CardValidator.groupedString(CardValidator.getDigits("411111111", 16), 4, ' '));
        // The slash is dropped, leaving 123, which is regrouped in pairs as 12/3.
        assertEquals("12/3", CardValidator.groupedString(CardValidator.getDigits("1/23", 4), 2, '/'));
        // The BIN is the first six digits once the spaces are removed.
        assertEquals("411111", CardValidator.getCardBin("4111 1111 1111"));
    }
}

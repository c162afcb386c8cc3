/*
 * Pins StringUtils's null handling and text rules: emptiness and blankness, equality, email
 * checks, clamped substrings, digit extraction and joining.
 */
package util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

public class StringUtilsTest {

    @Test
    public void emptyAndBlankAreNullSafe() {
        assertTrue(StringUtils.isEmpty(null));
        // A single space is not empty, but whitespace, tab included, is blank.
        assertFalse(StringUtils.isEmpty(" "));
        assertTrue(StringUtils.isBlank(" \t"));
    }

    @Test
    public void equalityIsNullSafeAndComparesTextByCharacters() {
        assertTrue(StringUtils.isEqual(null, null));
        assertFalse(StringUtils.isEqual("INR", null));
        // Any CharSequence is compared by its characters, so a StringBuilder equals the same
        // String.
        assertTrue(StringUtils.isEqual(new StringBuilder("UPI"), "UPI"));
        assertTrue(StringUtils.equalsIgnoreCase("valid", "VALID"));
    }

    @Test
    public void emailNeedsNameDomainAndTld() {
        // Surrounding spaces are ignored, while a missing top-level domain or a space inside the
        // address fails.
        assertTrue(StringUtils.isValidEmail(" asha.rao@mail.co.in "));
        assertFalse(StringUtils.isValidEmail("asha@mail"));
        assertFalse(StringUtils.isValidEmail("asha rao@mail.com"));
    }

    @Test
    public void substringClampsToTheText() {
        // An end past the text is cut to its length, and a start past the text gives no text.
        assertEquals("cd", StringUtils.substring("abcdef", 2, 4));
        assertEquals("b", StringUtils.substring("ab", 1, 9));
        assertEquals("", StringUtils.substring("ab", 5, 1));
    }

    @Test
    public void digitsAndJoin() {
        assertEquals("15", StringUtils.extractDigits("15 Kg"));
        // Empty and null entries are skipped, and the rest are joined with a comma and no space.
        assertEquals("XBAG,MEAL", StringUtils.join(Arrays.asList("XBAG", "", null, "MEAL")));
    }
}

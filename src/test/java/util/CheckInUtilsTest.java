/*
 * Checks CheckInUtils's terminal label formatting, code prefix test, point conversion rate and
 * reward multiplier, and coordinate parsing with fixed inputs.
 */
package util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import in.solsavia.android.data.local.rewards.pointConversion.Conversion;
import in.solsavia.android.data.local.rewards.pointConversion.PointConversion;

public class CheckInUtilsTest {

    @Test
    public void terminalIsShownWithT() {
        // Surrounding spaces are trimmed before 'T' is added, a value that already starts with 'T'
        // is left as it is, and null gives no text.
        assertEquals("T1", CheckInUtils.formatTerminal(" 1 "));
        assertEquals("T2", CheckInUtils.formatTerminal("T2"));
        assertEquals("", CheckInUtils.formatTerminal(null));
    }

    @Test
    public void vaccinatedFareCodesStartWithVcn() {
        // A code starting with lower-case 'vcn' is accepted, and one without that prefix is not.
        assertTrue(CheckInUtils.isVaxCode("vcn2"));
        assertFalse(CheckInUtils.isVaxCode("STUD"));
    }

    @Test
    public void pointsAreEarnedAtTheUsersRateOnRupeesOnly() {
        Conversion conversion = new Conversion();
        conversion.setMember(2.0);
        conversion.setGuest(1.0);
        PointConversion pointConversion = new PointConversion();
        pointConversion.setConversion(conversion);
        // true selects the member rate from the conversion, and false the guest rate.
        assertEquals(2.0, CheckInUtils.getPointConversionRate(true, pointConversion), 0);
        assertEquals(1.0, CheckInUtils.getPointConversionRate(false, pointConversion), 0);
        // USD gets a multiplier of 0, so points are earned on rupee amounts only.
        assertEquals(0, CheckInUtils.getRewardMultiplier("USD"), 0);
    }

    @Test
    public void coordinatesTakeTheirHemisphere() {
        // A trailing 'W' makes the value negative.
        assertEquals(-77.1, CheckInUtils.toCoordinate("77.1W", false), 1e-9);
        // A bare 95, with no hemisphere letter and the second argument true, comes back as 0.
        assertEquals(0, CheckInUtils.toCoordinate("95", true), 0);
    }
}

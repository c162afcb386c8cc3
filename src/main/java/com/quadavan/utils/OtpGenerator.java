/*
 * Computes six-digit time-based one-time codes from a text key. generateTotp turns the key into
 * hex and the time into a 16-digit hex step counter, and passes both to generateHotp. generateHotp
 * decodes them with hexToBytes, signs the counter through hmac, and truncates the digest to the
 * requested number of decimal digits.
 */
package com.quadavan.utils;

import java.lang.reflect.UndeclaredThrowableException;
import java.math.BigInteger;
import java.security.GeneralSecurityException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class OtpGenerator {

    /**
     * Indexed by digit count, so the valid code lengths are 0 through 8.
     */
    public static final int[] POWERS_OF_TEN =
            new int[]{1, 10, 100, 1000, 10000, 100000, 1000000, 10000000, 100000000};

    /**
     * Reads the key's bytes as an unsigned number and prints them as lowercase hex, padded with
     * zeros to at least 40 characters.
     */
    public static String toPaddedHex(String otpKey) {
        return String.format("%040x", new BigInteger(1, otpKey.getBytes()));
    }

    /**
     * @param msg : OtpKey
     * @param system_time : time value, split into steps of 30
     */
    public static String generateTotp(String msg, long system_time) {
        try {
            msg = toPaddedHex(msg);
            // The counter is the number of whole 30-unit steps: system_time 95 gives 3, which
            // becomes "0000000000000003" after padding.
            String datForCode = Long.toHexString(system_time / 30).toUpperCase();
            while (datForCode.length() < 16) datForCode = "0" + datForCode;
            return generateHotp(msg, datForCode, "6", "HmacSHA256");
        } catch (Exception ex) {
            // Any failure, including the UndeclaredThrowableException thrown by hmac, gives an
            // empty code instead of an exception.
            return "";
        }
    }

    public static String generateHotp(String otpKey, String counterValueInput, String codeDigitsInput, String algorithmInput) {
        int codeDigits = Integer.decode(codeDigitsInput).intValue();
        String key = otpKey;
        String counter = counterValueInput;
        while (counter.length() < 16) counter = "0" + counter;
        byte[] C = hexToBytes(counter);
        byte[] K = hexToBytes(key);
        byte[] hash = hmac(algorithmInput, K, C);
        // The low four bits of the last digest byte choose an offset from 0 to 15, so bytes offset
        // to offset+3 always fall inside a 32-byte HmacSHA256 digest.
        int offset = hash[hash.length - 1] & 0xf;

        // Masking the first byte with 0x7f clears the sign bit, so the 31-bit value and the
        // remainder below are never negative.
        int binary =
                ((hash[offset] & 0x7f) << 24) |
                        ((hash[offset + 1] & 0xff) << 16) |
                        ((hash[offset + 2] & 0xff) << 8) |
                        (hash[offset + 3] & 0xff);

        int otp = binary % POWERS_OF_TEN[codeDigits];
        String result = Integer.toString(otp);
        // Left-pads with zeros, so a remainder of 4321 with six digits becomes "004321".
        while (result.length() < codeDigits) {
            result = "0" + result;
        }
        return result;
    }


    public static byte[] hmac(String crypto, byte[] keyBytes, byte[] text) {
        try {
            Mac hmac;
            hmac = Mac.getInstance(crypto);
            SecretKeySpec macKey = new SecretKeySpec(keyBytes, "RAW");
            hmac.init(macKey);
            return hmac.doFinal(text);
        } catch (GeneralSecurityException gse) {
            // The checked exception is wrapped in an unchecked one so callers need no throws
            // clause.
            throw new UndeclaredThrowableException(gse);
        }
    }

    public static byte[] hexToBytes(String hexValue) {
        // The "10" prefix gives a nonzero leading byte, so leading zero bytes of hexValue survive:
        // "000A" becomes 0x10000A, which yields [0x10, 0x00, 0x0A].
        byte[] bArray = new BigInteger("10" + hexValue, 16)
                .toByteArray();
        // Drop the leading byte that comes from the "10" prefix
        byte[] ret = new byte[bArray.length - 1];
        for (int i = 0; i < ret.length; i++) {
            ret[i] = bArray[i + 1];
        }
        return ret;
    }
}

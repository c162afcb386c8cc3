/*
 * Encrypts and decrypts strings with AES-128 in GCM mode, using the text form "ciphertext:iv" with
 * both parts in Base64. encrypt produces that form and decrypt parses it back. Each returns null
 * on any failure.
 */
package com.quadavan.utils;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesGcmCipher {
    public static String decrypt(String inputValue, String idKey) {


        try {


            // The key is the first 16 bytes of idKey in the platform charset; a shorter idKey
            // throws here and the method returns null.
            byte[] bytes = idKey.getBytes();
            byte[] key = new byte[16];
            for (int i = 0; i < 16; i++) {
                key[i] = bytes[i];
            }
            String[] temp = inputValue.split(":");
            // trim strips the line break that Base64.DEFAULT encoding leaves after the ciphertext
            // part.
            byte[] encValue = Base64.decode(temp[0].trim(), Base64.DEFAULT);
            byte[] iv = Base64.decode(temp[1], Base64.DEFAULT);

            final Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");

            SecretKeySpec secret = new SecretKeySpec(key, "AES");
            // Tag length is 128 bits; a wrong key or altered text fails the tag check in doFinal,
            // and the method returns null.
            GCMParameterSpec gcmParameterSpec = new GCMParameterSpec(128, iv);
            cipher.init(Cipher.DECRYPT_MODE, secret, gcmParameterSpec);
            byte[] newPlainText = cipher.doFinal(encValue);

            return new String(newPlainText);

        } catch (Exception ex) {
            return null;
        }
    }


    public static String encrypt(String inputValue, String idKey) {

        try {
            byte[] bytes = idKey.getBytes();
            byte[] key = new byte[16];
            for (int i = 0; i < 16; i++) {
                key[i] = bytes[i];

            }

            final Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            SecretKeySpec secret = new SecretKeySpec(key, "AES");


            // Initialising without parameters lets the provider pick a random IV, which getIV
            // reads back so decrypt can reuse it.
            cipher.init(Cipher.ENCRYPT_MODE, secret);
            byte[] iv = cipher.getIV();
            byte[] encryptedData = cipher.doFinal(inputValue.getBytes());

            // The doFinal output already carries the GCM tag after the ciphertext, so only the IV
            // needs adding.
            String encodeToString = Base64.encodeToString(encryptedData, Base64.DEFAULT) + ":" + Base64.encodeToString(iv, Base64.DEFAULT);

            return encodeToString;

        } catch (Exception ex) {
            return null;
        }

    }


}

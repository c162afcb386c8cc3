/*
 * Lets JavaScript RSA-encrypt a string with a public key stored as an asset named by keyId plus
 * ".pem". loadPublicKeyFromPem removes the PEM marker lines, base64-decodes the rest as an X.509
 * SubjectPublicKeyInfo, and builds an RSA key. encrypt uses OAEP with SHA-1 and resolves with
 * base64 ciphertext.
 */
package in.solsavia.android.RSACipher;

import android.util.Base64;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RSACipherModule extends ReactContextBaseJavaModule {

    public RSACipherModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }


    public static PublicKey loadPublicKeyFromPem(InputStream keyInputStream) throws IOException,
            NoSuchAlgorithmException, InvalidKeySpecException {
        // Closing the reader below also closes the asset stream passed in.
        BufferedReader reader = new BufferedReader(new InputStreamReader(keyInputStream));
        StringBuilder pemContents = new StringBuilder();
        String line;
        while ((line = reader.readLine()) != null) {
            // Only the BEGIN and END marker lines are removed; every other line is joined without
            // separators before decoding.
            if (!line.contains("-----BEGIN PUBLIC KEY-----") && !line.contains("-----END PUBLIC KEY-----")) {
                pemContents.append(line);
            }
        }
        reader.close();
        byte[] decoded = android.util.Base64.decode(pemContents.toString(), android.util.Base64.DEFAULT);
        X509EncodedKeySpec spec = new X509EncodedKeySpec(decoded);
        return KeyFactory.getInstance("RSA").generatePublic(spec);
    }

    @Override
    public String getName() {
        return "RSACipherModule";
    }

    @ReactMethod
    public void encrypt(String input, String keyId, Promise promise) {
        try {
            // With OAEP SHA-1 a single doFinal can only encrypt a short input. For a 2048-bit key
            // that is at most 214 bytes; longer UTF-8 input throws and the promise is rejected.
            Cipher cipher = Cipher.getInstance("RSA/ECB/OAEPWithSHA-1AndMGF1Padding");

            // Load the public key from a PEM file in the app's assets
            InputStream keyInputStream = getReactApplicationContext().getAssets().open( keyId + ".pem");
            PublicKey publicKey = loadPublicKeyFromPem(keyInputStream);

            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            byte[] encryptedBytes = cipher.doFinal(input.getBytes(StandardCharsets.UTF_8));
            // Base64.DEFAULT inserts line breaks, so the resolved string can contain newlines.
            String encoded = Base64.encodeToString(encryptedBytes, Base64.DEFAULT);
            promise.resolve(encoded);
        } catch (Exception e) {
            // Every failure, including a missing key, a bad PEM or oversized input, rejects the
            // promise with the exception.
            promise.reject(e);
        }
    }

}

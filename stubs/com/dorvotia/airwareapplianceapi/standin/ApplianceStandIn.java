// Stand-in for the BLE airport appliance (its "agent" firmware) that DorvotiaPassengerAPI talks to. It holds the
// appliance's GATT service (its own copy of the UUIDs of DorvotiaPeripheralGattCharacteristics), a fresh RSA-1024 key pair and
// thumbprint (accountSigningKey() gives the key the API is created with), and answers as the appliance does:
// - session data written -> the verify characteristic holds its SHA256withRSA signature;
// - session key written -> RSA-decrypted (AES key, IV, subscription key), then connectionUpdate [0,0,0,1]+info JSON;
// - scale / barcode reader / gate: command [1,..] -> a status with data, [0,..] -> COMPLETE / CLOSED;
// - printers, conveyor: chunks [chunkType, outType, index, count, length]+data; connectionUpdate [0,0,0,0] asks for
//   the next chunk; the last one is AES-decrypted and answered PRINTED / COMPLETE with the key-0 text; a 5-byte
//   command without data cancels (CANCELLED).
// attach(apiCallback) gives the GATT callback to put in front of the API's: it passes every event on and then acts
// on the writes. Nothing is sent anywhere: this runs inside the test process.
package com.dorvotia.airwareapplianceapi.standin;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.os.Build;
import android.util.Base64;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.security.Signature;
import java.util.Arrays;
import java.util.UUID;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class ApplianceStandIn {
    // The appliance's own copy of the service and characteristic UUIDs (the values of DorvotiaPeripheralGattCharacteristics).
    private static final UUID SERVICE = id(0x0001), VERIFY = id(0x0011), SESSION_DATA = id(0x0012), END_SESSION = id(0x0013),
            CONNECTION_UPDATE = id(0x0014), SESSION_KEY = id(0x0015), NOTIFY = id(0x0043), BAG_TAG_PRINTER = id(0x0101),
            SCALE = id(0x0102), BARCODE_READER = id(0x0103), CONVEYOR_BELT = id(0x0106), GATE = id(0x0107), MULTI_PURPOSE_PRINTER = id(0x0108);
    public final BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
    public final String infoJson;
    private final KeyPair keys;
    private final byte[] thumbprint = new byte[40];
    private final ByteArrayOutputStream chunks = new ByteArrayOutputStream();
    private byte[] aesKey, aesIv;
    private String subscriptionKey;

    public ApplianceStandIn(String agentVersion) throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        keys = generator.generateKeyPair();
        new SecureRandom().nextBytes(thumbprint);
        for (UUID id : new UUID[] {NOTIFY, VERIFY, SESSION_DATA, END_SESSION, CONNECTION_UPDATE, SESSION_KEY,
                BAG_TAG_PRINTER, SCALE, BARCODE_READER, CONVEYOR_BELT, GATE, MULTI_PURPOSE_PRINTER}) {
            BluetoothGattCharacteristic c = new BluetoothGattCharacteristic(id, BluetoothGattCharacteristic.PROPERTY_READ
                    | BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                    BluetoothGattCharacteristic.PERMISSION_READ | BluetoothGattCharacteristic.PERMISSION_WRITE);
            c.addDescriptor(new BluetoothGattDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"),
                    BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
            service.addCharacteristic(c);
        }
        infoJson = "{\"MD\":{\"L\":\"T1-BagDrop-07\",\"N\":\"Appliance 07\",\"V\":\"" + agentVersion + "\"},\"P\":["
                + "{\"T\":1,\"S\":4,\"C\":[{\"K\":\"model\",\"V\":\"BTP-1\"}]},{\"T\":2,\"S\":4},{\"T\":3,\"S\":4},"
                + "{\"T\":6,\"S\":4},{\"T\":7,\"S\":4},{\"T\":8,\"S\":4}]}";
    }

    /** The key the API is created with: Base64 of the X.509 public key (162 bytes) and the 40-byte thumbprint. */
    public String accountSigningKey() {
        byte[] key = Arrays.copyOf(keys.getPublic().getEncoded(), 202);
        System.arraycopy(thumbprint, 0, key, 162, 40);
        return Base64.encodeToString(key, Base64.NO_WRAP);
    }

    /** The subscription key the API sent in the session key, once a session started. */
    public String subscriptionKey() {
        return subscriptionKey;
    }

    public BluetoothGattCallback attach(BluetoothGattCallback api) {
        return new BluetoothGattCallback() {
            @Override public void onConnectionStateChange(BluetoothGatt g, int status, int state) { api.onConnectionStateChange(g, status, state); }
            @Override public void onServicesDiscovered(BluetoothGatt g, int status) { api.onServicesDiscovered(g, status); }
            @Override public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor d, int status) { api.onDescriptorWrite(g, d, status); }
            @Override public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic c, byte[] v, int status) { api.onCharacteristicRead(g, c, v, status); }
            @SuppressWarnings("deprecation")
            @Override public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic c, int status) { api.onCharacteristicRead(g, c, status); }
            @SuppressWarnings("deprecation")
            @Override public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
                byte[] value = c.getValue();
                api.onCharacteristicWrite(g, c, status);
                try {
                    received(g, api, c.getUuid(), value);
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            }
        };
    }

    private void received(BluetoothGatt g, BluetoothGattCallback api, UUID id, byte[] v) throws Exception {
        if (id.equals(SESSION_DATA)) {
            Signature signer = Signature.getInstance("SHA256withRSA");
            signer.initSign(keys.getPrivate());
            signer.update(v);
            characteristic(VERIFY).setValue(signer.sign());
        } else if (id.equals(SESSION_KEY)) {
            Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            rsa.init(Cipher.DECRYPT_MODE, keys.getPrivate());
            byte[] plain = rsa.doFinal(v, 1, v.length - 1);
            aesKey = Arrays.copyOfRange(plain, 0, 32);
            aesIv = Arrays.copyOfRange(plain, 32, 48);
            subscriptionKey = new String(plain, 48, plain.length - 48, StandardCharsets.UTF_8);
            notify(g, api, CONNECTION_UPDATE, 0, 1, infoJson);
        } else if (id.equals(SCALE)) {
            notify(g, api, NOTIFY, 2, v[0] == 1 ? 8 : 3, v[0] == 1 ? "{\"w\":23.4,\"u\":1}" : "");
        } else if (id.equals(BARCODE_READER)) {
            notify(g, api, NOTIFY, 3, v[0] == 1 ? 7 : 3, v[0] == 1 ? "{\"d\":\"M1DOE/JANE 6E1234\",\"t\":\"PDF417\"}" : "");
        } else if (id.equals(GATE)) {
            notify(g, api, NOTIFY, 7, v[0] == 1 ? 7 : 9, "");
        } else if (id.equals(BAG_TAG_PRINTER)) {
            chunk(g, api, 1, 8, v);
        } else if (id.equals(MULTI_PURPOSE_PRINTER)) {
            chunk(g, api, 8, 8, v);
        } else if (id.equals(CONVEYOR_BELT)) {
            chunk(g, api, 6, 3, v);
        }
    }

    private void chunk(BluetoothGatt g, BluetoothGattCallback api, int peripheral, int done, byte[] v) throws Exception {
        if (v.length == 5) {
            chunks.reset();
            notify(g, api, NOTIFY, peripheral, 6, "");
            return;
        }
        chunks.write(v, 5, v.length - 5);
        if (v[2] < v[3]) {
            notify(g, api, CONNECTION_UPDATE, 0, 0, "");
            return;
        }
        Cipher aes = Cipher.getInstance("AES/CBC/PKCS5Padding");
        aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec(aesKey, "AES"), new IvParameterSpec(aesIv));
        byte[] data = aes.doFinal(chunks.toByteArray());
        chunks.reset();
        String text = v[1] == 3 ? new String(data, 1, data.length - 3, StandardCharsets.UTF_8)
                : new String(data, 3, data[1] & 0xff, StandardCharsets.UTF_8);
        notify(g, api, NOTIFY, peripheral, done, text);
    }

    private static UUID id(int n) {
        return UUID.fromString(String.format("a1d0%04x-7e4c-4b8a-9f35-2d6c0e1b5a70", n));
    }

    private BluetoothGattCharacteristic characteristic(UUID id) {
        return service.getCharacteristic(id);
    }

    /** Sends [first, second] + text as a notification of the characteristic, the way the platform delivers it. */
    @SuppressWarnings("deprecation")
    private void notify(BluetoothGatt g, BluetoothGattCallback api, UUID id, int first, int second, String text) {
        byte[] t = text.getBytes(StandardCharsets.UTF_8);
        boolean connection = id.equals(CONNECTION_UPDATE);
        byte[] value = new byte[(connection ? 4 : 2) + t.length];
        value[connection ? 2 : 0] = (byte) (connection ? 0 : first);
        value[connection ? 3 : 1] = (byte) second;
        System.arraycopy(t, 0, value, value.length - t.length, t.length);
        BluetoothGattCharacteristic c = characteristic(id);
        c.setValue(value);
        if (Build.VERSION.SDK_INT >= 33) api.onCharacteristicChanged(g, c, value);
        else api.onCharacteristicChanged(g, c);
    }
}

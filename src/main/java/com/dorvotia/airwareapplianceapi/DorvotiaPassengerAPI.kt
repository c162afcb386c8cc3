/*
 * Connects an Android app over Bluetooth LE to a named appliance, sets up an encrypted session
 * with it and drives its peripherals: bag tag and multi-purpose printers, scale, barcode reader,
 * conveyor belt and gate. connect() scans for the device, and the scan result opens a GATT
 * connection. onServicesDiscovered then seeds gattQueue, and nextGattOperation runs its items one
 * at a time on the IO dispatcher while GATT callbacks and connectionUpdate notifications pull each
 * following item. The handshake sends a timestamped session buffer, checks the appliance's RSA
 * signature over it, then sends an AES key and IV wrapped with the same RSA public key, and that
 * AES key encrypts later print and belt payloads. Results reach the caller through the connect()
 * callback and the per-peripheral callbacks stored by the start methods; shared flags and three
 * main-looper timeout handlers carry state between callbacks, so connect() must succeed before any
 * start method, and a start must precede its stop.
 */
package com.dorvotia.airwareapplianceapi

import android.annotation.SuppressLint
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.bluetooth.le.BluetoothLeScanner
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.ParcelUuid
import android.util.Base64
import android.util.Log
import com.dorvotia.airwareapplianceapi.DorvotiaPeripheralGattCharacteristics.Companion.bagTagPrinterPeripheralCharacteristic
import com.dorvotia.airwareapplianceapi.DorvotiaPeripheralGattCharacteristics.Companion.barcodeReaderPeripheralCharacteristic
import com.dorvotia.airwareapplianceapi.DorvotiaPeripheralGattCharacteristics.Companion.connectionUpdate
import com.dorvotia.airwareapplianceapi.DorvotiaPeripheralGattCharacteristics.Companion.conveyorBeltPeripheralCharacteristic
import com.dorvotia.airwareapplianceapi.DorvotiaPeripheralGattCharacteristics.Companion.endSession
import com.dorvotia.airwareapplianceapi.DorvotiaPeripheralGattCharacteristics.Companion.gatePeripheralCharacteristic
import com.dorvotia.airwareapplianceapi.DorvotiaPeripheralGattCharacteristics.Companion.multiPurposePrinterPeripheralCharacteristic
import com.dorvotia.airwareapplianceapi.DorvotiaPeripheralGattCharacteristics.Companion.notify43
import com.dorvotia.airwareapplianceapi.DorvotiaPeripheralGattCharacteristics.Companion.passengerServiceV1Id
import com.dorvotia.airwareapplianceapi.DorvotiaPeripheralGattCharacteristics.Companion.scalePeripheralCharacteristic
import com.dorvotia.airwareapplianceapi.DorvotiaPeripheralGattCharacteristics.Companion.sendSecureSessionDataKey
import com.dorvotia.airwareapplianceapi.DorvotiaPeripheralGattCharacteristics.Companion.sendSessionData
import com.dorvotia.airwareapplianceapi.DorvotiaPeripheralGattCharacteristics.Companion.verify11
import com.google.gson.Gson
import java.security.KeyFactory
import java.security.SecureRandom
import java.security.Signature
import java.security.spec.X509EncodedKeySpec
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.Queue
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

private const val tag = "DorvotiaPassengerAPI"

/**
 * Takes a Base64 account key whose decoded bytes hold a 162-byte X.509 RSA public key followed by
 * a 40-byte thumbprint, and a 44-character subscription key. The init block reports to analytics
 * and throws if the key cannot be split and parsed or the subscription key has the wrong length,
 * so a constructed instance has both parts ready for the handshake. trackingEnabled is passed to
 * the analytics object built first in init.
 */
@SuppressLint("MissingPermission")
class DorvotiaPassengerAPI(
    private val bluetoothAdapter: BluetoothAdapter,
    accountSigningKey: String,
    serviceSubscriptionKey: String,
    application: Application,
    trackingEnabled: Boolean = true,
) {
    /**
     * Gates the Log.d and Log.i calls; it is internal and mutable, so other code in the module can
     * switch it on after construction, while the init block reads it before anything can change
     * it.
     */
    internal var debugLogging = false
    /**
     * Gates the Log.e calls; being a val initialised to false, it stays fixed for the life of the
     * instance.
     */
    private val errorLogging = false
    private var application = application
    private val context: Context = application.applicationContext
    /**
     * Set from the agent version in isCompatibleVersion each time appliance info is read;
     * startMultiPurposePrinter uses it to pick unprefixed packing and output type 0x03. It keeps
     * its previous value when the version string cannot be parsed.
     */
    private var agentHasLongBarcode = false
    /**
     * Each peripheral has a result callback and a lateinit characteristic. peripheralStartRequest
     * stores the callback and the matching process*StatusUpdate invokes it. onServicesDiscovered
     * assigns the characteristic only if it finds that UUID, and
     * peripheralCharacteristicIsInitialized throws when a start or stop targets one never
     * assigned. The callbacks are nulled in the StatusUpdateDisconnect step, after which stop
     * requests fail because no callback is registered.
     */
    private var bagTagPrinterCallback: ((BagTagPrinterStatusResult) -> Unit)? = null
    private lateinit var dorvotiaBagTagPrintChar: BluetoothGattCharacteristic
    private var conveyorBeltCallback: ((ConveyorBeltStatusResult) -> Unit)? = null
    private lateinit var dorvotiaConveyorBeltChar: BluetoothGattCharacteristic
    private var gateCallback: ((GateStatusResult) -> Unit)? = null
    private lateinit var dorvotiaGateChar: BluetoothGattCharacteristic
    private var multiPurposePrinterCallback: ((MultiPurposePrinterStatusResult) -> Unit)? = null
    private lateinit var dorvotiaMultiPurposePrintChar: BluetoothGattCharacteristic
    private var scaleCallback: ((ScaleStatusResult) -> Unit)? = null
    private lateinit var dorvotiaScaleChar: BluetoothGattCharacteristic
    private var barcodeReaderCallback: ((BarcodeReaderStatusResult) -> Unit)? = null
    private lateinit var dorvotiaBarcodeReaderChar: BluetoothGattCharacteristic

    /**
     * The device comes from the first scan result and the GATT handle from connectGatt in
     * discoverServices; bluetoothState treats either being null as disconnected.
     * disconnectBluetoothGatt closes the handle but leaves this reference set.
     */
    private var bluetoothDevice: BluetoothDevice? = null
    private var bluetoothGatt: BluetoothGatt? = null

    /**
     * Device name the scan filters on, in both scan stages; it is set by startNewConnection.
     */
    private var dorvotiaApplianceName = ""

    /**
     * Session characteristics. All six must be found during service discovery or the connection
     * fails with NO_SERVICES_FOUND; after that, queue items and teardown steps use them through
     * null-safe calls.
     */
    private var verifyChar: BluetoothGattCharacteristic? = null
    private var sendSessionKeyChar: BluetoothGattCharacteristic? = null
    private var sendSessionDataChar: BluetoothGattCharacteristic? = null
    private var endSessionChar: BluetoothGattCharacteristic? = null
    private var connectionUpdateChar: BluetoothGattCharacteristic? = null
    private var notifyChar: BluetoothGattCharacteristic? = null

    /**
     * Scanner taken from the adapter once at construction and reused by every startScan and
     * stopScan.
     */
    private var bluetoothLEScanner: BluetoothLeScanner = bluetoothAdapter.bluetoothLeScanner

    /**
     * Filled from the first 162 decoded bytes of the account key in init. It is parsed again as an
     * X.509 RSA public key whenever the session key is wrapped or the appliance signature is
     * checked.
     */
    private var dorvotiaPublicKey = ByteArray(162)

    /**
     * Filled from decoded bytes 162 to 201 of the account key; generateSessionData copies all 40
     * bytes into positions 1 to 40 of the session buffer.
     */
    private var dorvotiaCertificateThumbprint = ByteArray(40)

    /**
     * Pending GATT steps in first-in first-out order. Only nextGattOperation removes items, one
     * per call, and each step or callback calls it again once its own work is done. CreateSession,
     * queueAndSendData, the printer stop methods, the disconnect paths and startNewConnection
     * clear it, dropping anything still pending.
     */
    private val gattQueue: Queue<GattQueueItem> = ConcurrentLinkedQueue()

    /**
     * All three timeout handlers run on the main looper. Each is replaced rather than reused:
     * callers cancel the old handler's messages and create a new Handler before posting.
     */
    private var sendSessionKeyTimeoutHandler: Handler? = null
    private var dataExchangeTimeoutHandler: Handler? = null
    private var scanTimeoutHandler: Handler? = null

    /**
     * Timing record for the current connect attempt. connect() replaces it, scan and discovery
     * times are stored on it, and connectionResult copies its times into the diagnostics handed to
     * the caller.
     */
    internal var connectionDiagnostic = ConnectionDiagnostic()

    /**
     * init sets this generator to 256 bits, so aesKey encodes to 32 bytes; encryptSessionDataKey
     * relies on that when it places the IV at offset 0x20.
     */
    private val keyGenerator: KeyGenerator = KeyGenerator.getInstance("AES")
    private var aesKey: SecretKey? = null
    /**
     * Sixteen random bytes made once per instance and stored boxed, so each use turns them back
     * into a ByteArray. The same IV is sent to the appliance with the key and used for every AES
     * encryption after that.
     */
    private var aesIV = ByteArray(16).also { SecureRandom().nextBytes(it) }.toTypedArray()
    /**
     * Holds the last buffer built by generateSessionData, so verifyAppliance checks the appliance
     * signature against exactly the bytes that were sent.
     */
    private var sessionData = byteArrayOf()

    /**
     * Set by connect(). connectionResult invokes it for every outcome, so one connect can produce
     * several results, for example CONNECTION_SUCCESSFUL and later SESSION_ENDED.
     */
    private var connectionCallback: ((DorvotiaConnectionResult) -> Unit)? = null

    var connectionDelegate: DorvotiaConnectionDelegate? = null

    /**
     * Becomes true once appliance info has been read and false on any teardown. It decides whether
     * a SESSION_ENDED notification ends the session and whether GATT link errors are still
     * reported.
     */
    private var hasConnected = false
    /**
     * Makes readApplianceInfo report only the first info message of a connection.
     */
    private var receivedApplianceInfo = false
    /**
     * Set by dataExchangeStart and cleared by dataExchangeStop; while it is set, start and stop
     * requests are rejected with an in-progress error.
     */
    private var dataExchangeInProgress = false
    /**
     * Holds the signature check result and lets readVerifyCharacteristic skip its retry once
     * verification has succeeded.
     */
    private var hasVerifedAppliance = false
    /**
     * Ensures the session end, or an agent-side disconnect status, is reported only once per
     * connection.
     */
    private var sessionHasEnded = false

    /**
     * Its UTF-8 bytes are placed from offset 0x30 in the RSA-wrapped key payload; init requires
     * exactly 44 characters.
     */
    private val subscriptionIdentifier = serviceSubscriptionKey

    /**
     * The order matters. Analytics is built first so the failures below can be tracked, then the
     * AES key is generated, and finally the account key is split and test-parsed. Every failure is
     * rethrown from the outer catch, so construction fails rather than leaving an instance without
     * keys.
     */
    init {
        DorvotiaAnalytics(application, SdkType.SDK_TYPE_PASSENGER_API, trackingEnabled)
        if (debugLogging) {
            Log.d(tag, "DorvotiaPassengerAPI init - create keys")
        }
        checkPermission()

        try {
            keyGenerator.init(256)
            aesKey = keyGenerator.generateKey()
            try {
                val newKeyBytes = Base64.decode(accountSigningKey, Base64.DEFAULT)
                // copyInto throws when its end index lies beyond the decoded length. A decoded key
                // shorter than 202 bytes, or Base64 that does not decode, therefore ends up as the
                // generic parse error below.
                newKeyBytes.copyInto(dorvotiaPublicKey, 0, 0, 162)
                newKeyBytes.copyInto(dorvotiaCertificateThumbprint, 0, 162, 202)
            } catch (e: Exception) {
                if (errorLogging) {
                    Log.e(tag, "Error parsing Dorvotia key")
                }
                throw Exception("Error parsing Dorvotia Key!")
            }

            // The parsed key is thrown away: this only proves early that the bytes parse as RSA,
            // since encryptSessionData and verifyAppliance parse them again.
            try {
                val spec = X509EncodedKeySpec(dorvotiaPublicKey)
                val generator = KeyFactory.getInstance("RSA")
                generator.generatePublic(spec)
            }catch (e: Exception){
                if (errorLogging) {
                    Log.e(tag, "Error extracting public key")
                }
                throw Exception("Error extracting public Key!")
            }

            // count() counts the String's characters, not its encoded bytes.
            if (serviceSubscriptionKey.count() != 44){
                throw Exception("Invalid identifier passed")
            }
        }catch (e: Exception){
            if (errorLogging) {
                Log.e(tag, "$e")
            }
            DorvotiaAnalytics.trackException(e)
            throw e
        }
    }

    /**
     * Acts on the first matching result. It records the device, stops scanning without reporting a
     * timeout, tracks the scan time and opens the GATT connection.
     */
    private val leScanCallback: ScanCallback = object : ScanCallback() {
        override fun onScanResult(callbackType: Int, result: ScanResult) {
            super.onScanResult(callbackType, result)
            if (debugLogging) {
                Log.d(tag, "Device Found: ${result.device.address}")
            }

            bluetoothDevice = result.device

            // stopScan also cancels the pending scan and failsafe timers, so neither fires after a
            // device has been found.
            stopScan(false)

            connectionDiagnostic.scanTime = connectionDiagnostic.elapsed()
            DorvotiaAnalytics.trackBluetoothEvent(
                SdkEventValue.BLUETOOTH_SCAN_SUCCESS,
                connectionDiagnostic.scanTime
            )

            // Despite its name, this call opens the GATT connection; service discovery itself
            // starts from onConnectionStateChange once the link is up.
            discoverServices()
        }

        // The default ScanSettings built in startScan use no report delay, so matches arrive
        // through onScanResult, and batches are left to the base class.
        override fun onBatchScanResults(results: MutableList<ScanResult>) {
            super.onBatchScanResults(results)
        }
    }

    private val bluetoothGattCallback: BluetoothGattCallback =
        object : BluetoothGattCallback() {
            @SuppressLint("MissingPermission")
            override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {
                checkPermission()
                connectionDiagnostic.discoveryTime = connectionDiagnostic.elapsed()
                if (debugLogging) {
                    Log.i(tag, "Services Discovered")
                }

                if (gatt.services.count() == 0){
                    connectionResult(false, ConnectionStatus.NO_SERVICES_FOUND)
                    return
                }
                // The first service is only a placeholder. If the loop finds no service with the
                // passenger UUID, the check below sees that the placeholder's UUID differs and
                // fails the connection.
                var theService = gatt.services[0]

                for (service in gatt.services) {
                    if (service.uuid == passengerServiceV1Id) {
                        theService = service
                        break
                    }
                }

                if (theService.uuid != passengerServiceV1Id) {
                    connectionResult(false, ConnectionStatus.NO_SERVICES_FOUND)
                    return
                }

                // Characteristics with other UUIDs are ignored. Peripheral characteristics are
                // optional, so an appliance lacking one only fails later, when that peripheral is
                // started.
                for (characteristic in theService.characteristics) {
                    when (characteristic.uuid) {
                        notify43 -> {
                            if (debugLogging) {
                                Log.i(tag, "notify characteristic found")
                            }
                            notifyChar = characteristic
                        }
                        verify11 -> {
                            if (debugLogging) {
                                Log.i(tag, "verify / statusUpdate characteristic found")
                            }
                            verifyChar = characteristic
                        }
                        sendSessionData -> {
                            if (debugLogging) {
                                Log.i(tag, "Start session characteristic found")
                            }
                            sendSessionDataChar = characteristic
                        }
                        endSession -> {
                            if (debugLogging) {
                                Log.i(tag, "Stop session characteristic found")
                            }
                            endSessionChar = characteristic
                        }
                        connectionUpdate -> {
                            if (debugLogging) {
                                Log.i(tag, "Stop connection update characteristic found")
                            }
                            connectionUpdateChar = characteristic
                        }
                        sendSecureSessionDataKey -> {
                            if (debugLogging) {
                                Log.i(tag, "Send secure data characteristic found")
                            }
                            sendSessionKeyChar = characteristic
                        }
                        bagTagPrinterPeripheralCharacteristic -> {
                            if (debugLogging) {
                                Log.i(tag, "Bag Tag Print characteristic found")
                            }
                            dorvotiaBagTagPrintChar = characteristic
                        }
                        multiPurposePrinterPeripheralCharacteristic -> {
                            if (debugLogging) {
                                Log.i(tag, "Multi Purpose Print characteristic found")
                            }
                            dorvotiaMultiPurposePrintChar = characteristic
                        }
                        scalePeripheralCharacteristic -> {
                            if (debugLogging) {
                                Log.i(tag, "Scale characteristic found")
                            }
                            dorvotiaScaleChar = characteristic
                        }
                        barcodeReaderPeripheralCharacteristic -> {
                            if (debugLogging) {
                                Log.i(tag, "Barcode reader characteristic found")
                            }
                            dorvotiaBarcodeReaderChar = characteristic
                        }
                        conveyorBeltPeripheralCharacteristic -> {
                            if (debugLogging) {
                                Log.i(tag, "Conveyor belt characteristic found")
                            }
                            dorvotiaConveyorBeltChar = characteristic
                        }
                        gatePeripheralCharacteristic -> {
                            if (debugLogging) {
                                Log.i(tag, "Gate characteristic found")
                            }
                            dorvotiaGateChar = characteristic
                        }
                    }
                }

                if (sendSessionKeyChar == null || connectionUpdateChar == null || endSessionChar == null ||
                    sendSessionDataChar == null || verifyChar == null || notifyChar == null
                ) {
                    if (errorLogging) {
                        Log.e(tag, "Error: characteristics not set")
                    }
                    DorvotiaAnalytics.trackHandledException(null, SdkEventName.CONNECTION_STATUS.description, "Error: characteristics not set")

                    connectionResult(false, ConnectionStatus.NO_SERVICES_FOUND)
                    return
                }

                // The handshake begins by subscribing to connection updates, and CreateSession
                // then queues the remaining steps. Only the first item runs now;
                // onDescriptorWrite, after the subscription completes, pulls CreateSession.
                gattQueue.add(GattQueueItem(connectionUpdateChar, GattOperation.SetConnectionUpdate))
                gattQueue.add(GattQueueItem(sendSessionKeyChar, GattOperation.CreateSession))
                nextGattOperation()
            }

            // Any completed write, handshake or command, ends the current data exchange and
            // cancels its timeout, whatever the status.
            override fun onCharacteristicWrite(
                gatt: BluetoothGatt,
                characteristic: BluetoothGattCharacteristic,
                status: Int,
            ) {
                super.onCharacteristicWrite(gatt, characteristic, status)
                dataExchangeStop("onCharacteristicWrite ${characteristic.name()}")
            }

            // Older Android versions deliver notifications through this overload, with the value
            // held on the characteristic; newer ones use the overload below. Both feed the same
            // handler.
            @Suppress("DEPRECATION", "OVERRIDE_DEPRECATION")
            override fun onCharacteristicChanged(
                gatt: BluetoothGatt,
                characteristic: BluetoothGattCharacteristic,
            ) {
                super.onCharacteristicChanged(gatt, characteristic)
                characteristicChanged(gatt, characteristic, characteristic.value)
            }

            override fun onCharacteristicChanged(
                gatt: BluetoothGatt,
                characteristic: BluetoothGattCharacteristic,
                value: ByteArray,
            ) {
                characteristicChanged(gatt, characteristic, value)
            }

            

            // Routes notifications. On notify43, byte 0 names the peripheral, byte 1 holds its
            // status and any text or JSON starts at byte 2; other leading bytes are dropped. On
            // connectionUpdate, byte 2 is a connection status, byte 3 flags appliance info and the
            // info starts at byte 4. These bytes are indexed directly, so notify messages are
            // expected to hold at least two bytes and connection updates at least four.
            private fun characteristicChanged(
                gatt: BluetoothGatt,
                characteristic: BluetoothGattCharacteristic,
                value: ByteArray,
            ) {
                
                if (debugLogging) {
                    Log.d(tag, "onCharacteristicChanged $value")
                }

                when (characteristic.uuid) {
                    notify43 -> {
                        when (value[0]) {
                            0x01.toByte() -> processBagTagPrintStatusUpdate(value)
                            0x02.toByte() -> processScaleStatusUpdate(value)
                            0x03.toByte() -> processBarcodeReaderStatusUpdate(value)
                            0x06.toByte() -> processConveyorBeltStatusUpdate(value)
                            0x07.toByte() -> processGateStatusUpdate(value)
                            0x08.toByte() -> processMultiPurposePrintStatusUpdate(value)
                        }
                    }
                    connectionUpdate -> {
                        if (debugLogging) {
                            Log.d(tag, "connectionUpdate Message ${value[2]} ${ConnectionStatus.fromByte(value[2])}")
                        }

                        
                        // SESSION_ENDED means the appliance ended the session only once the
                        // connection is up. The first such message reports it and advances the
                        // queue, and repeats do nothing. Before hasConnected is set, the same
                        // status byte falls through to the generic non-zero branch below.
                        if (hasConnected && value[2] == ConnectionStatus.SESSION_ENDED.value) {
                            if (!disconnectWasSessionEnded())
                                nextGattOperation()
                            return
                        }

                        
                        if (value[2] == ConnectionStatus.ERROR_CONNECTING_TO_APPLIANCE.value) {
                            if (debugLogging) {
                                Log.d(tag, "Error connecting to appliance")
                            }
                            connectionResult(false, ConnectionStatus.ERROR_CONNECTING_TO_APPLIANCE)
                            return
                        }

                        
                        // Any other non-zero status is treated as the agent dropping the
                        // connection. It is reported once, guarded by sessionHasEnded, and then
                        // the teardown steps are queued.
                        if (value[2] != 0.toByte()) {
                            if (sessionHasEnded)
                                return
                            sessionHasEnded = true

                            disconnectByAgent(ConnectionStatus.fromByte(value[2]))
                            return
                        }

                        // A zero status with a non-zero info flag carries appliance info.
                        // readApplianceInfo advances the queue itself and returns true, so this
                        // return prevents a second advance. A message with bytes 2 and 3 both zero
                        // simply pulls the next queued step.
                        if (value[3] != 0.toByte()) {
                            if (readApplianceInfo(value)) return
                        }
                        nextGattOperation()
                    }
                    else -> {
                            if (debugLogging) {
                                Log.d(tag, "Unknown characteristic changed")
                            }
                    }
                }
            }

            

            // Only logs the result; nothing in this class requests an MTU change.
            override fun onMtuChanged(gatt: BluetoothGatt, mtu: Int, status: Int) {
                super.onMtuChanged(gatt, mtu, status)
                if (debugLogging) {
                    Log.i(
                        tag,
                        "New MTU: $mtu , Status: $status , Succeed: ${BluetoothGatt.GATT_SUCCESS == status}",
                    )
                }
            }

            @SuppressLint("MissingPermission")
            override fun onConnectionStateChange(
                gatt: BluetoothGatt,
                status: Int,
                newState: Int,
            ) {
                checkPermission()
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    when (newState) {
                        BluetoothProfile.STATE_CONNECTED -> {
                            if (debugLogging) {
                                Log.i(tag, "Connected to GATT server.")
                            }
                            
                            
                            
                            // Service discovery is posted to the main looper with no delay rather
                            // than being called inline from this callback.
                            val discoverServicesRunnable = Runnable { gatt.discoverServices() }
                            Handler(Looper.getMainLooper()).run {
                                removeCallbacksAndMessages(null)
                                postDelayed(discoverServicesRunnable, 0L)
                            }
                        }

                        // A clean disconnect is only logged; no state changes here.
                        BluetoothProfile.STATE_DISCONNECTED -> {
                            if (debugLogging) {
                                Log.i(tag, "Disconnected from GATT server.")
                            }
                        }
                    }
                } else {
                    if (errorLogging) {
                        Log.e(tag, "onConnectionStateChange: BLE Status - $status")
                    }
                    // A failing status is reported only while connecting. Once appliance info has
                    // been read or the session has ended, link errors are logged and otherwise
                    // ignored. After a reported failure the GATT handle is closed.
                    if (!hasConnected && !sessionHasEnded) {
                        DorvotiaAnalytics.trackHandledException(null, SdkEventName.CONNECTION_STATUS.description, "Failed to connect to appliance: BLE Status - $status")

                        connectionResult(false, ConnectionStatus.ERROR_CONNECTING_TO_APPLIANCE)
                        gatt.close()
                    }
                    
                }
            }

            // Only the verify characteristic is expected to be read. A valid signature over the
            // session buffer lets the queue continue. An invalid one reports INVALID_APPLIANCE,
            // after which connectionResult disconnects. A read with a non-success status does
            // nothing here.
            override fun onCharacteristicRead(
                gatt: BluetoothGatt,
                characteristic: BluetoothGattCharacteristic,
                value: ByteArray,
                status: Int,
            ) {
                checkPermission()
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    when (characteristic.uuid) {
                        verify11 -> {
                            if (debugLogging) {
                                Log.i(tag, "Verification info received...")
                            }
                            if (debugLogging) {
                                Log.d(
                                    tag,"Message signature length: ${value.size}",)
                            }
                            hasVerifedAppliance = verifyAppliance(value)
                            if (hasVerifedAppliance) {
                                nextGattOperation()
                            } else {
                                connectionResult(false, ConnectionStatus.INVALID_APPLIANCE)
                                
                            }
                        }
                        else -> {
                            if (debugLogging) {
                                Log.d(tag, "Unknown read characteristic")
                            }
                        }
                    }
                }
            }

            // Older-version read callback. A null value becomes an empty array, which fails
            // signature verification.
            @Suppress("DEPRECATION", "OVERRIDE_DEPRECATION")
            override fun onCharacteristicRead(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) =
                onCharacteristicRead(gatt, characteristic, characteristic.value ?: byteArrayOf(), status)

            // Subscribe and unsubscribe descriptor writes finish here, and this callback advances
            // the queue after SetConnectionUpdate, SetStatusUpdate and ConnectionUpdateDisconnect.
            // The status is not checked, so the queue moves on whatever the write's outcome.
            override fun onDescriptorWrite(
                gatt: BluetoothGatt,
                descriptor: BluetoothGattDescriptor,
                status: Int,
            ) {
                super.onDescriptorWrite(gatt, descriptor, status)
                if (debugLogging) {
                    Log.d(tag, "BluetoothGattCallback.onDescriptorWrite: $status")
                }
                nextGattOperation()
            }
        }

    /**
     * Same as the overload below, with the arguments in the other order.
     */
    fun startBagTagPrinter(data: DorvotiaPrintData, bagTagPrinterCallback: (BagTagPrinterStatusResult) -> Unit) {
        startBagTagPrinter(bagTagPrinterCallback, data)
    }

    /**
     * peripheralStartRequest either rejects the request or stores the callback and arms the bag
     * tag timeout. The print data is then packed with length prefixes, AES encrypted and framed by
     * queueAndSendData. It throws if the appliance exposed no bag tag characteristic.
     */
    @Suppress("UNCHECKED_CAST")
    fun startBagTagPrinter(bagTagPrinterCallback: (BagTagPrinterStatusResult) -> Unit, data: DorvotiaPrintData) {
        if (!peripheralStartRequest(Peripheral.BAGTAGPRINTER, bagTagPrinterCallback as (DorvotiaStatusResult<*>) -> Unit, DorvotiaApiSettings.bagTagPrinterTimeout)) return

        val dataToSend = packageAndEncryptData(data)

        queueAndSendData(dorvotiaBagTagPrintChar, dataToSend, GattOperation.SendBagTagPrintData)
    }

    /**
     * Reports STATE_DISCONNECTED while no device or GATT handle exists; otherwise asks the system
     * BluetoothManager for the device's GATT connection state.
     */
    private fun bluetoothState(): Int {
        checkPermission()
        if (bluetoothGatt == null || bluetoothDevice == null) {
            return BluetoothProfile.STATE_DISCONNECTED
        }
        val manager = application.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        return manager.getConnectionState(bluetoothDevice, BluetoothProfile.GATT)
    }

    private fun checkPermission() {
    }

    /**
     * Every connection outcome passes through here, reaching analytics, the delegate and the
     * connect callback in that order, followed by any teardown the status calls for.
     */
    private fun connectionResult(
        success: Boolean,
        status: ConnectionStatus,
        applianceInfo: ApplianceInfo? = null,
    ) {
        // Send failures and key timeouts drop the connected and busy flags and cancel both timers
        // before reporting, but they leave the GATT link up.
        when(status) {
            ConnectionStatus.FAILED_TO_SEND_DATA,
            ConnectionStatus.SESSION_KEY_SEND_TIMEOUT -> {
                hasConnected = false
                dataExchangeInProgress = false
                sendSessionKeyTimeoutHandler?.removeCallbacksAndMessages(null)
                dataExchangeTimeoutHandler?.removeCallbacksAndMessages(null)
            }
            else -> {}
        }

        var connectionDiagnostics: ConnectionDiagnostics? = null

        // SESSION_ENDED results carry no diagnostics; every other result gets a snapshot of the
        // current timings.
        if (status != ConnectionStatus.SESSION_ENDED) {
            
            connectionDiagnostics =
                ConnectionDiagnostics(
                    connectionTime = connectionDiagnostic.connectionTime,
                    discoveryTime = connectionDiagnostic.discoveryTime,
                    startSessionTime = connectionDiagnostic.startSessionTime,
                    getInfoTime = connectionDiagnostic.getInfoTime,
                )
        }

        reportConnectionAnalytics(success, status)

        connectionCallback?.invoke(
            DorvotiaConnectionResult(success, status, applianceInfo, connectionDiagnostics),
        )

        // These handshake failures close the GATT link after the caller has been told; other
        // statuses leave the link as it is.
        when(status) {
            ConnectionStatus.NO_SERVICES_FOUND,
            ConnectionStatus.UNABLE_TO_CONFIGURE_STATUS_UPDATE,
            ConnectionStatus.UNABLE_TO_OBTAIN_APPLIANCE_METADATA,
            ConnectionStatus.UNABLE_TO_START_SESSION,
            ConnectionStatus.INVALID_APPLIANCE -> {
                disconnectBluetoothGatt()
            }
            else -> {}
        }
    }

    /**
     * Builds an error text from the peripheral name and error type and tracks it. Error types
     * whose canContinue is true stop after tracking. The rest hand the callback an ERROR result of
     * that peripheral's own result type, and UNKNOWN gets nothing.
     */
    private fun dataExchangeError(
        type: dataExchangeErrorType,
        peripheral: Peripheral,
        function: (DorvotiaStatusResult<*>) -> Unit,
    ) {
        val error = "${peripheral.name} ${type.message()}"

        DorvotiaAnalytics.trackPeripheralEvent(SdkEventType.PERIPHERAL, SdkEventName.forPeripheral(peripheral), SdkEventValue.PERIPHERAL_ERROR)

        if (errorLogging) {
            Log.e(tag, error)
        }

        if (type.canContinue())
            return

        when (peripheral) {
            Peripheral.BAGTAGPRINTER -> { function(BagTagPrinterStatusResult(BagTagPrinterPeripheralStatus.ERROR, error)) }
            Peripheral.BARCODEREADER -> { function(BarcodeReaderStatusResult(BarcodeReaderPeripheralStatus.ERROR, null, error)) }
            Peripheral.SCALE -> { function(ScaleStatusResult(ScalePeripheralStatus.ERROR, null, error)) }
            Peripheral.GATE -> { function(GateStatusResult(GatePeripheralStatus.ERROR, error)) }
            Peripheral.CONVEYORBELT -> { function(ConveyorBeltStatusResult(ConveyorBeltPeripheralStatus.ERROR, null, error)) }
            Peripheral.MULTIPURPOSEPRINTER -> { function(MultiPurposePrinterStatusResult(MultiPurposePrinterPeripheralStatus.ERROR, error)) }
            else -> { }
        }
    }

    /**
     * Arms one timeout per exchange, replacing any earlier one. If it fires, it reports a
     * timed-out error through dataExchangeError and then clears the busy state. Example:
     * startScale passes 5000, so dataExchangeError runs five seconds after the start unless
     * onCharacteristicWrite or stopScale calls dataExchangeStop first.
     */
    private fun dataExchangeStart(
        peripheral: Peripheral,
        function: (DorvotiaStatusResult<*>) -> Unit,
        timeoutMs: Long,
    ) {
        dataExchangeTimeoutHandler?.removeCallbacksAndMessages(null)
        dataExchangeTimeoutHandler = Handler(Looper.getMainLooper())
        val dataExchangeTimeoutRunnable = Runnable {
            dataExchangeError(dataExchangeErrorType.DATAEXCHANGE_ERROR_TIMED_OUT, peripheral, function)
            dataExchangeStop("${peripheral.name} data send timed out after ${timeoutMs}ms")
        }

        dataExchangeTimeoutHandler!!.postDelayed(dataExchangeTimeoutRunnable, timeoutMs)

        dataExchangeInProgress = true
    }

    /**
     * Clears the busy flag and cancels the exchange timeout. It is called when a write completes,
     * from each stop method, from the timeout itself and when a new connection starts.
     */
    private fun dataExchangeStop(message: String) {
        if (debugLogging) {
            Log.i(tag, "dataExchangeStop $message")
        }

        dataExchangeInProgress = false
        dataExchangeTimeoutHandler?.removeCallbacksAndMessages(null)
        dataExchangeTimeoutHandler = null
    }

    /**
     * When an exchange is running, it sends an in-progress error to the callback and returns true.
     * Otherwise it blocks the calling thread for 500 ms and then lets the request go ahead.
     */
    private fun dataExchanging(peripheral: Peripheral, function: (DorvotiaStatusResult<*>) -> Unit): Boolean {
        if (dataExchangeInProgress) {
            dataExchangeError(dataExchangeErrorType.DATAEXCHANGE_ERROR_IN_PROGRESS, peripheral, function)
            return true
        }

        Thread.sleep(500L)

        return false
    }

    /**
     * Final teardown. Pending steps are dropped and hasConnected is cleared before the link is
     * disconnected and closed; the GATT reference itself is kept.
     */
    private fun disconnectBluetoothGatt() {
        if (debugLogging) {
            Log.d(tag, "processGattOperations: GattOperation.Disconnect: Disconnecting BLE from Dorvotia Appliance ")
        }
        gattQueue.clear()
        hasConnected = false
        checkPermission()
        bluetoothGatt?.disconnect()
        bluetoothGatt?.close()
    }

    /**
     * Used when the agent reports a non-zero connection status. The caller first hears that status
     * as a failure. The queue is then rebuilt with only the unsubscribe and disconnect steps, and
     * no end-session message is written.
     */
    private fun disconnectByAgent(status: ConnectionStatus) {
        if (debugLogging) {
            Log.e(tag, "disconnectByAgent: ${status.name}")
        }
        hasConnected = false
        connectionResult(false, status)
        gattQueue.clear()
        gattQueue.add(GattQueueItem(connectionUpdateChar, GattOperation.ConnectionUpdateDisconnect))
        gattQueue.add(GattQueueItem(notifyChar, GattOperation.StatusUpdateDisconnect))
        gattQueue.add(GattQueueItem(notifyChar, GattOperation.Disconnect))
        nextGattOperation()
    }

    /**
     * Returns whether the session had already ended. On the first call it marks the session ended
     * and reports SESSION_ENDED as a success, so the caller sees that result once per connection.
     */
    private fun disconnectWasSessionEnded(): Boolean {
        if (sessionHasEnded)
            return true

        sessionHasEnded = true
        connectionResult(true, ConnectionStatus.SESSION_ENDED)
        return false
    }

    
    /**
     * Opens a fresh GATT connection to the scanned device with autoConnect off, closing any
     * earlier handle first. It needs bluetoothDevice to have been set by a scan result. Clearing
     * receivedApplianceInfo lets the new connection report its own appliance info.
     */
    private fun discoverServices() {
        checkPermission()
        receivedApplianceInfo = false
        bluetoothGatt?.close()
        bluetoothGatt = bluetoothDevice!!.connectGatt(context, false, bluetoothGattCallback)
    }

    /**
     * AES in CBC mode with PKCS5 padding, using the session key and IV sent to the appliance.
     * Output is padded up to the next multiple of 16: a 30-byte payload encrypts to 32 bytes and a
     * 32-byte payload to 48.
     */
    private fun encryptProcessData(dataToProcess: ByteArray): ByteArray {
        val aes = Cipher.getInstance("AES/CBC/PKCS5PADDING")
        aes.init(
            Cipher.ENCRYPT_MODE,
            SecretKeySpec(aesKey?.encoded, "AES"),
            IvParameterSpec(aesIV.toByteArray()),
        )
        return aes.doFinal(dataToProcess)
    }

    /**
     * Wraps a payload with PKCS#1 v1.5 RSA under the account public key. The payload must be at
     * least 11 bytes shorter than the key's modulus, and the result is exactly modulus-sized.
     */
    private fun encryptSessionData(unencryptedPayload: ByteArray): ByteArray {
        val spec = X509EncodedKeySpec(dorvotiaPublicKey)
        val generator = KeyFactory.getInstance("RSA")
        val publicKey = generator.generatePublic(spec)

        val cipher =
            Cipher.getInstance(
                "RSA/NONE/PKCS1Padding",
            )
        cipher.init(Cipher.ENCRYPT_MODE, publicKey)
        return cipher.doFinal(unencryptedPayload)
    }

    /**
     * Lays out the plaintext as the 32-byte AES key at 0 to 0x1F, the 16-byte IV at 0x20 to 0x2F
     * and the subscription identifier from 0x30. For a 44-character ASCII identifier that is 92
     * bytes. The fixed offsets rely on the 256-bit key size set in init. The RSA output is then
     * sent behind one leading zero byte.
     */
    private fun encryptSessionDataKey(): ByteArray {
        val subscriptionIdentifierBytes = subscriptionIdentifier.toByteArray(Charsets.UTF_8)
        
        val unencryptedPayloadBytes = ByteArray((aesKey?.encoded?.count() ?: 0) + aesIV.count() + subscriptionIdentifierBytes.count())
        aesKey?.encoded?.copyInto(unencryptedPayloadBytes, 0, 0, aesKey!!.encoded.count())
        aesIV.toByteArray().copyInto(unencryptedPayloadBytes, 0x20, 0, aesIV.count())
        subscriptionIdentifierBytes.copyInto(unencryptedPayloadBytes, 0x30, 0, subscriptionIdentifierBytes.count())

        val encryptedPayloadBytes = encryptSessionData(unencryptedPayloadBytes)

        val finalPayloadBytes = ByteArray(encryptedPayloadBytes.count() + 1)
        finalPayloadBytes[0] = 0x00.toByte()
        encryptedPayloadBytes.copyInto(finalPayloadBytes, 1, 0, encryptedPayloadBytes.count())

        return finalPayloadBytes
    }

    /**
     * Builds a fresh 150-byte buffer. Byte 0 is zero, bytes 1 to 40 hold the thumbprint and the
     * 18-character local timestamp fills bytes 41 to 58, leaving the rest zero. The buffer is kept
     * in sessionData because the appliance's signature is checked over all 150 bytes.
     */
    private fun generateSessionData(): ByteArray {
        sessionData = ByteArray(150)
        sessionData[0] = 0x00.toByte()
        // Formatting uses the device's default time zone and locale.
        val dateFormat = SimpleDateFormat("yyyy.MM.ddHH:mm:ss")
        val date: String = dateFormat.format(Date())
        val dateTimePayload = date.toByteArray(Charsets.UTF_8)

        dorvotiaCertificateThumbprint.copyInto(sessionData, 1, 0, dorvotiaCertificateThumbprint.count())
        dateTimePayload.copyInto(sessionData, dorvotiaCertificateThumbprint.count() + 1, 0, dateTimePayload.count())

        return sessionData
    }

    /**
     * Checks, in order, that the adapter is on, that Bluetooth permission is granted and, where
     * location is required, that location permission is granted. The first failure is reported
     * through connectionResult and stops the scan before it starts.
     */
    private fun isBluetoothAvailable(): Boolean {

        if (!bluetoothAdapter.isEnabled) {
            connectionResult(false, ConnectionStatus.BLUETOOTH_NOT_ENABLED)
            return false
        }

        val permissions = BluetoothPermissions(context)

        if (!permissions.isBluetoothPermitted()) {
            connectionResult(false, ConnectionStatus.BLUETOOTH_NOT_PERMITTED)
            return false
        }

        if (permissions.isLocationRequired() && !permissions.isLocationPermitted()) {
            connectionResult(false, ConnectionStatus.BLUETOOTH_LOCATION_NOT_PERMITTED)
            return false
        }

        return true
    }

    /**
     * A link that is still disconnecting counts as disconnected, so disconnect() queues nothing
     * while the link is already going down.
     */
    private fun isBluetoothDisconnected(): Boolean {
        val bleState = bluetoothState()
        return bleState == BluetoothProfile.STATE_DISCONNECTED ||
            bleState == BluetoothProfile.STATE_DISCONNECTING
    }

    /**
     * Never rejects a version: it returns true on every path and only sets agentHasLongBarcode.
     * The version needs at least three numeric, dot-separated parts. Examples: 1.11.1 gives false,
     * while 1.11.2, 1.12.0 and 2.0.0 give true; 1.11 or 1.x.2 leave the flag unchanged.
     */
    private fun isCompatibleVersion(metadata: Metadata): Boolean {
        val versionParts = metadata.version.split(".")
        if (versionParts.count() >= 3) {
            val major = versionParts[0].toIntOrNull()
            val minor = versionParts[1].toIntOrNull()
            val revision = versionParts[2].toIntOrNull()

            if (major != null && minor != null && revision != null) {
                val pre1112 = (major == 1 && minor == 11)

                
                agentHasLongBarcode = (major > 1 || (major == 1 && minor >= 12)) ||
                    (pre1112 && revision >= 2)
            }
        }

        if (debugLogging) {
            Log.d(tag, "Agent version: ${metadata.version} - Supports long barcode: $agentHasLongBarcode")
        }

        return true
    }

    /**
     * Runs the next queued step on the IO dispatcher, one per call. With nothing queued, it
     * instead cancels the session key and data exchange timeouts, so draining the queue also ends
     * any pending timeout. Correct sequencing depends on each step or callback calling this only
     * after its own work completes.
     */
    private fun nextGattOperation() {
        if (gattQueue.count() == 0) {
            if (debugLogging) {
                Log.i(tag, "No operations in queue")
            }
            sendSessionKeyTimeoutHandler?.removeCallbacksAndMessages(null)
            dataExchangeTimeoutHandler?.removeCallbacksAndMessages(null)
            return
        }
        // poll can still return null if another thread emptied the queue after the count check
        // above.
        val queueItem = gattQueue.poll() ?: return

        GlobalScope.launch(Dispatchers.IO) {
            processGattOperations(queueItem)
        }
    }

    /**
     * Packs each data entry as a small record, then AES encrypts the whole list. With
     * lengthPrefixed, a record is 0x00, length, key, value, with the value cut to 120 bytes so its
     * length fits in one byte. Without it, a record is key, value, 0x00, 0x07, with no cap.
     * Example: key 0x05 with value bytes a b c packs to 00 03 05 a b c in the first form and 05 a
     * b c 00 07 in the second.
     */
    private fun packageAndEncryptData(adc: DorvotiaDataClass, lengthPrefixed: Boolean = true): List<Byte> {
        
        val dataToSend = ArrayList<Byte>()
        
        for (dataElement in adc.dorvotiaData) {
            
            
            val truncatedData = ArrayList<Byte>()

            if (dataElement.value.count() >= 120 && lengthPrefixed)
                truncatedData.addAll(dataElement.value.take(120))
            else
                dataElement.value.toCollection(truncatedData)

            if (lengthPrefixed) {
                dataToSend.add(0x00.toByte())
                dataToSend.add(truncatedData.count().toByte())
                dataToSend.add(dataElement.key)
                dataToSend.addAll(truncatedData)
            } else {
                dataToSend.add(dataElement.key)
                dataToSend.addAll(truncatedData)
                dataToSend.add(0x00.toByte())
                dataToSend.add(0x07.toByte())
            }
        }
        

        return encryptProcessData(dataToSend.toByteArray()).toList()
    }

    /**
     * Returns false only for an unknown peripheral; a known peripheral whose characteristic was
     * never found throws instead. The callers' false checks therefore cover only the unknown case.
     */
    private fun peripheralCharacteristicIsInitialized(peripheral: Peripheral): Boolean {
        val result = when (peripheral) {
            Peripheral.BAGTAGPRINTER -> this::dorvotiaBagTagPrintChar.isInitialized
            Peripheral.SCALE -> this::dorvotiaScaleChar.isInitialized
            Peripheral.BARCODEREADER -> this::dorvotiaBarcodeReaderChar.isInitialized
            Peripheral.CONVEYORBELT -> this::dorvotiaConveyorBeltChar.isInitialized
            Peripheral.GATE -> this::dorvotiaGateChar.isInitialized
            Peripheral.MULTIPURPOSEPRINTER -> this::dorvotiaMultiPurposePrintChar.isInitialized
            else -> return false
        }

        if (!result) {
            throw Exception("$peripheral connection not available")
        }

        return result
    }

    /**
     * Admits a start request. The characteristic must exist, or an exception is thrown, and no
     * other exchange may be running, or the callback gets an in-progress error. Then the callback
     * is stored for status updates and the peripheral's timeout is armed. The cast callback must
     * really accept that peripheral's own result type.
     */
    @Suppress("UNCHECKED_CAST")
    private fun peripheralStartRequest(
        peripheral: Peripheral,
        callback: (DorvotiaStatusResult<*>) -> Unit,
        dataExchangeTimeout: Long,
    ): Boolean {
        if (debugLogging) {
            Log.i(tag, "Start $peripheral requested...")
        }

        if (!peripheralCharacteristicIsInitialized(peripheral))
            return false

        if (dataExchanging(peripheral, callback))
            return false

        
        when (peripheral) {
            Peripheral.BAGTAGPRINTER -> { bagTagPrinterCallback = callback as (BagTagPrinterStatusResult) -> Unit }
            Peripheral.BARCODEREADER -> { barcodeReaderCallback = callback as (BarcodeReaderStatusResult) -> Unit }
            Peripheral.SCALE -> { scaleCallback = callback as (ScaleStatusResult) -> Unit }
            Peripheral.GATE -> { gateCallback = callback as (GateStatusResult) -> Unit }
            Peripheral.CONVEYORBELT -> { conveyorBeltCallback = callback as (ConveyorBeltStatusResult) -> Unit }
            Peripheral.MULTIPURPOSEPRINTER -> { multiPurposePrinterCallback = callback as (MultiPurposePrinterStatusResult) -> Unit }
            Peripheral.UNKNOWN -> { return false }
        }

        dataExchangeStart(peripheral, callback, dataExchangeTimeout)

        return true
    }

    /**
     * Needs the callback registered by an earlier start; with none, it tracks an error and returns
     * false. It returns true only when no exchange is running, having armed a fresh timeout for
     * the stop command, which each stop method cancels right after writing. While an exchange
     * runs, the callback gets an in-progress error and no stop command is sent.
     */
    private fun peripheralStopRequest(peripheral: Peripheral, callback: ((DorvotiaStatusResult<*>) -> Unit)?, dataExchangeTimeout: Long): Boolean {
        if (debugLogging) {
            Log.i(tag, "Stop $peripheral requested...")
        }
        val callback = callback ?: run {
            DorvotiaAnalytics.trackPeripheralEvent(SdkEventType.PERIPHERAL, SdkEventName.forPeripheral(peripheral), SdkEventValue.PERIPHERAL_ERROR)
            if (errorLogging) {
                Log.e(tag, "$peripheral not started!")
            }
            return false
        }

        if (!peripheralCharacteristicIsInitialized(peripheral))
            return false

        var wasExchanging = false

        if (!dataExchanging(peripheral, callback)) {
            dataExchangeStart(peripheral, callback, dataExchangeTimeout)
            wasExchanging = true
        }

        return wasExchanging
    }

    /**
     * Byte 1 is the printer status, and any bytes from index 2 are decoded as UTF-8 text; a
     * two-byte message reports an empty string.
     */
    private fun processBagTagPrintStatusUpdate(value: ByteArray) {
        var data = ""
        if (value.count() > 2) {
            data = value.decodeToString(2, value.count())
        }

        bagTagPrinterCallback?.invoke(BagTagPrinterStatusResult(
            BagTagPrinterPeripheralStatus.fromByte(value[1]),
            data
        ))

        return
    }

    /**
     * Error statuses pass any text from byte 2 as additional info and return false. Other statuses
     * with a payload parse it as JSON whose d and t fields become the barcode data, and missing
     * fields become empty strings. Without a payload the data is null. characteristicChanged
     * ignores the return value.
     */
    private fun processBarcodeReaderStatusUpdate(value: ByteArray): Boolean {
        var additionalInfo = ""
        var data = ""
        val peripheralStatus = BarcodeReaderPeripheralStatus.fromByte(value[1])

        if (peripheralStatus == BarcodeReaderPeripheralStatus.ERROR) {
            DorvotiaAnalytics.trackPeripheralEvent(SdkEventType.PERIPHERAL, SdkEventName.PERIPHERAL_BARCODE_READER, SdkEventValue.PERIPHERAL_ERROR)

            if (value.count() > 2) {
                additionalInfo = value.decodeToString(2, value.count())
            }

            barcodeReaderCallback?.invoke(BarcodeReaderStatusResult(
                BarcodeReaderPeripheralStatus.fromByte(value[1]),
                null,
                additionalInfo))

            return false
        }

        if (value.count() > 2) {
            data = value.decodeToString(2, value.count())
            val barcodeReaderData = Gson().fromJson(data, ApplianceBarcodeData::class.java)

            barcodeReaderCallback?.invoke(BarcodeReaderStatusResult(
                BarcodeReaderPeripheralStatus.fromByte(value[1]),
                BarcodeReaderData(barcodeReaderData.d ?: "", barcodeReaderData.t ?: "")))
        }
        else {
            barcodeReaderCallback?.invoke(BarcodeReaderStatusResult(
                BarcodeReaderPeripheralStatus.fromByte(value[1]),
                null))
        }

        return true
    }

    /**
     * Runs the handshake steps. Subscribe steps wait for onDescriptorWrite to advance the queue,
     * write steps advance it themselves, and every failure goes through connectionResult.
     */
    @SuppressLint("MissingPermission")
    internal suspend fun processConnectionOperation(item: GattQueueItem) {
        checkPermission()

        when (item.name) {
            GattOperation.SetConnectionUpdate -> {

                
                if (debugLogging) {
                    Log.i(tag, "Connect STEP 1: Subscribe to connection update, GattCallback.onDescriptorWrite will trigger nextGattOperation...")
                }
                connectionUpdateChar?.subscribe(bluetoothGatt, "connectionUpdateChar")
            }
            GattOperation.CreateSession -> {
                if (debugLogging) {
                    Log.i(tag, "Connect STEP 2: Generate and exchange session keys with ${DorvotiaApiSettings.sendSessionKeyTimeout} timeout...")
                }

                // The queue is cleared and rebuilt with the four remaining steps. The session
                // buffer and wrapped key are computed now, at enqueue time, so sessionData already
                // holds the bytes the Verify step will check. The timeout posted below fails the
                // connection with SESSION_KEY_SEND_TIMEOUT unless a later step cancels it.
                gattQueue.clear()
                sendSessionKeyTimeoutHandler?.removeCallbacksAndMessages(null)
                sendSessionKeyTimeoutHandler = Handler(Looper.getMainLooper())
                val sendSessionKeyRunnable = Runnable {
                    connectionResult(false, ConnectionStatus.SESSION_KEY_SEND_TIMEOUT)
                }

                sendSessionKeyTimeoutHandler?.postDelayed(sendSessionKeyRunnable, DorvotiaApiSettings.sendSessionKeyTimeout)

                gattQueue.add(GattQueueItem(notifyChar, GattOperation.SetStatusUpdate))
                gattQueue.add(GattQueueItem(sendSessionDataChar, GattOperation.StartSession, generateSessionData()))
                gattQueue.add(GattQueueItem(verifyChar, GattOperation.Verify))
                gattQueue.add(GattQueueItem(sendSessionKeyChar, GattOperation.SendSessionKey, encryptSessionDataKey()))
                nextGattOperation()
            }
            GattOperation.SetStatusUpdate -> {
                if (debugLogging) {
                    Log.i(tag, "Connect STEP 3: Subscribe to status updates, GattCallback.onDescriptorWrite will trigger nextGattOperation")
                }
                // Cancels the CreateSession timeout. A false subscribe result reports
                // UNABLE_TO_CONFIGURE_STATUS_UPDATE, which disconnects. notifyChar is non-null
                // here because discovery required it.
                sendSessionKeyTimeoutHandler?.removeCallbacksAndMessages(null)
                val didWrite =
                    notifyChar?.subscribe(bluetoothGatt, "statusUpdateChar")
                if (!didWrite!!) {
                    connectionResult(
                        false,
                        ConnectionStatus.UNABLE_TO_CONFIGURE_STATUS_UPDATE,
                    )
                }
                if (debugLogging) {
                    Log.i(tag, "Waiting for BluetoothGattCallback.onDescriptorWrite() to trigger nextGattOperation()")
                }
            }
            GattOperation.StartSession -> {
                if (debugLogging) {
                    Log.i(tag, "Connect STEP 4: Sending session data...")
                }
                // Any write result other than true, including a null characteristic, ends the
                // handshake with UNABLE_TO_START_SESSION.
                if (sendSessionDataChar?.writeWithDelayRetry(
                        bluetoothGatt,
                        item.dataValue!!,
                    ) == true
                ) {
                    nextGattOperation()
                } else {
                    connectionResult(
                        false,
                        ConnectionStatus.UNABLE_TO_START_SESSION,
                    )
                }
            }
            GattOperation.Verify -> {
                if (debugLogging) {
                    Log.i(tag, "Connect STEP 5: Verify appliance...")
                }
                // The read result arrives later in onCharacteristicRead, but the queue advances
                // straight away, so SendSessionKey runs without waiting for verification.
                readVerifyCharacteristic(item)
                nextGattOperation()
            }
            GattOperation.SendSessionKey -> {
                if (debugLogging) {
                    Log.i(tag, "Connect STEP 6: Send session key with ${DorvotiaApiSettings.sendSessionKeyTimeout} timeout...")
                }
                
                // A new timeout guards the key write. Only an explicit false result counts as a
                // failed write; it reports FAILED_TO_SEND_DATA, which resets the flags and timers
                // without disconnecting.
                sendSessionKeyTimeoutHandler?.removeCallbacksAndMessages(null)
                sendSessionKeyTimeoutHandler = Handler(Looper.getMainLooper())
                val sendSessionKeyRunnable = Runnable {
                    connectionResult(false, ConnectionStatus.SESSION_KEY_SEND_TIMEOUT)
                }

                sendSessionKeyTimeoutHandler?.postDelayed(sendSessionKeyRunnable, DorvotiaApiSettings.sendSessionKeyTimeout)

                if (sendSessionKeyChar?.writeWithDelayRetry(
                        bluetoothGatt,
                        item.dataValue!!,
                    ) == false
                ) {
                    connectionResult(
                        false,
                        ConnectionStatus.FAILED_TO_SEND_DATA,
                    )
                }
                nextGattOperation()
            }
            else -> {
                if (errorLogging) {
                    Log.e(tag, "Unknown connection operation...")
                }
            }
        }
    }

    /**
     * Error statuses pass any text from byte 2 as additional info and return false; every other
     * status is reported with null data whatever the message length.
     */
    private fun processConveyorBeltStatusUpdate(value: ByteArray): Boolean {
        var additionalInfo = ""
        val conveyorBeltStatus = ConveyorBeltPeripheralStatus.fromByte(value[1])
        if (conveyorBeltStatus == ConveyorBeltPeripheralStatus.ERROR) {
            DorvotiaAnalytics.trackPeripheralEvent(SdkEventType.PERIPHERAL, SdkEventName.PERIPHERAL_CONVEYOR_BELT, SdkEventValue.PERIPHERAL_ERROR)
            if (value.count() > 2) {
                additionalInfo = value.decodeToString(2, value.count())
            }
            conveyorBeltCallback?.invoke(ConveyorBeltStatusResult(
                ConveyorBeltPeripheralStatus.fromByte(value[1]),
                null,
                additionalInfo))
            return false
        } else {
            if (value.count() > 2) {
                conveyorBeltCallback?.invoke(ConveyorBeltStatusResult(
                    ConveyorBeltPeripheralStatus.fromByte(value[1]),
                    null))
            }
            else {

                conveyorBeltCallback?.invoke(ConveyorBeltStatusResult(
                    ConveyorBeltPeripheralStatus.fromByte(value[1]),
                    null))
            }
        }

        
        return true
    }

    /**
     * Runs the teardown steps. ConnectionUpdateDisconnect waits for onDescriptorWrite to advance
     * the queue, while the other steps advance it themselves or end it.
     */
    @SuppressLint("MissingPermission")
    internal suspend fun processDisconnectionOperation(item: GattQueueItem) {
        checkPermission()

        when (item.name) {
            GattOperation.ConnectionUpdateDisconnect -> {

                
                if (debugLogging) {
                    Log.i(tag, "Disconnect STEP 1: Unsubscribe to connection update...GattCallback.onDescriptorWrite will trigger nextGattOperation.")
                }
                connectionUpdateChar?.unsubscribe(bluetoothGatt, true,"connectionUpdateChar")
                hasConnected = false
            }
            GattOperation.StatusUpdateDisconnect -> {

                if (debugLogging) {
                    Log.i(tag, "Disconnect STEP 2: Unsubscribe to status update, manual nextGattOperation")
                }
                // The callbacks are dropped together with the status subscription. Late
                // notifications then reach no one, and stop methods called afterwards fail their
                // callback check.
                notifyChar?.unsubscribe(bluetoothGatt, false,"statusUpdateChar")
                barcodeReaderCallback = null
                scaleCallback = null
                bagTagPrinterCallback = null
                multiPurposePrinterCallback = null
                conveyorBeltCallback = null
                gateCallback = null
                nextGattOperation()
            }
            GattOperation.EndSession -> {

                if (debugLogging) {
                    Log.i(tag, "Disconnect STEP 3: End session...")
                }
                // The end-session message is four zero bytes. The queue is advanced before
                // SESSION_ENDED is reported, and disconnectWasSessionEnded limits that report to
                // one per connection.
                endSessionChar?.writeWithDelayRetry(bluetoothGatt, byteArrayOf(0x00.toByte(), 0x00.toByte(), 0x00.toByte(), 0x00.toByte()))

                
                
                

                nextGattOperation()
                disconnectWasSessionEnded()
            }
            GattOperation.Disconnect -> {
                if (debugLogging) {
                    Log.i(tag, "Disconnect STEP 4: Disconnect BLE...")
                }
                disconnectBluetoothGatt()
            }
            else -> {
                if (errorLogging) {
                    Log.e(tag, "Unknown disconnection operation...")
                }
            }
        }
    }

    /**
     * Error statuses pass any text from byte 2 as additional info and return false; every other
     * status is reported with an empty info string.
     */
    private fun processGateStatusUpdate(value: ByteArray): Boolean {
        var additionalInfo = ""
        val peripheralStatus = GatePeripheralStatus.fromByte(value[1])
        if (peripheralStatus == GatePeripheralStatus.ERROR) {
            DorvotiaAnalytics.trackPeripheralEvent(SdkEventType.PERIPHERAL, SdkEventName.PERIPHERAL_GATE, SdkEventValue.PERIPHERAL_ERROR)
            if (value.count() > 2) {
                additionalInfo = value.decodeToString(2, value.count())
            }
            gateCallback?.invoke(GateStatusResult(
                GatePeripheralStatus.fromByte(value[1]),
                additionalInfo))
            return false
        } else {
            if (value.count() > 2) {
                gateCallback?.invoke(GateStatusResult(
                    GatePeripheralStatus.fromByte(value[1]),
                    ""))
            }
            else {

                gateCallback?.invoke(GateStatusResult(
                    GatePeripheralStatus.fromByte(value[1]),
                    ""))
            }
        }

        
        return true
    }

    /**
     * coroutineScope waits for the launched child, so the coroutine started in nextGattOperation
     * stays alive until the routed step finishes, including any delay inside it. Handshake steps,
     * teardown steps and the three chunked data operations each have a handler. Any other
     * operation name goes to processSendSessionKey.
     */
    private suspend fun processGattOperations(item: GattQueueItem) = coroutineScope {
        checkPermission()
        launch {
            // Route the queued operation to its handler
            when (item.name) {
                GattOperation.SetConnectionUpdate,
                GattOperation.CreateSession,
                GattOperation.SetStatusUpdate,
                GattOperation.StartSession,
                GattOperation.Verify,
                GattOperation.SendSessionKey -> processConnectionOperation(item)
                GattOperation.ConnectionUpdateDisconnect,
                GattOperation.StatusUpdateDisconnect,
                GattOperation.EndSession,
                GattOperation.Disconnect -> processDisconnectionOperation(item)
                GattOperation.SendBagTagPrintData -> processPrintBagTag(item)
                GattOperation.SendMultiPurposePrintData -> processMultiPurposePrinter(item)
                GattOperation.SendConveyorBeltData -> processStartConveyorBelt(item)
                else -> processSendSessionKey(item)
            }
        }
    }

    /**
     * Same layout as bag tag status: byte 1 is the status, and bytes from index 2 are UTF-8 text,
     * empty for a two-byte message.
     */
    private fun processMultiPurposePrintStatusUpdate(value: ByteArray) {
        var data = ""
        if (value.count() > 2) {
            data = value.decodeToString(2, value.count())
        }

        multiPurposePrinterCallback?.invoke(MultiPurposePrinterStatusResult(
            MultiPurposePrinterPeripheralStatus.fromByte(value[1]),
            data
        ))
    }

    /**
     * Sends one queued chunk. dataExchangeStart re-arms the printer timeout for each chunk, so the
     * limit applies per chunk rather than to the whole print. An explicit false write result
     * reports a retry error, which dataExchangeError only tracks when that type can continue.
     */
    @Suppress("UNCHECKED_CAST")
    @SuppressLint("MissingPermission")
    internal suspend fun processMultiPurposePrinter(item: GattQueueItem) {

        if (debugLogging) {
            Log.i(tag, "Exchanging multi purpose print data...")
        }

        dataExchangeStart(Peripheral.MULTIPURPOSEPRINTER, multiPurposePrinterCallback as (DorvotiaStatusResult<*>) -> Unit, DorvotiaApiSettings.multiPurposePrinterTimeout)

        if (dorvotiaMultiPurposePrintChar.writeWithDelayRetry(
            bluetoothGatt,
            item.dataValue!!) == false) {

            dataExchangeError(dataExchangeErrorType.DATAEXCHANGE_ERROR_RETRY, Peripheral.MULTIPURPOSEPRINTER, multiPurposePrinterCallback as (DorvotiaStatusResult<*>) -> Unit)
        }
    }

    /**
     * Bag tag counterpart of processMultiPurposePrinter. It re-arms the bag tag timeout for this
     * chunk, writes the chunk and reports a retry error on an explicit false result.
     */
    @Suppress("UNCHECKED_CAST")
    @SuppressLint("MissingPermission")
    internal suspend fun processPrintBagTag(item: GattQueueItem) {

        if (debugLogging) {
            Log.i(tag, "Exchanging bag tag print data...")
        }

        dataExchangeStart(Peripheral.BAGTAGPRINTER, bagTagPrinterCallback as (DorvotiaStatusResult<*>) -> Unit, DorvotiaApiSettings.bagTagPrinterTimeout)

        if (dorvotiaBagTagPrintChar.writeWithDelayRetry(
            bluetoothGatt,
            item.dataValue!!) == false) {

            dataExchangeError(dataExchangeErrorType.DATAEXCHANGE_ERROR_RETRY, Peripheral.BAGTAGPRINTER, bagTagPrinterCallback as (DorvotiaStatusResult<*>) -> Unit)
        }
    }

    /**
     * Parses the JSON appliance info. P lists peripherals with type T, status S and optional
     * config pairs of K and V, and MD holds the metadata fields L, N and V. A peripheral entry
     * that fails to convert is tracked and skipped, while the others are kept. The metadata goes
     * to analytics and the delegate before returning, and any failure of the outer parse returns
     * null.
     */
    private fun processReceivedApplianceInfo(applianceInfo: String): ApplianceInfo? {
        
        
        
        
        

        
        
        
        
        
        

        try {
            val rawAppliance = Gson().fromJson(applianceInfo, APIApplianceInfo::class.java)

            val transformedPeripherals = ArrayList<AvailablePeripheral>()

            rawAppliance.P.forEach {
                try {
                    val config = mutableMapOf<String, String>()
                    it.C?.forEach { configurationItem ->
                        config[configurationItem.K] = configurationItem.V
                    }
                    transformedPeripherals.add(
                        AvailablePeripheral(
                            Peripheral.fromByte(it.T),
                            PeripheralStatus.fromByte(it.S),
                            config
                        )
                    )
                } catch (e: Exception) {
                    DorvotiaAnalytics.trackHandledException(e, "Error parsing Appliance info data")
                    if (errorLogging) {
                        Log.e(tag, "Error parsing Appliance info data ${it.T} and status ${it.S}")
                    }
                    if (errorLogging) {
                        Log.e(tag, e.message.toString())
                    }
                }
            }

            val metadata = Metadata(rawAppliance.MD.L, rawAppliance.MD.N, rawAppliance.MD.V)
            
            DorvotiaAnalytics.updateAgentMetadata(rawAppliance.MD.L, rawAppliance.MD.V)
            connectionDelegateMetaData(this, metadata)
            return ApplianceInfo(
                metadata,
                transformedPeripherals
            )
        } catch (e: Exception) {
            if (errorLogging) {
                Log.e(tag, e.message.toString())
            }
            DorvotiaAnalytics.trackHandledException(e, "Error parsing Appliance info data")
            return null
        }
    }

    /**
     * Error statuses pass any text from byte 2 as additional info and return false. Other statuses
     * with a payload parse the JSON fields w and u into a weight and a unit. A non-error status
     * with no payload produces no callback at all.
     */
    private fun processScaleStatusUpdate(value: ByteArray): Boolean {
        var additionalInfo = ""
        var data = ""
        val peripheralStatus = ScalePeripheralStatus.fromByte(value[1])

        if (peripheralStatus == ScalePeripheralStatus.ERROR) {
            DorvotiaAnalytics.trackPeripheralEvent(SdkEventType.PERIPHERAL, SdkEventName.PERIPHERAL_SCALE, SdkEventValue.PERIPHERAL_ERROR)
            if (value.count() > 2) {
                additionalInfo = value.decodeToString(2, value.count())
            }
            scaleCallback?.invoke(ScaleStatusResult(
                ScalePeripheralStatus.fromByte(value[1]),
                null,
                additionalInfo))
            return false
        }
        else {
            if (value.count() > 2) {
                data = value.decodeToString(2, value.count())
                val scaleData = Gson().fromJson(data, ApplianceScaleData::class.java)

                scaleCallback?.invoke(ScaleStatusResult(
                    ScalePeripheralStatus.fromByte(value[1]),
                    ScaleData(scaleData.w, WeightUnit.fromByte(scaleData.u))))
            }
        }
        return true
    }

    private suspend fun processSendSessionKey(item: GattQueueItem) {
        
    }

    /**
     * Conveyor belt counterpart of processMultiPurposePrinter, using the conveyor belt timeout for
     * each chunk.
     */
    @Suppress("UNCHECKED_CAST")
    @SuppressLint("MissingPermission")
    internal suspend fun processStartConveyorBelt(item: GattQueueItem) {

        if (debugLogging) {
            Log.i(tag, "Exchanging conveyor belt data...")
        }

        dataExchangeStart(Peripheral.CONVEYORBELT, conveyorBeltCallback as (DorvotiaStatusResult<*>) -> Unit, DorvotiaApiSettings.conveyorBeltTimeout)

        if (dorvotiaConveyorBeltChar.writeWithDelayRetry(
            bluetoothGatt,
            item.dataValue!!) == false) {

            dataExchangeError(dataExchangeErrorType.DATAEXCHANGE_ERROR_RETRY, Peripheral.CONVEYORBELT, conveyorBeltCallback as (DorvotiaStatusResult<*>) -> Unit)
        }
    }

    /**
     * Frames an encrypted payload behind a five-byte header. Payloads under 145 bytes are written
     * at once as a single frame, bypassing the queue, with byte 0 fixed at 0x01 whatever
     * chunkingType is. Larger payloads are cut into 120-byte chunks, queued as operation items and
     * started with one nextGattOperation; later chunks run only when something calls
     * nextGattOperation again. The queue is cleared first in either case. A null characteristic or
     * empty data sends nothing and only logs.
     */
    @SuppressLint("MissingPermission")
    private fun queueAndSendData(characteristic: BluetoothGattCharacteristic?, data: List<Byte>, operation: GattOperation, outputType: Byte = 1, chunkingType: Byte = 1) {
        if (characteristic == null) {
            if (errorLogging) {
                Log.e(tag, "queueAndSendData: characteristic is null")
            }
            return
        }

        if (data.count() == 0) {
            if (errorLogging) {
                Log.e(tag, "queueAndSendData: data is empty")
            }
            return
        }        

        gattQueue.clear()

        // Header: chunking type, output type, chunk index, chunk count, payload length
        if (data.count() < 145) {
            val newData = ByteArray(5 + data.count())
            newData[0] = 0x01.toByte()
            newData[1] = outputType
            newData[2] = 0x01.toByte() 
            newData[3] = 0x01.toByte() 
            // Example: a 48-byte encrypted payload becomes a 53-byte frame of 01, outputType, 01,
            // 01, 0x30 and then the payload. Lengths above 127 keep the same bits in a signed
            // byte, so 144 is held as -112.
            newData[4] = data.count().toByte()

            data.toByteArray().copyInto(newData, 5, 0, data.count())

            characteristic.writeWithRetry(bluetoothGatt, newData)
        }
        else {
            

            var chunkCount : Byte = 1

            // Example: 250 bytes split into 120, 120 and 10. The headers carry indexes 1, 2 and 3,
            // a total of 3 and lengths of 120, 120 and 10.
            for (chunk in data.chunked(120)) {

                val newData = ByteArray(5 + chunk.count())
                newData[0] = chunkingType
                newData[1] = outputType
                newData[2] = chunkCount
                newData[3] = data.chunked(120).count().toByte()
                newData[4] = chunk.count().toByte()

                chunk.toByteArray().copyInto(newData, 5, 0, chunk.count())
                gattQueue.add(GattQueueItem(characteristic, operation, newData))

                chunkCount++
            }
            nextGattOperation()
        }
    }

    /**
     * Handles a connectionUpdate that carries appliance info from byte 4. It cancels the session
     * key timeout and records the info time. For the first info message of a connection only, it
     * also reports the result and marks the connection established. Because isCompatibleVersion
     * never rejects, parsed info reports CONNECTION_SUCCESSFUL, and unparsable info does too, with
     * null appliance info. It advances the queue and returns true; it returns false only when byte
     * 3 is zero.
     */
    private fun readApplianceInfo(value: ByteArray): Boolean {
        if (value[3] != 0.toByte()) {
            
            sendSessionKeyTimeoutHandler?.removeCallbacksAndMessages(null)
            connectionDiagnostic.getInfoTime = connectionDiagnostic.elapsed()
            
            if (!receivedApplianceInfo) {

                
                if (debugLogging) {
                    Log.d(tag, "ApplianceInfoData = ${value.decodeToString()}")
                }

                val applianceInfo = processReceivedApplianceInfo(value.decodeToString(4, value.size))

                if (applianceInfo != null && !isCompatibleVersion(applianceInfo.applianceMetadata)) {
                    connectionResult(
                        false,
                        ConnectionStatus.INCOMPATIBLE_AGENT_VERSION,
                        applianceInfo
                    )
                } else {
                    connectionResult(
                        true,
                        ConnectionStatus.CONNECTION_SUCCESSFUL,
                        applianceInfo
                    )
                }
                receivedApplianceInfo = true
                hasConnected = true
            }
            nextGattOperation()
            return true
        }
        return false
    }

    /**
     * Starts the verify read; the signature is handled in onCharacteristicRead. A read call that
     * does not return false, including a missing GATT handle, ends here. If it returns false and
     * the appliance is neither verified nor connected, it waits writeRetryDelay and tries once
     * more. If that also fails, it reports UNABLE_TO_OBTAIN_APPLIANCE_METADATA, which disconnects.
     */
    private suspend fun readVerifyCharacteristic(item: GattQueueItem) {
        
        
        
        
        // Cancels any data exchange timeout left over from before this read.
        dataExchangeTimeoutHandler?.removeCallbacksAndMessages(null)

        if (debugLogging) {
            Log.i(tag, "Reading verification information...")
        }

        if (bluetoothGatt?.readCharacteristic(item.characteristic) != false) return
        
        if (hasVerifedAppliance || hasConnected) return

        delay(DorvotiaApiSettings.writeRetryDelay)

        if (bluetoothGatt?.readCharacteristic(item.characteristic) == false) {
            if (hasVerifedAppliance || hasConnected) return

            
            connectionResult(false, ConnectionStatus.UNABLE_TO_OBTAIN_APPLIANCE_METADATA)
        }
    }


    /**
     * Adapter, permission and scan-timeout failures are tracked as Bluetooth events rather than
     * connection events. A failed SESSION_ENDED is tracked only while the session has not ended,
     * and successful results are always tracked. The delegate is told of every status.
     */
    private fun reportConnectionAnalytics(success: Boolean, status: ConnectionStatus) {
        
        var report = true

        if (!success) {
            when(status) {
                ConnectionStatus.BLUETOOTH_NOT_ENABLED -> {
                    DorvotiaAnalytics.trackBluetoothEvent(SdkEventValue.BLUETOOTH_NOT_ENABLED)
                    report = false
                }
                ConnectionStatus.BLUETOOTH_NOT_PERMITTED -> {
                    DorvotiaAnalytics.trackBluetoothEvent(SdkEventValue.BLUETOOTH_NOT_PERMITTED)
                    report = false
                }
                ConnectionStatus.BLUETOOTH_LOCATION_NOT_PERMITTED -> {
                    DorvotiaAnalytics.trackBluetoothEvent(SdkEventValue.BLUETOOTH_LOCATION_NOT_PERMITTED)
                    report = false
                }
                ConnectionStatus.NO_DEVICE_FOUND -> {
                    DorvotiaAnalytics.trackBluetoothEvent(SdkEventValue.BLUETOOTH_SCAN_TIMEOUT)
                    report = false
                }
                ConnectionStatus.SESSION_ENDED -> { report = !sessionHasEnded }
                else -> {}
            }
        }

        if (report)
            DorvotiaAnalytics.trackConnectionEvent(status, connectionDiagnostic.connectionTime)

        connectionDelegateConnectionStatus(this, status, connectionDiagnostic)
    }

    /**
     * Belt data is length-prefixed and framed with output type 0 and chunking type 0; the data
     * argument is optional.
     */
    @Suppress("UNCHECKED_CAST")
    fun startConveyorBelt(conveyorBeltCallback: (ConveyorBeltStatusResult) -> Unit, data: DorvotiaConveyorBeltData = DorvotiaConveyorBeltData("", arrayOf())) {
        if (!peripheralStartRequest(Peripheral.CONVEYORBELT, conveyorBeltCallback as (DorvotiaStatusResult<*>) -> Unit, DorvotiaApiSettings.conveyorBeltTimeout)) return

        val dataToSend = packageAndEncryptData(data, true)

        queueAndSendData(dorvotiaConveyorBeltChar, dataToSend, GattOperation.SendConveyorBeltData,0x00, 0x00)
    }

    /**
     * Uses a fixed 5000 ms timeout and writes a fixed five-byte command straight to the gate
     * characteristic, without the queue or encryption.
     */
    @Suppress("UNCHECKED_CAST")
    fun startGate(gateCallback: (GateStatusResult) -> Unit, data: DorvotiaGateData = DorvotiaGateData("", arrayOf())) {
        if (!peripheralStartRequest(Peripheral.GATE, gateCallback as (DorvotiaStatusResult<*>) -> Unit, 5000L)) return

        val gateOpenCmd = byteArrayOf(0x01.toByte(), 0x00.toByte(), 0x00.toByte(), 0x00.toByte(), 0x00.toByte()
            )

        dorvotiaGateChar.writeWithRetry(bluetoothGatt, gateOpenCmd)
    }

    /**
     * Resets the per-connection state: the flags, the queue, the exchange timer, the session key
     * and scan timers, and the name used by analytics and the scan filter.
     */
    private fun startNewConnection(applianceName: String) {

        dorvotiaApplianceName = applianceName
        DorvotiaAnalytics.deviceName = dorvotiaApplianceName
        DorvotiaAnalytics.resetFilter()
        hasConnected = false
        sessionHasEnded = false
        hasVerifedAppliance = false
        receivedApplianceInfo = false
        gattQueue.clear()
        dataExchangeStop("startNewConnection")

        sendSessionKeyTimeoutHandler?.removeCallbacksAndMessages(null)
        scanTimeoutHandler?.removeCallbacksAndMessages(null)
    }

    /**
     * Scans in two stages. The first stage filters on the passenger service UUID and the device
     * name and arms scanFailsafeTimeout. When that fires, scanning restarts in failsafe mode,
     * filtered on the name alone, with scanTimeout, after which stopScan reports NO_DEVICE_FOUND.
     * A SecurityException on start jumps straight to failsafe mode, and any other exception ends
     * the attempt with NO_DEVICE_FOUND.
     */
    @SuppressLint("MissingPermission")
    private fun startScan(failsafe: Boolean) {
        if (debugLogging) {
            Log.d(tag, "startScan failsafe: $failsafe")
        }

        // Cancels any timer from an earlier stage before the availability check, which reports its
        // own failure and returns without arming a timer.
        scanTimeoutHandler?.removeCallbacksAndMessages(null)

        if (!isBluetoothAvailable())
            return

        scanTimeoutHandler = Handler(Looper.getMainLooper())

        if (failsafe) {
            val scanTimeoutRunnable = Runnable {
                stopScan(true)
            }
            scanTimeoutHandler!!.run { postDelayed(scanTimeoutRunnable, DorvotiaApiSettings.scanTimeout) }
        }
        else {
            val scanFailsafeTimeoutRunnable = Runnable {
                if (debugLogging) {
                    Log.d(tag, "startScan with failsafe timeout")
                }
                stopScan(false)
                startScan(true)
            }
            scanTimeoutHandler!!.run { postDelayed(scanFailsafeTimeoutRunnable, DorvotiaApiSettings.scanFailsafeTimeout) }
        }

        connectionDelegateConnectionChange(this, BluetoothStatus.Scanning)

        
        val settings = ScanSettings.Builder().build()
        val filters = mutableListOf<ScanFilter>()
        val filter: ScanFilter = if (failsafe) {
             ScanFilter.Builder()
                .setDeviceName(dorvotiaApplianceName)
                .build()
        }
        else {
            ScanFilter.Builder()
                .setServiceUuid(ParcelUuid(passengerServiceV1Id))
                .setDeviceName(dorvotiaApplianceName)
                .build()
        }

        filters.add(filter)

        try {
            bluetoothLEScanner.startScan(filters, settings, leScanCallback)
        } catch (e: SecurityException) {
            if (errorLogging) {
                Log.e(tag, "Scan failed $e.message retrying", e)
            }
            startScan(true)
        } catch (e: Exception) {
            if (errorLogging) {
                Log.e(tag, "Scan failed $e.message", e)
            }
            stopScan(true)

        }
    }

    /**
     * Cancels the scan timers and stops the scanner, ignoring errors; only a timeout-driven stop
     * reports NO_DEVICE_FOUND.
     */
    @SuppressLint("MissingPermission")
    private fun stopScan(fromTimeout: Boolean = false) {
        if (debugLogging) {
            Log.d(tag, "stopScan: fromTimeout $fromTimeout")
        }
        scanTimeoutHandler?.removeCallbacksAndMessages(null)
        checkPermission()
        try {
            bluetoothLEScanner.stopScan(leScanCallback)
        } catch (e: Exception) {
            if (errorLogging) {
                Log.e(tag, "Failed to stop scan", e)
            }
            
        }
        if (fromTimeout) {
            connectionResult(false, ConnectionStatus.NO_DEVICE_FOUND)
        }
    }

    /**
     * Checks a SHA256withRSA signature over the whole 150-byte sessionData buffer with the account
     * public key. A signature over any other bytes, including an earlier session buffer, returns
     * false.
     */
    private fun verifyAppliance(signature: ByteArray) : Boolean {
        val spec = X509EncodedKeySpec(dorvotiaPublicKey)
        val generator = KeyFactory.getInstance("RSA")
        val publicKey = generator.generatePublic(spec)

        val verifyCipher = Signature.getInstance("SHA256withRSA")

        verifyCipher.initVerify(publicKey)
        verifyCipher.update(sessionData)

        return verifyCipher.verify(signature)
    }

    /**
     * Entry point. It resets state, keeps the callback and starts the first scan stage, and
     * everything after runs from callbacks. The callback may be called more than once for a single
     * connect.
     */
    fun connect(deviceName: String, DorvotiaConnectionCallback: (DorvotiaConnectionResult) -> Unit) {
        if (debugLogging) {
            Log.d(tag, "connect: $deviceName")
        }
        startNewConnection(deviceName)
        connectionDiagnostic = ConnectionDiagnostic()
        this.connectionCallback = DorvotiaConnectionCallback
        startScan(false)
    }

    /**
     * Returns true on every path. Nothing is queued when the link is already down or the
     * end-session characteristic was never found. Otherwise teardown runs in order: end the
     * session, unsubscribe from connection updates, unsubscribe from status updates and close the
     * link, all started by one nextGattOperation.
     */
    fun disconnect(): Boolean {
        if (debugLogging) {
            Log.e(tag, "Disconnecting...")
        }

        if (isBluetoothDisconnected()) {
            return true
        }

        gattQueue.clear()
        endSessionChar?.let {
            gattQueue.add(GattQueueItem(it, GattOperation.EndSession))
        }
            ?: run {
                if (errorLogging) {
                    Log.e(tag, "disconnect: endSessionChar is null")
                }
                return true
            }
        gattQueue.add(GattQueueItem(connectionUpdateChar, GattOperation.ConnectionUpdateDisconnect))
        gattQueue.add(GattQueueItem(notifyChar, GattOperation.StatusUpdateDisconnect))
        gattQueue.add(GattQueueItem(notifyChar, GattOperation.Disconnect))
        nextGattOperation()
        return true
    }

    /**
     * Uses a fixed 5000 ms timeout and writes a fixed five-byte command directly, without queueing
     * or encryption.
     */
    @Suppress("UNCHECKED_CAST")
    fun startBarcodeReader(barcodeReaderCallback: (BarcodeReaderStatusResult) -> Unit) {
        if (!peripheralStartRequest(Peripheral.BARCODEREADER, barcodeReaderCallback as (DorvotiaStatusResult<*>) -> Unit, 5000L)) return

        val barcodeReaderCmd = byteArrayOf(0x01.toByte(), 0x00.toByte(), 0x00.toByte(), 0x00.toByte(), 0x00.toByte()
        )

        dorvotiaBarcodeReaderChar.writeWithRetry(bluetoothGatt, barcodeReaderCmd)
    }

    /**
     * Agents that support long barcodes get unprefixed, uncapped records with output type 0x03.
     * Older agents get length-prefixed records capped at 120 bytes, with output type 0x01.
     */
    @Suppress("UNCHECKED_CAST")
    fun startMultiPurposePrinter(data: DorvotiaPrintData, multiPurposePrinterCallback: (MultiPurposePrinterStatusResult) -> Unit) {

        if (!peripheralStartRequest(Peripheral.MULTIPURPOSEPRINTER, multiPurposePrinterCallback as (DorvotiaStatusResult<*>) -> Unit, DorvotiaApiSettings.multiPurposePrinterTimeout)) return

        val dataToSend = packageAndEncryptData(data, !agentHasLongBarcode)

        queueAndSendData(dorvotiaMultiPurposePrintChar, dataToSend, GattOperation.SendMultiPurposePrintData, outputType = if (agentHasLongBarcode) 0x03 else 0x01)
    }

    /**
     * Same pattern as startBarcodeReader, applied to the scale.
     */
    @Suppress("UNCHECKED_CAST")
    fun startScale(scaleCallback: (ScaleStatusResult) -> Unit) {
        if (!peripheralStartRequest(Peripheral.SCALE, scaleCallback as (DorvotiaStatusResult<*>) -> Unit, 5000L)) return

        val scaleCmd = byteArrayOf(0x01.toByte(), 0x00.toByte(), 0x00.toByte(), 0x00.toByte(), 0x00.toByte()
        )

        dorvotiaScaleChar.writeWithRetry(bluetoothGatt, scaleCmd)
    }

    /**
     * Drops any queued print chunks, writes a fixed stop command, ends the exchange timeout that
     * peripheralStopRequest armed and tracks the printer as completed. Nothing is sent when the
     * stop request is refused.
     */
    @Suppress("UNCHECKED_CAST")
    fun stopBagTagPrinter() {
        if (!peripheralStopRequest(Peripheral.BAGTAGPRINTER, bagTagPrinterCallback as ((DorvotiaStatusResult<*>) -> Unit)?, DorvotiaApiSettings.bagTagPrinterTimeout)) return

        gattQueue.clear()
        val bagTagPrinterCmd = byteArrayOf(0x00.toByte(), 0x00.toByte(), 0x01.toByte(), 0x01.toByte(), 0x00.toByte()
        )
        dorvotiaBagTagPrintChar.writeWithRetry(bluetoothGatt, bagTagPrinterCmd)
        dataExchangeStop(Peripheral.BAGTAGPRINTER.name)
        DorvotiaAnalytics.trackPeripheralEvent(SdkEventType.PERIPHERAL, SdkEventName.PERIPHERAL_BAG_TAG_PRINTER, SdkEventValue.PERIPHERAL_COMPLETED)
    }

    /**
     * Writes a fixed five-byte stop command directly, then ends the exchange and tracks
     * completion. Unlike the printer stops, it leaves the queue alone.
     */
    @Suppress("UNCHECKED_CAST")
    fun stopBarcodeReader() {
        if (!peripheralStopRequest(Peripheral.BARCODEREADER, barcodeReaderCallback as ((DorvotiaStatusResult<*>) -> Unit)?, 5000L)) return

        val barcodeReaderCmd = byteArrayOf(0x00.toByte(), 0x00.toByte(), 0x00.toByte(), 0x00.toByte(), 0x00.toByte()
        )

        dorvotiaBarcodeReaderChar.writeWithRetry(bluetoothGatt, barcodeReaderCmd)
        dataExchangeStop(Peripheral.BARCODEREADER.name)
        DorvotiaAnalytics.trackPeripheralEvent(SdkEventType.PERIPHERAL, SdkEventName.PERIPHERAL_BARCODE_READER, SdkEventValue.PERIPHERAL_COMPLETED)
    }

    /**
     * Same as stopBarcodeReader for the conveyor belt, using the conveyor belt timeout for the
     * stop request; queued belt chunks stay in the queue.
     */
    @Suppress("UNCHECKED_CAST")
    fun stopConveyorBelt() {
        if (!peripheralStopRequest(Peripheral.CONVEYORBELT, conveyorBeltCallback as ((DorvotiaStatusResult<*>) -> Unit)?, DorvotiaApiSettings.conveyorBeltTimeout)) return

        val conveyorBeltCmd = byteArrayOf(0x00.toByte(), 0x00.toByte(), 0x00.toByte(), 0x00.toByte(), 0x00.toByte()
        )

        dorvotiaConveyorBeltChar.writeWithRetry(bluetoothGatt, conveyorBeltCmd)
        dataExchangeStop(Peripheral.CONVEYORBELT.name)
        DorvotiaAnalytics.trackPeripheralEvent(SdkEventType.PERIPHERAL, SdkEventName.PERIPHERAL_CONVEYOR_BELT, SdkEventValue.PERIPHERAL_COMPLETED)
    }

    /**
     * Same as stopBarcodeReader for the gate, with a 5000 ms stop timeout.
     */
    @Suppress("UNCHECKED_CAST")
    fun stopGate() {
        if (!peripheralStopRequest(Peripheral.GATE, gateCallback as ((DorvotiaStatusResult<*>) -> Unit)?, 5000L)) return

        val gateCloseCmd = byteArrayOf(0x00.toByte(), 0x00.toByte(), 0x00.toByte(), 0x00.toByte(), 0x00.toByte()
        )

        dorvotiaGateChar.writeWithRetry(bluetoothGatt, gateCloseCmd)
        dataExchangeStop(Peripheral.GATE.name)
        DorvotiaAnalytics.trackPeripheralEvent(SdkEventType.PERIPHERAL, SdkEventName.PERIPHERAL_GATE, SdkEventValue.PERIPHERAL_COMPLETED)
    }

    /**
     * Same as stopBagTagPrinter for the multi-purpose printer: queued chunks are dropped before
     * the stop command is written.
     */
    @Suppress("UNCHECKED_CAST")
    fun stopMultiPurposePrinter() {
        if (!peripheralStopRequest(Peripheral.MULTIPURPOSEPRINTER, multiPurposePrinterCallback as ((DorvotiaStatusResult<*>) -> Unit)?, DorvotiaApiSettings.multiPurposePrinterTimeout)) return

        gattQueue.clear()
        val multiPurposePrinterCmd = byteArrayOf(0x00.toByte(), 0x00.toByte(), 0x01.toByte(), 0x01.toByte(), 0x00.toByte()
        )
        dorvotiaMultiPurposePrintChar.writeWithRetry(bluetoothGatt, multiPurposePrinterCmd)

        dataExchangeStop(Peripheral.MULTIPURPOSEPRINTER.name)
        DorvotiaAnalytics.trackPeripheralEvent(SdkEventType.PERIPHERAL, SdkEventName.PERIPHERAL_MULTI_PURPOSE_PRINTER, SdkEventValue.PERIPHERAL_COMPLETED)
    }

    /**
     * Same as stopBarcodeReader for the scale, with a 5000 ms stop timeout.
     */
    @Suppress("UNCHECKED_CAST")
    fun stopScale() {
        if (!peripheralStopRequest(Peripheral.SCALE, scaleCallback as ((DorvotiaStatusResult<*>) -> Unit)?, 5000L)) return

        val scaleCmd = byteArrayOf(0x00.toByte(), 0x00.toByte(), 0x00.toByte(), 0x00.toByte(), 0x00.toByte()
        )

        dorvotiaScaleChar.writeWithRetry(bluetoothGatt, scaleCmd)
        dataExchangeStop(Peripheral.SCALE.name)
        DorvotiaAnalytics.trackPeripheralEvent(SdkEventType.PERIPHERAL, SdkEventName.PERIPHERAL_SCALE, SdkEventValue.PERIPHERAL_COMPLETED)
    }

    @SuppressLint("MissingPermission")
    companion object {
        val sdkVersion = "1.4.5.0"
    }
}

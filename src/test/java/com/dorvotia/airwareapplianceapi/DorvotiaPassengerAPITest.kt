/*
 * Exercises the passenger API end to end against the appliance object, over Robolectric's
 * Bluetooth shadows. setUp grants permissions, enables the adapter and advertises one named device
 * with the passenger service identifier. It also hooks GATT connections, so the appliance's
 * service is discovered and the appliance's wrapper receives the API's GATT events. Tests connect
 * and then wait with await, which idles the main looper until a callback has filled a result. They
 * then check the statuses and data that were reported.
 */
package com.dorvotia.airwareapplianceapi

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.os.Looper
import android.util.Base64
import com.dorvotia.airwareapplianceapi.standin.ApplianceStandIn
import java.nio.ByteBuffer
import java.nio.ByteOrder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The appliance API against the device stand-in, over Robolectric's Bluetooth shadows. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class DorvotiaPassengerAPITest {
    /**
     * Must match both the name the advert carries and the name connect() looks for; its length
     * also sets the advert's name length byte.
     */
    private val name = "BAGDROP-07"
    /**
     * 44 characters; keysAreChecked expects a shorter one ("short") to be refused, and the first
     * connect test expects this one to reach the appliance unchanged.
     */
    private val subscription = "s".repeat(44)
    private lateinit var app: Application
    private lateinit var adapter: BluetoothAdapter
    /**
     * Reassignable: one test swaps in another appliance before connecting, and the connection
     * interceptor reads this property only when a connection happens.
     */
    private lateinit var appliance: ApplianceStandIn

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        // Without these grants, connect is expected to fail, as
        // bluetoothOffOrNotPermittedFailsAtOnce checks with the connect permission denied.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        val manager = app.getSystemService(BluetoothManager::class.java)!!
        adapter = manager.adapter
        shadowOf(adapter).setEnabled(true)
        appliance = ApplianceStandIn("1.12.0")
        val device = adapter.getRemoteDevice("00:11:22:33:44:55")
        shadowOf(device).setName(name)
        shadowOf(device).setGattConnectionInterceptor { gatt ->
            val shadow = shadowOf(gatt)
            shadow.addDiscoverableService(appliance.service)
            appliance.service.characteristics.forEach { shadow.allowCharacteristicNotification(it) }
            // From here, the shadow delivers GATT events to the object attach returns, built
            // around the API's own callback.
            shadow.setGattCallback(appliance.attach(shadow.gattCallback))
            // The device is listed as connected in the manager before notifyConnection fires the
            // connection callback.
            shadowOf(manager).addDevice(BluetoothProfile.GATT, BluetoothProfile.STATE_CONNECTED, device)
            shadow.notifyConnection(device.address)
        }
        val uuid = DorvotiaPeripheralGattCharacteristics.passengerServiceV1Id
        // Sixteen bytes, low 64 bits first and each half little-endian, so the identifier is
        // written byte-reversed.
        val service = ByteBuffer.allocate(16).order(ByteOrder.LITTLE_ENDIAN)
            .putLong(uuid.leastSignificantBits).putLong(uuid.mostSignificantBits).array()
        // Each field's length byte counts the byte after it plus its data: 17 is one byte plus the
        // 16 identifier bytes, and the 10-character name gives 11.
        val advert = byteArrayOf(17, 0x07) + service + byteArrayOf((name.length + 1).toByte(), 0x09) + name.toByteArray()
        @Suppress("DEPRECATION")
        shadowOf(adapter.bluetoothLeScanner).addScanResult(ScanResult(device, ScanRecord.parseFromBytes(advert), -50, 0L))
    }

    /**
     * Polls up to 1000 times, idling the main looper and sleeping 10 ms between tries; the inner
     * return leaves await itself, because repeat and let are inline.
     */
    private fun <T> await(value: () -> T?): T {
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(10)
        }
        fail("no answer")
        // fail is a void Java method, so Kotlin needs this throw for the function to type-check
        // without returning a T.
        throw AssertionError()
    }

    private fun connected(key: String = appliance.accountSigningKey()): Pair<DorvotiaPassengerAPI, DorvotiaConnectionResult> {
        val api = DorvotiaPassengerAPI(adapter, key, subscription, app, false)
        var result: DorvotiaConnectionResult? = null
        api.connect(name) { result = it }
        return api to await { result }
    }

    @Test
    fun connectsAndReadsTheApplianceInfo() {
        val (_, result) = connected()
        assertEquals(ConnectionStatus.CONNECTION_SUCCESSFUL, result.status)
        val info = result.applianceInfo!!
        assertEquals(Metadata("T1-BagDrop-07", "Appliance 07", "1.12.0"), info.applianceMetadata)
        assertTrue(info.hasBagTagPrinter && info.hasScale && info.hasGate && info.hasConveyorBelt && info.hasMultiPurposePrinter)
        assertEquals(mapOf("model" to "BTP-1"), info.availablePeripherals[0].configuration)
        // Connecting is expected to hand the subscription key over to the appliance.
        assertEquals(subscription, appliance.subscriptionKey())
    }

    @Test
    fun reportsProgressToTheDelegate() {
        val api = DorvotiaPassengerAPI(adapter, appliance.accountSigningKey(), subscription, app, false)
        val seen = mutableListOf<Any>()
        api.connectionDelegate = object : DorvotiaConnectionDelegate {
            override fun metaData(api: DorvotiaPassengerAPI, metadata: Metadata) { seen += metadata.name }
            override fun connectionStatus(api: DorvotiaPassengerAPI, status: ConnectionStatus, diagnostic: ConnectionDiagnostic) { seen += status }
            override fun connectionChange(api: DorvotiaPassengerAPI, status: BluetoothStatus) { seen += status }
        }
        var result: DorvotiaConnectionResult? = null
        api.connect(name) { result = it }
        await { result }
        assertEquals(listOf(BluetoothStatus.Scanning, "Appliance 07", ConnectionStatus.CONNECTION_SUCCESSFUL), seen)
    }

    @Test
    fun anApplianceThatCannotSignIsRefused() {
        val otherAppliancesKey = ApplianceStandIn("1.12.0").accountSigningKey()
        assertEquals(ConnectionStatus.INVALID_APPLIANCE, connected(otherAppliancesKey).second.status)
    }

    @Test
    fun noApplianceFoundAfterTheScanTimeouts() {
        val api = DorvotiaPassengerAPI(adapter, appliance.accountSigningKey(), subscription, app, false)
        var result: DorvotiaConnectionResult? = null
        api.connect("GATE-99") { result = it }
        // Advances the main looper's clock past both scan timeouts; result!! fails the test if no
        // callback came by then.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(DorvotiaApiSettings.scanFailsafeTimeout + DorvotiaApiSettings.scanTimeout))
        assertEquals(ConnectionStatus.NO_DEVICE_FOUND, result!!.status)
    }

    @Test
    fun bluetoothOffOrNotPermittedFailsAtOnce() {
        val api = DorvotiaPassengerAPI(adapter, appliance.accountSigningKey(), subscription, app, false)
        val results = mutableListOf<ConnectionStatus>()
        shadowOf(app).denyPermissions(Manifest.permission.BLUETOOTH_CONNECT)
        api.connect(name) { results += it.status }
        shadowOf(adapter).setEnabled(false)
        api.connect(name) { results += it.status }
        // The permission stays denied for the second call, so expecting BLUETOOTH_NOT_ENABLED
        // there requires a disabled adapter to be reported ahead of a missing permission, all
        // without idling the looper.
        assertEquals(listOf(ConnectionStatus.BLUETOOTH_NOT_PERMITTED, ConnectionStatus.BLUETOOTH_NOT_ENABLED), results)
    }

    @Test
    fun keysAreChecked() {
        val key = appliance.accountSigningKey()
        // Each triple is a signing key, a subscription key and the message the constructor is
        // expected to throw.
        for ((signing, subscriptionKey, message) in listOf(
            Triple("AAAA", subscription, "Error parsing Dorvotia Key!"),
            Triple(Base64.encodeToString(ByteArray(202), 0), subscription, "Error extracting public Key!"),
            Triple(key, "short", "Invalid identifier passed"),
        )) {
            try {
                DorvotiaPassengerAPI(adapter, signing, subscriptionKey, app, false)
                fail(message)
            } catch (e: Exception) {
                assertEquals(message, e.message)
            }
        }
    }

    @Test
    fun readsTheWeight() {
        val api = connected().first
        var result: ScaleStatusResult? = null
        api.startScale { result = it }
        assertEquals(ScalePeripheralStatus.WEIGHT_STABLE, await { result }.status)
        assertEquals(ScaleData(23.4f, WeightUnit.Kg), result!!.scaleData)
    }

    @Test
    fun readsABarcode() {
        val api = connected().first
        var result: BarcodeReaderStatusResult? = null
        api.startBarcodeReader { result = it }
        assertEquals(BarcodeReaderData("M1DOE/JANE 6E1234", "PDF417"), await { result }.barcodeData)
        assertEquals(BarcodeReaderPeripheralStatus.BARCODE_READ, result!!.status)
    }

    @Test
    fun opensAndClosesTheGate() {
        val api = connected().first
        val seen = mutableListOf<GatePeripheralStatus>()
        api.startGate({ seen += it.status })
        await { seen.firstOrNull() }
        api.stopGate()
        // No wait follows stopGate, so CLOSED must have arrived by the time stopGate returns.
        assertEquals(listOf(GatePeripheralStatus.OPEN, GatePeripheralStatus.CLOSED), seen)
    }

    @Test
    fun printsALongBagTagInChunksAndCancels() {
        val api = connected().first
        // The tag is 100 characters, a 26-character head plus 74 X's, sent along with two
        // 60-character strings.
        val tag = "BTP0101#01C0I 6E 1234 DEL " + "X".repeat(74)
        var result: BagTagPrinterStatusResult? = null
        api.startBagTagPrinter(DorvotiaPrintData(tag, arrayOf("A".repeat(60), "B".repeat(60)))) { result = it }
        assertEquals(BagTagPrinterPeripheralStatus.PRINTED, await { result }.status)
        assertEquals(tag, result!!.message)
        // Cleared so that await waits for the cancel callback instead of returning the PRINTED
        // result.
        result = null
        api.stopBagTagPrinter()
        assertEquals(BagTagPrinterPeripheralStatus.CANCELLED, await { result }.status)
    }

    @Test
    fun printsOnTheMultiPurposePrinterAsLongBarcode() {
        val api = connected().first
        var result: MultiPurposePrinterStatusResult? = null
        api.startMultiPurposePrinter(DorvotiaPrintData("BOARDING PASS 6E 1234")) { result = it }
        assertEquals(MultiPurposePrinterPeripheralStatus.PRINTED, await { result }.status)
        assertEquals("BOARDING PASS 6E 1234", result!!.message)
    }

    @Test
    fun aNewerMajorAgentPrintsALongTextWhole() {
        // Set before connected(), so both the default key and the connection interceptor use the
        // 2.0.0 appliance.
        appliance = ApplianceStandIn("2.0.0")
        val api = connected().first
        // 152 characters, against 21 in the previous test, and expected back in one piece.
        val text = "BOARDING PASS 6E 1234 " + "X".repeat(130)
        var result: MultiPurposePrinterStatusResult? = null
        api.startMultiPurposePrinter(DorvotiaPrintData(text)) { result = it }
        assertEquals(MultiPurposePrinterPeripheralStatus.PRINTED, await { result }.status)
        assertEquals(text, result!!.message)
    }

    @Test
    fun runsTheConveyorBelt() {
        val api = connected().first
        var result: ConveyorBeltStatusResult? = null
        api.startConveyorBelt({ result = it }, DorvotiaConveyorBeltData("divert", arrayOf("left")))
        assertEquals(ConveyorBeltPeripheralStatus.COMPLETE, await { result }.status)
    }

    @Test
    fun disconnectEndsTheSession() {
        val api = DorvotiaPassengerAPI(adapter, appliance.accountSigningKey(), subscription, app, false)
        val seen = mutableListOf<ConnectionStatus>()
        api.connect(name) { synchronized(seen) { seen += it.status } }
        await { seen.firstOrNull() }
        assertTrue(api.disconnect())
        // disconnect returning true is not enough: the connect callback must then report a second
        // status, SESSION_ENDED.
        assertEquals(ConnectionStatus.SESSION_ENDED, await { synchronized(seen) { seen.getOrNull(1) } })
    }

    @Test(expected = NoSuchElementException::class)
    fun unknownPeripheralBytesAreRejected() {
        Peripheral.fromByte(4)
    }
}

package com.dorvotia.airwareapplianceapi

/** Outcome of a connection step; value is the byte the appliance sends in connectionUpdate[2] (0 = connected). */
enum class ConnectionStatus(val value: Byte) {
    CONNECTION_SUCCESSFUL(0), DISCONNECTED(1), SESSION_ENDED(2), NO_DEVICE_FOUND(3), NO_SERVICES_FOUND(4),
    ERROR_CONNECTING_TO_APPLIANCE(5), INVALID_APPLIANCE(6), INCOMPATIBLE_AGENT_VERSION(7), FAILED_TO_SEND_DATA(8),
    SESSION_KEY_SEND_TIMEOUT(9), UNABLE_TO_CONFIGURE_STATUS_UPDATE(10), UNABLE_TO_OBTAIN_APPLIANCE_METADATA(11),
    UNABLE_TO_START_SESSION(12), BLUETOOTH_NOT_ENABLED(13), BLUETOOTH_NOT_PERMITTED(14), BLUETOOTH_LOCATION_NOT_PERMITTED(15);

    companion object {
        fun fromByte(b: Byte) = values().first { it.value == b }
    }
}

enum class BluetoothStatus { Scanning }

/** Times (ns since the connect call) at which each connection step ended. */
class ConnectionDiagnostic {
    private val start = System.nanoTime()
    var scanTime = 0L
    var discoveryTime = 0L
    var startSessionTime = 0L
    var getInfoTime = 0L
    val connectionTime get() = elapsed()
    fun elapsed() = System.nanoTime() - start
}

data class ConnectionDiagnostics(val connectionTime: Long, val discoveryTime: Long, val startSessionTime: Long, val getInfoTime: Long)

data class DorvotiaConnectionResult(
    val success: Boolean,
    val status: ConnectionStatus,
    val applianceInfo: ApplianceInfo?,
    val diagnostics: ConnectionDiagnostics?,
)

/** Progress of a connection, set on DorvotiaPassengerAPI.connectionDelegate. */
interface DorvotiaConnectionDelegate {
    fun metaData(api: DorvotiaPassengerAPI, metadata: Metadata)
    fun connectionStatus(api: DorvotiaPassengerAPI, status: ConnectionStatus, diagnostic: ConnectionDiagnostic)
    fun connectionChange(api: DorvotiaPassengerAPI, status: BluetoothStatus)
}

internal fun connectionDelegateMetaData(api: DorvotiaPassengerAPI, metadata: Metadata) =
    api.connectionDelegate?.metaData(api, metadata)

internal fun connectionDelegateConnectionStatus(api: DorvotiaPassengerAPI, status: ConnectionStatus, diagnostic: ConnectionDiagnostic) =
    api.connectionDelegate?.connectionStatus(api, status, diagnostic)

internal fun connectionDelegateConnectionChange(api: DorvotiaPassengerAPI, status: BluetoothStatus) =
    api.connectionDelegate?.connectionChange(api, status)

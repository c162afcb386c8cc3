package com.dorvotia.airwareapplianceapi

data class Metadata(val location: String, val name: String, val version: String)

data class AvailablePeripheral(val peripheral: Peripheral, val status: PeripheralStatus, val configuration: Map<String, String>)

open class DorvotiaStatusResult<T>(val status: T, val message: String)

class BagTagPrinterStatusResult(status: BagTagPrinterPeripheralStatus, message: String = "") :
    DorvotiaStatusResult<BagTagPrinterPeripheralStatus>(status, message)

class MultiPurposePrinterStatusResult(status: MultiPurposePrinterPeripheralStatus, message: String = "") :
    DorvotiaStatusResult<MultiPurposePrinterPeripheralStatus>(status, message)

class GateStatusResult(status: GatePeripheralStatus, message: String = "") :
    DorvotiaStatusResult<GatePeripheralStatus>(status, message)

class ConveyorBeltStatusResult(status: ConveyorBeltPeripheralStatus, val conveyorBeltData: String?, message: String = "") :
    DorvotiaStatusResult<ConveyorBeltPeripheralStatus>(status, message)

enum class ConveyorBeltPeripheralStatus(val value: Byte) {
    RECEIVED(0), ERROR(1), OFFLINE(2), COMPLETE(3), IDLE(4), RUNNING(5), CANCELLED(6);

    companion object {
        fun fromByte(b: Byte) = values().first { it.value == b }
    }
}

data class BarcodeReaderData(val data: String, val type: String)

/** Barcode JSON from the appliance: {"d": data, "t": type}. */
data class ApplianceBarcodeData(val d: String?, val t: String?)

data class ScaleData(val weight: Float, val unit: WeightUnit)

/**
 * Data sent to a peripheral, as key byte -> bytes: key 0 holds [data], keys 1.. hold [parameters] in order.
 */
open class DorvotiaDataClass(data: String, parameters: Array<String>) {
    val dorvotiaData: Map<Byte, ByteArray> = linkedMapOf(0.toByte() to data.toByteArray()).apply {
        parameters.forEachIndexed { i, p -> put((i + 1).toByte(), p.toByteArray()) }
    }
}

class DorvotiaPrintData(data: String, parameters: Array<String> = arrayOf()) : DorvotiaDataClass(data, parameters)

class DorvotiaConveyorBeltData(data: String, parameters: Array<String>) : DorvotiaDataClass(data, parameters)

class DorvotiaGateData(data: String, parameters: Array<String>) : DorvotiaDataClass(data, parameters)

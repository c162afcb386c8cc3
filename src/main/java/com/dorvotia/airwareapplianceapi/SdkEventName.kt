package com.dorvotia.airwareapplianceapi

/**
 * The list of names to use when sending an SDK event to be logged.
 *
 * @property[description] The value to log.
 */
enum class SdkEventName constructor(val description: String) {
    /**
     * The value to send when logging the SDK type as an event.
     */
    SDK_TYPE("Sdk Type"),
    /**
     * The TRUE/FALSE value of a bluetooth connection attempt to an appliance.
     */
    CONNECTION_STATUS("Connection Status"),
    /**
     * The time elapsed on a successful bluetooth connection.
     */
    CONNECTION_TIME("Connection Time"),
    /**
     * True if an API call returned data, false if it failed for any reason.
     */
    COMPLETION_COUNT("Completion"),
    /**
     * Event name for an SDK request to the barcode reader.
     */
    PERIPHERAL_BARCODE_READER("Barcode Reader"),
    /**
     * Event name for an SDK request to the gate.
     */
    PERIPHERAL_GATE("Gate"),
    /**
     * Event name for an SDK request to the conveyor belt.
     */
    PERIPHERAL_CONVEYOR_BELT("Conveyor Belt"),
    /**
     * Event name for an SDK request to the bag tag printer.
     */
    PERIPHERAL_BAG_TAG_PRINTER("Bag Tag Printer"),
    /**
     * Event name for an SDK request to the multi-purpose printer.
     */
    PERIPHERAL_MULTI_PURPOSE_PRINTER("Multi Purpose Printer"),
    /**
     * Event name for an SDK request to the scale.
     */
    PERIPHERAL_SCALE("Scale"),
    /**
     * Event name for an SDK request to an unknown peripheral.
     */
    PERIPHERAL_UNKNOWN("Unknown"),
    /**
     * Event name for each BLe scan attempt.
     */
    BLUETOOTH_SCAN("Bluetooth"),
    /**
     * Event name for logging time spent bluetooth scanning.
     */
    BLUETOOTH_TIME("Bluetooth Time"),
    /**
     * Event name for logging API call that timed out waiting.
     */
    FAILED_BY_APPLIANCE("Failed by Appliance");

    /**
     * Returning description means interpolation or logging of COMPLETION_COUNT yields
     * "Completion", not the constant name.
     */
    override fun toString(): String {
        return description
    }

    companion object {
        /**
         * UNKNOWN and any Peripheral without its own branch fall to the else case. A newly added
         * peripheral is logged as "Unknown" until a branch is added here.
         */
        fun forPeripheral(peripheral: Peripheral): SdkEventName {
            return when (peripheral) {
                Peripheral.BARCODEREADER -> PERIPHERAL_BARCODE_READER
                Peripheral.GATE -> PERIPHERAL_GATE
                Peripheral.CONVEYORBELT -> PERIPHERAL_CONVEYOR_BELT
                Peripheral.BAGTAGPRINTER -> PERIPHERAL_BAG_TAG_PRINTER
                Peripheral.MULTIPURPOSEPRINTER ->  PERIPHERAL_MULTI_PURPOSE_PRINTER
                Peripheral.SCALE -> PERIPHERAL_SCALE
                else -> PERIPHERAL_UNKNOWN
            }
        }
    }
}

/*
 * Summarises an appliance from its metadata and its list of available peripherals. It derives one
 * presence flag per peripheral kind by scanning that list once, at construction.
 */
package com.dorvotia.airwareapplianceapi

class ApplianceInfo(val applianceMetadata: Metadata, val availablePeripherals: List<AvailablePeripheral>) {
    /**
     * A flag is true if any entry matches, so duplicate entries count once and an empty list makes
     * every flag false.
     */
    var hasScale: Boolean = availablePeripherals.any { it.peripheral == Peripheral.SCALE }
    val hasGate: Boolean = availablePeripherals.any { it.peripheral == Peripheral.GATE }
    val hasConveyorBelt: Boolean = availablePeripherals.any { it.peripheral == Peripheral.CONVEYORBELT }
    val hasBarcodeReader: Boolean = availablePeripherals.any { it.peripheral == Peripheral.BARCODEREADER }
    val hasBagTagPrinter: Boolean = availablePeripherals.any { it.peripheral == Peripheral.BAGTAGPRINTER }
    val hasMultiPurposePrinter: Boolean = availablePeripherals.any { it.peripheral == Peripheral.MULTIPURPOSEPRINTER }
}

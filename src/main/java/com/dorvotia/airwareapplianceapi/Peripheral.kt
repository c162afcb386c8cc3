package com.dorvotia.airwareapplianceapi

/**
 * The various peripherals that could be attached to the appliance.
 */
enum class Peripheral constructor(val value: Byte) {
    /**
     * An unknown peripheral.
     */
    UNKNOWN(0x00),
    /**
     *  The bag tag printer.
     */
    BAGTAGPRINTER(0x01),
    /**
     * The scale.
     */
    SCALE(0x02),
    /**
     * The barcode reader.
     */
    BARCODEREADER(0x03),
    /**
     * The conveyor belt for diverting luggage.
     */
    CONVEYORBELT(0x06),
    /**
     * The gate for diverting luggage.
     */
    GATE(0x07),
    /**
     * The multi-purpose printer.
     */
    MULTIPURPOSEPRINTER(0x08);

    companion object {
        /**
         * Get the peripheral type for the given byte value.
         * @param value The numeric representation of the peripheral sent from the firmware
         * @return The enum type of the peripheral
         */
        fun fromByte(value: Byte): Peripheral {
            // 0x04, 0x05 and bytes above 0x08 match no entry, so first throws
            // NoSuchElementException. UNKNOWN comes back only for 0x00.
            return values().first { x -> x.value == value }
        }
    }
}

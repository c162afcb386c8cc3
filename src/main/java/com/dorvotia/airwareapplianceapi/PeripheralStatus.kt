package com.dorvotia.airwareapplianceapi

/**
 * The various states possible for a peripheral.
 */
enum class PeripheralStatus constructor(val value: Byte) {
    /**
     * Status initially returned by peripheral to ensure that a command has been received.
     */
    RECEIVED(0x00.toByte()),
    /**
     * Status returned by the peripheral if an error occurs while completing the operation.
     */
    ERROR(0x01.toByte()),
    /**
     * Status returned by the peripheral when it is not online.
     */
    OFFLINE(0x02.toByte()),
    /**
     * Status returned by the peripheral when it successfully completes the operation sent to it.
     */
    COMPLETE(0x03.toByte()),
    /**
     * Status returned by the peripheral when it is ready for an operation, but has no current operation.
     */
    IDLE(0x04.toByte()),
    /**
     * Status returned by the peripheral when it is running a command.
     */
    RUNNING(0x05.toByte()),
    /**
     * Status returned by the peripheral when the initiated operation is cancelled. Happens if the trigger is
     * pressed again during an active operation.
     */
    CANCELLED(0x06.toByte()),
    /**
     * Status returned by the printer peripheral when it is in process of queueing and printing difference between a
     * print command and what has actually been printed.
     */
    PRINTING(0x07.toByte()),
    /**
     * Status returned by the printer peripheral when it has printed the latest print command.
     */
    PRINTED(0x08.toByte()),
    /**
     * Status returned by the printer peripheral when it has no paper to print on.
     */
    OUT_OF_PAPER(0x09.toByte()),
    /**
     * Status returned by the printer peripheral when the paper is jammed in the front or rear.
     */
    PAPER_JAM(0x0A.toByte()),
    /**
     * Status returned the when the detected weight of the thing been weighed changed. Note the weight could have
     * increased or decreased.
     */
    WEIGHT_CHANGED(0x0B.toByte()),
    /**
     * Status returned when a weight that was been scanned been scanned has come to a stable value.
     */
    WEIGHT_STABLE(0x0C.toByte()),
    /**
     * Status returned when the weight of an item that's been scanned is 0 again, meaning the item being weighed has
     * been removed.
     */
    ITEM_REMOVED(0x0D.toByte()),
    /**
     * Status returned when the barcode reader has successfully read a barcode.
     */
    BARCODE_READ(0x0E.toByte()),
    /**
     * Status returned when item on scale exceeds maximum load which it can weigh.
     */
    OVERSIZE(0x0F.toByte()),
    /**
     * Status returned when scale is in process of self calibrating.
     */
    NOTREADY(0x10.toByte()),
    /**
     * Status returned by printer peripheral when it has low paper.
     */
    PAPERLOW(0x11.toByte()),
    /**
     * Status returned by gate peripheral when it is opening.
     */
    OPENING(0x12.toByte()),
    /**
     * Status returned by gate peripheral when it is closing.
     */
    CLOSING(0x13.toByte()),
    /**
     * Status returned when a bag is cleared.
     */
    CLEARED(0x14.toByte()),
    /**
     * Status returned when an operation times out.
     */
    TIMEOUT(0x15.toByte()),
    /**
     * Status returned when a bag is not present when the peripheral activates.
     */
    NO_BAG_PRESENT(0x16.toByte());

    /**
     * Codes run without gaps from 0x00 to 0x16. Bytes 0x00 to 0x0A read the same as in
     * MultiPurposePrinterPeripheralStatus, but the scale codes differ: WEIGHT_CHANGED is 0x0B here
     * and 0x07 in ScalePeripheralStatus, where this enum reads 0x07 as PRINTING. Use the enum that
     * matches the sending peripheral.
     */
    companion object {
        /**
         * Converts from the byte value received over Bluetooth to the enum value.
         */
        fun fromByte(value: Byte): PeripheralStatus {
            // Bytes above 0x16 make first throw NoSuchElementException. No entry acts as a
            // fallback.
            return values().first { x -> x.value == value }
        }
    }
}

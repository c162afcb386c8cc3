package com.dorvotia.airwareapplianceapi

/**
 * The various states possible for a multi-purpose printer.
 */
enum class MultiPurposePrinterPeripheralStatus constructor(val value: Byte) {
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
     * Status returned by the peripheral when it is in process of queueing and printing difference between a print
     * command and what has actually been printed.
     */
    PRINTING(0x07.toByte()),

    /**
     * Status returned by the peripheral when it has printed the latest print command.
     */
    PRINTED(0x08.toByte()),

    /**
     * Status returned by the peripheral when it has no paper to print on.
     */
    OUT_OF_PAPER(0x09.toByte()),

    /**
     * Status returned by the peripheral when the paper is jammed in the front.
     */
    PAPER_JAM(0x0A.toByte()),;


    /**
     * The same byte means different things per peripheral. 0x05 is RUNNING here but CANCELLED in
     * GatePeripheralStatus, so decode with this peripheral's own enum.
     */
    companion object {
        /**
         * Converts from the byte value received over Bluetooth to the enum value.
         */
        fun fromByte(value: Byte): MultiPurposePrinterPeripheralStatus {
            // Only 0x00 through 0x0A match. Any other byte makes first throw
            // NoSuchElementException instead of returning a default.
            return values().first { x -> x.value == value }
        }
    }
}

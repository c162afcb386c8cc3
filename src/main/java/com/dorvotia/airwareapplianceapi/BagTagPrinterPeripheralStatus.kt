/*
 * Maps bag tag printer status bytes 0 to 10 onto named states.
 */
package com.dorvotia.airwareapplianceapi

enum class BagTagPrinterPeripheralStatus(val value: Byte) {
    RECEIVED(0), ERROR(1), OFFLINE(2), COMPLETE(3), IDLE(4),
    RUNNING(5), CANCELLED(6), PRINTING(7), PRINTED(8), OUT_OF_PAPER(9),
    PAPER_JAM(10)
    ;
    companion object {
        /**
         * Returns the entry with that byte; any other byte throws NoSuchElementException.
         */
        fun fromByte(b: Byte) = values().first { it.value == b }
    }
}

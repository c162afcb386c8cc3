/*
 * Maps barcode reader status bytes 0 to 8 onto named states and sorts them into finished or
 * failed.
 */
package com.dorvotia.airwareapplianceapi

enum class BarcodeReaderPeripheralStatus(val value: Byte) {
    RECEIVED(0), ERROR(1), OFFLINE(2), COMPLETE(3), IDLE(4),
    RUNNING(5), CANCELLED(6), BARCODE_READ(7), TIMEOUT(8)
    ;

    /**
     * Both descriptions give the same text; for example, TIMEOUT gives Status.TIMEOUT.
     */
    val description get() = "Status.${this.name}"

    val localizedDescription get() = "Status.${this.name}"

    /**
     * Only RECEIVED and RUNNING count as unfinished.
     */
    val isCompleted get() = when (this) {
        RECEIVED, RUNNING -> false
        else -> true
    }

    /**
     * ERROR is the only error, so TIMEOUT and CANCELLED count as success.
     */
    val isError get() = !isSuccess

    val isSuccess get() = when (this) {
        ERROR -> false
        else -> true
    }


    companion object {
        fun fromByte(b: Byte) = values().first { it.value == b }
    }
}

package com.dorvotia.airwareapplianceapi

/**
 * The various states possible for a scale peripheral.
 */
enum class ScalePeripheralStatus constructor(val value: Byte) {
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
     * Status returned by the peripheral when the scale is running a command.
     */
    RUNNING(0x05.toByte()),
    /**
     * Status returned by the peripheral when the initiated operation is cancelled. Happens if the trigger is
     * pressed again during an active operation.
     */
    CANCELLED(0x06.toByte()),
    /**
     * Status returned the when the detected weight of the thing been weighed changed. Note the weight could have
     * increased or decreased.
     */
    WEIGHT_CHANGED(0x7.toByte()),
    /**
     * Status returned when a weight that was been scanned been scanned has come to a stable value.
     */
    WEIGHT_STABLE(0x8.toByte()),
    /**
     * Status returned when the weight of an item that's been scanned is 0 again, meaning the item being weighed has
     * been removed.
     */
    ITEM_REMOVED(0x9.toByte());
    
    /**
     * Use the localizable string resource identifier when displaying this status in the UI.
     *
     * R.string.Status.RECEIVED = RECEIVED,
     * R.string.Status.ERROR = ERROR,
     * R.string.Status.OFFLINE = OFFLINE,
     * R.string.Status.COMPLETE = COMPLETE,
     * R.string.Status.IDLE = IDLE,
     * R.string.Status.RUNNING = RUNNING,
     * R.string.Status.CANCELLED = CANCELLED,
     * R.string.Status.WEIGHT_CHANGED = WEIGHT_CHANGED,
     * R.string.Status.WEIGHT_STABLE = WEIGHT_STABLE,
     * R.string.Status.ITEM_REMOVED = ITEM_REMOVED
     */
    val description: String
        get() = "Status.$name"

    /**
     * Returns the localized description.
     */
    val localizedDescription: String
        get() = "Status.$name"

    /**
     * Convenience function to determine whether this status is considered a success state.
     */
    fun isSuccess(): Boolean {
        // Only ERROR fails. OFFLINE and CANCELLED both count as success.
        return this != ERROR
    }

    /**
     * Convenience function for determining whether this status is considered an error state.
     */
    fun isError(): Boolean {
        // Kept as the exact negation of isSuccess, so ERROR is the only error state.
        return !isSuccess()
    }

    /**
     * Convenience function for determining whether this status is a completed state.
     */
    val isCompleted: Boolean get() {
        // Waiting on WEIGHT_STABLE lets a reading end once the weight settles. WEIGHT_CHANGED,
        // ITEM_REMOVED, RUNNING and RECEIVED are treated as still in progress.
        return when (this) {
            OFFLINE, COMPLETE, IDLE, ERROR, WEIGHT_STABLE, CANCELLED -> true
            else -> false
        }
    }

    companion object {
        /**
         * Converts from the byte value received over Bluetooth to the enum value.
         */
        fun fromByte(value: Byte): ScalePeripheralStatus {
            // Only 0x00 to 0x09 match, and other bytes throw NoSuchElementException. 0x0B, which
            // PeripheralStatus reads as WEIGHT_CHANGED, fails here.
            return values().first { x -> x.value == value }
        }
    }
}

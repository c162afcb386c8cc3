package com.dorvotia.airwareapplianceapi

/**
 * The various states possible for a gate peripheral.
 */
enum class GatePeripheralStatus constructor(val value: Byte) {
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
     * Status returned by the peripheral when the initiated operation is cancelled. Happens if the trigger is
     * pressed again during an active operation.
     */
    CANCELLED(0x05.toByte()),
    /**
     * Status returned by the peripheral when the gate is in the process of opening or clearing a bag.
     */
    OPENING(0x06.toByte()),
    /**
     * Status returned by the peripheral when the gate is in an open position and ready for a bag to be cleared.
     */
    OPEN(0x07.toByte()),
    /**
     * Status returned when a bag has been cleared and the gate is about to close.
     */
    CLEARED(0x08.toByte()),
    /**
     * Status returned when a bag that was about to be cleared is no longer present.
     */
    CLOSED(0x09.toByte());

    /**
     * Use the localized string resource identifier when displaying this status in the UI.
     */
    fun getDescription(): String {
        // Builds a resource-style key from the constant name, e.g. OPEN gives "Status.OPEN".
        // getLocalizedDescription returns the same string.
        return "Status." + name
    }

    fun getLocalizedDescription(): String {
        return "Status." + name
    }
    
    /**
     * Only COMPLETE, OFFLINE, IDLE, ERROR, CLOSED and CANCELLED end an operation. RECEIVED, OPENING, OPEN
     * and CLEARED still report false.
     */
    fun isCompleted(): Boolean {
        return when (this) {
            COMPLETE, OFFLINE, IDLE, ERROR, CLOSED, CANCELLED -> true
            else -> false
        }
    }

    /**
     * This is the negation of isSuccess, so only ERROR is an error. OFFLINE and CANCELLED count as
     * success.
     */
    fun isError(): Boolean {
        return !isSuccess()
    }

    fun isSuccess(): Boolean {
        return this != ERROR
    }

    companion object {
        /**
         * Converts from the byte value received over Bluetooth to the enum value.
         */
        fun fromByte(value: Byte): GatePeripheralStatus {
            // A byte that matches no entry, e.g. 0x0A, makes first throw NoSuchElementException.
            return values().first { x -> x.value == value }
        }
    }
}

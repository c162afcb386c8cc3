/*
 * Maps a unit byte to Unknown, Kg or Lbs.
 */
package com.dorvotia.airwareapplianceapi

enum class WeightUnit constructor(val value: Byte) {
    Unknown(0x00.toByte()),
    Kg(0x1.toByte()),
    Lbs(0x2.toByte());

    companion object {
        fun fromByte(value: Byte): WeightUnit {
            // first throws NoSuchElementException for any byte other than 0, 1 or 2.
            return WeightUnit.values().first { x -> x.value == value }
        }
    }
}

/*
 * Holds two bytes, T and S, plus a nullable list of PeripheralConfiguration pairs.
 */
package com.dorvotia.airwareapplianceapi

import java.util.ArrayList

data class PeripheralInformation constructor(val T: Byte, val S: Byte,
                                             val C: ArrayList<PeripheralConfiguration>?) {
}

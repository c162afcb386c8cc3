/*
 * Holds a Float w and a Byte u, which are compared by value.
 */
package com.dorvotia.airwareapplianceapi

data class ApplianceScaleData(val w: Float, val u: Byte) {
    override fun toString(): String = "ApplianceScaleData(w=$w, u=$u)"

}

/*
 * Holds three strings, L, N and V, which are compared by value.
 */
package com.dorvotia.airwareapplianceapi

data class ApplianceMetadata(val L: String, val N: String, val V: String) {
    override fun toString(): String = "ApplianceMetadata(L=$L, N=$N, V=$V)"
}

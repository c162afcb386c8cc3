/*
 * An immutable pair of strings K and V, compared and hashed by value.
 */
package com.dorvotia.airwareapplianceapi

data class PeripheralConfiguration constructor(val K: String, val V: String)

/*
 * Pairs one appliance's metadata with a list of its peripheral information entries.
 */
package com.dorvotia.airwareapplianceapi

import java.util.ArrayList

data class APIApplianceInfo(
    val MD: ApplianceMetadata,
    val P: ArrayList<PeripheralInformation>
)

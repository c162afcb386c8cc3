package com.dorvotia.airwareapplianceapi

/**
 * Contains the status of a scale peripheral and the data received from the peripheral.
 */
class ScaleStatusResult constructor(status: ScalePeripheralStatus, val scaleData: ScaleData?,
                                    message: String = "") : DorvotiaStatusResult<ScalePeripheralStatus>(status, message) {
}

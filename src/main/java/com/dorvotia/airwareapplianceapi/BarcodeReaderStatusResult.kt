/*
 * Passes a barcode reader status and message, empty by default, to DorvotiaStatusResult and adds
 * barcode data that may be null.
 */
package com.dorvotia.airwareapplianceapi

class BarcodeReaderStatusResult(status: BarcodeReaderPeripheralStatus,
                                val barcodeData: BarcodeReaderData?,
                                message: String = ""
) : DorvotiaStatusResult<BarcodeReaderPeripheralStatus>(status, message)

/*
 * Bundles a nullable GATT characteristic with the GattOperation for it and an optional byte array.
 */
package com.dorvotia.airwareapplianceapi

import android.bluetooth.BluetoothGattCharacteristic

class GattQueueItem constructor(val characteristic: BluetoothGattCharacteristic?, val name: GattOperation,
                                val dataValue: ByteArray? = null)

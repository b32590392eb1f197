package com.dratara.speedometer.odometer.digihud.tripmeter.modes

/**
 * Reads the analog meter's stored maximum as an Int.
 */
suspend fun YFragment.storedAnalogMeterLimit(): Int {
    return dataStoreManager.getAnalogMeterLimit()
}

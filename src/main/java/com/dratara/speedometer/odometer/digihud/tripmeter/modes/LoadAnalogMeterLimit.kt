package com.dratara.speedometer.odometer.digihud.tripmeter.modes

/**
 * Suspends until the stored gauge limit is read.
 */
suspend fun YFragment.loadAnalogMeterLimit(): Int {
    return dataStoreManager.getAnalogMeterLimit()
}

package com.dratara.speedometer.odometer.digihud.tripmeter.modes

/**
 * Returns the stored speed unit string, read off the main thread.
 */
suspend fun YFragment.unitSpeed(): String {
    return dataStoreManager.getUnitSpeed()
}

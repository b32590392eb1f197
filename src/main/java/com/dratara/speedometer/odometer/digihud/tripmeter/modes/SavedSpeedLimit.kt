package com.dratara.speedometer.odometer.digihud.tripmeter.modes

/**
 * Reads the stored speed limit; callers switch to an IO dispatcher first.
 */
suspend fun YFragment.savedSpeedLimit(): Int {
    return dataStoreManager.getSpeedLimit()
}

package com.dratara.speedometer.odometer.digihud.tripmeter.spread

/**
 * Suspends to read the stored stopped flag, so call it from a coroutine.
 */
internal suspend fun StopTheSpread.stopLocationPrefIsStopped(): Boolean {
    return dataStoreManager.getIsStopped()
}

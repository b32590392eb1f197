package com.dratara.speedometer.odometer.digihud.tripmeter.spread

/**
 * Suspends to read the stored paused flag, so call it from a coroutine.
 */
internal suspend fun StopTheSpread.stopLocationPrefIsPaused(): Boolean {
    return dataStoreManager.getIsPaused()
}

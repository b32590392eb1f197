package com.dratara.speedometer.odometer.digihud.tripmeter.spread

/**
 * Suspends to read the stored timer value as a Long.
 */
internal suspend fun StopTheSpread.stopLocationTimerValue(): Long {
    return dataStoreManager.getTimerValue()
}

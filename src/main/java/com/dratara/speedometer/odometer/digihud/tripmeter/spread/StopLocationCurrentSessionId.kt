package com.dratara.speedometer.odometer.digihud.tripmeter.spread

/**
 * Suspends for the stored session ID, which keys the repository lookups.
 */
internal suspend fun StopTheSpread.stopLocationCurrentSessionId(): Long {
    return dataStoreManager.getCurrentSessionID()
}

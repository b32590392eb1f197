package com.dratara.speedometer.odometer.digihud.tripmeter.spread

/**
 * Suspends until the stored speed unit is read, so call it from a coroutine.
 */
internal suspend fun StopTheSpread.startLocationPrefUnitSpeed(): String {
    return dataStoreManager.getUnitSpeed()
}

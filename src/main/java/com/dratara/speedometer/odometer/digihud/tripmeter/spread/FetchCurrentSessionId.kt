package com.dratara.speedometer.odometer.digihud.tripmeter.spread

/**
 * Suspends on the data store read, so it must be called from a coroutine.
 */
internal suspend fun fetchCurrentSessionId(spread: ChickenTheSpread): Long =
    spread.dataStoreManager.getXCurrentSessionID()

package com.dratara.speedometer.odometer.digihud.tripmeter.spread

/**
 * Suspends, so it can only be called from a coroutine.
 */
internal suspend fun StopTheSpread.loadIsStarted(): Boolean = dataStoreManager.getIsStarted()

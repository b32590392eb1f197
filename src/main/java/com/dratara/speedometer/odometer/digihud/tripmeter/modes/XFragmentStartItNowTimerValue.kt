package com.dratara.speedometer.odometer.digihud.tripmeter.modes

/**
 * Suspends until the stored timer value is read, so callers must run it from a coroutine.
 */
suspend fun XFragment.startItNowTimerValue() : Long {
    return dataStoreManager.getTimerValue()
}

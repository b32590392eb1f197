package com.dratara.speedometer.odometer.digihud.tripmeter.modes

/**
 * Suspends on the data store read; call it from a coroutine, not a blocking path.
 */
internal suspend fun YFragment.originTimerValue(): Long {
    return dataStoreManager.getTimerValue()
}

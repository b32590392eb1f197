package com.dratara.speedometer.odometer.digihud.tripmeter.modes

suspend fun ZFragment.startItNowTimerValue(): Long {
    // Suspends on the data store read, so call from a coroutine.
    return dataStoreManager.getTimerValue()
}

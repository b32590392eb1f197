package com.dratara.speedometer.odometer.digihud.tripmeter.modes

suspend fun ZFragment.startItNowPrefIsPaused(): Boolean {
    // Suspends on the data store read; call from a coroutine scope.
    return dataStoreManager.getIsPaused()
}

package com.dratara.speedometer.odometer.digihud.tripmeter.modes

/**
 * Suspends until the data store yields the saved paused flag.
 */
suspend fun YFragment.prefIsPaused(): Boolean {
    return  dataStoreManager.getIsPaused()
}

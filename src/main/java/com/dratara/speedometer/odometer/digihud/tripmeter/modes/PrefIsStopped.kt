package com.dratara.speedometer.odometer.digihud.tripmeter.modes

/**
 * Suspends until the data store yields the saved stopped flag.
 */
suspend fun YFragment.prefIsStopped(): Boolean {
    return dataStoreManager.getIsStopped()
}

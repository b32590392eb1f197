package com.dratara.speedometer.odometer.digihud.tripmeter.modes

/**
 * Suspends until the stored paused flag is read from dataStoreManager.
 */
private suspend fun YFragment.loadIsPaused(): Boolean {
    return dataStoreManager.getIsPaused()
}

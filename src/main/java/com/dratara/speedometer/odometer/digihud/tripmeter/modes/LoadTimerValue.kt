package com.dratara.speedometer.odometer.digihud.tripmeter.modes

/**
 * Suspends until the stored timer value is read from dataStoreManager.
 */
private suspend fun YFragment.loadTimerValue(): Long {
    return dataStoreManager.getTimerValue()
}

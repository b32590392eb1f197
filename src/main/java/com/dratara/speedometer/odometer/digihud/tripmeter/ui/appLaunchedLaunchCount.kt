package com.dratara.speedometer.odometer.digihud.tripmeter.ui

/**
 * Returns the stored launch count as a Long, and suspends while dataStoreManager reads it.
 */
suspend fun MultipleItemUseActivity2.appLaunchedLaunchCount(): Long {
    return dataStoreManager.getLaunchCount()
}

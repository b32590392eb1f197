package com.dratara.speedometer.odometer.digihud.tripmeter.modes

/**
 * Reads the stored started flag when resuming.
 */
internal suspend fun ZFragment.resumePrefIsStarted(): Boolean {
    return dataStoreManager.getIsStarted()
}

package com.dratara.speedometer.odometer.digihud.tripmeter.modes

/**
 * Reads the stored paused flag when resuming.
 */
internal suspend fun ZFragment.resumePrefIsPaused(): Boolean {
    return dataStoreManager.getIsPaused()
}

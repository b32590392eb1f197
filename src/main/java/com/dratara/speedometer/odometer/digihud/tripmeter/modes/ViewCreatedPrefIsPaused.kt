package com.dratara.speedometer.odometer.digihud.tripmeter.modes

/**
 * Reads the stored paused flag during view creation.
 */
internal suspend fun ZFragment.viewCreatedPrefIsPaused(): Boolean {
    return dataStoreManager.getIsPaused()
}

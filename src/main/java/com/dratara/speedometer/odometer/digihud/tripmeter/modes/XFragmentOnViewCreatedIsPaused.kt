package com.dratara.speedometer.odometer.digihud.tripmeter.modes

/**
 * Paused flag read while the view is created; suspends on the store.
 */
internal suspend fun XFragment.onViewCreatedIsPaused(): Boolean {
    return dataStoreManager.getIsPaused()
}

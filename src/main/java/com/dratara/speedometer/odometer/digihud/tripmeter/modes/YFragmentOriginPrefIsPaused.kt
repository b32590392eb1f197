package com.dratara.speedometer.odometer.digihud.tripmeter.modes

/**
 * Returns the persisted paused flag, read together with started and stopped.
 */
internal suspend fun YFragment.originPrefIsPaused(): Boolean {
    return dataStoreManager.getIsPaused()
}

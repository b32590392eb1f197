package com.dratara.speedometer.odometer.digihud.tripmeter.modes

/**
 * Returns the persisted paused flag, read together with started and stopped.
 */
private suspend fun YFragment.prefIsPaused(): Boolean {
    return dataStoreManager.getIsPaused()
}

package com.dratara.speedometer.odometer.digihud.tripmeter.modes

/**
 * Reads the same stored paused flag that isPausedOnResume reads.
 */
private suspend fun SFragment.isPausedOnViewCreated(): Boolean {
    return dataStoreManager.getXIsPaused()
}

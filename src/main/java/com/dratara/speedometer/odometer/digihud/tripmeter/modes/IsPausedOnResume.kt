package com.dratara.speedometer.odometer.digihud.tripmeter.modes

/**
 * Reads the stored paused flag, which is persisted so that it outlasts the fragment.
 */
private suspend fun SFragment.isPausedOnResume(): Boolean {
    return dataStoreManager.getXIsPaused()
}

package com.dratara.speedometer.odometer.digihud.tripmeter.modes

/**
 * Reads the same stored started flag that isStartedOnResume reads.
 */
private suspend fun SFragment.isStartedOnViewCreated(): Boolean {
    return dataStoreManager.getXIsStarted()
}

package com.dratara.speedometer.odometer.digihud.tripmeter.modes

/**
 * Reads the same stored stopped flag that isStoppedOnResume reads.
 */
private suspend fun SFragment.isStoppedOnViewCreated(): Boolean {
    return dataStoreManager.getXIsStopped()
}

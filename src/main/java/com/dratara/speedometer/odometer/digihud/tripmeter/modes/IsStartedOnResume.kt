package com.dratara.speedometer.odometer.digihud.tripmeter.modes

/**
 * Reads the stored started flag from the data store.
 */
private suspend fun SFragment.isStartedOnResume(): Boolean {
    return dataStoreManager.getXIsStarted()
}

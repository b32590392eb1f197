package com.dratara.speedometer.odometer.digihud.tripmeter.modes

/**
 * Reads the stored stopped flag from the data store.
 */
private suspend fun SFragment.isStoppedOnResume(): Boolean {
    return dataStoreManager.getXIsStopped()
}

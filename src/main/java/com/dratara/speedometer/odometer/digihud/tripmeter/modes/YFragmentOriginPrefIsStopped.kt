package com.dratara.speedometer.odometer.digihud.tripmeter.modes

/**
 * Returns the persisted stopped flag used to pick the restored state.
 */
internal suspend fun YFragment.originPrefIsStopped(): Boolean {
    return dataStoreManager.getIsStopped()
}

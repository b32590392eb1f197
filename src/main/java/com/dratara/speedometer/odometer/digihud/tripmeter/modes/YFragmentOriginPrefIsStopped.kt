package com.dratara.speedometer.odometer.digihud.tripmeter.modes

/**
 * Returns the persisted stopped flag used to pick the restored state.
 */
private suspend fun YFragment.prefIsStopped(): Boolean {
    return dataStoreManager.getIsStopped()
}

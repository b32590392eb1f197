package com.dratara.speedometer.odometer.digihud.tripmeter.modes

/**
 * Returns the persisted started flag used to pick the restored state.
 */
internal suspend fun YFragment.prefIsStarted(): Boolean {
    return dataStoreManager.getIsStarted()
}

package com.dratara.speedometer.odometer.digihud.tripmeter.modes

/**
 * Reads the stored stopped flag when resuming.
 */
internal suspend fun ZFragment.resumePrefIsStopped(): Boolean {
    return dataStoreManager.getIsStopped()
}

package com.dratara.speedometer.odometer.digihud.tripmeter.modes

/**
 * Stopped flag read while the view is created; suspends on the store.
 */
internal suspend fun XFragment.onViewCreatedIsStopped(): Boolean {
    return dataStoreManager.getIsStopped()
}

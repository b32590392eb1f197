package com.dratara.speedometer.odometer.digihud.tripmeter.modes

/**
 * Started flag read while the view is created; suspends on the store.
 */
internal suspend fun XFragment.onViewCreatedIsStarted(): Boolean {
    return dataStoreManager.getIsStarted()
}

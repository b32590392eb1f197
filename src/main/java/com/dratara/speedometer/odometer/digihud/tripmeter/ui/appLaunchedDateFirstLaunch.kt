package com.dratara.speedometer.odometer.digihud.tripmeter.ui

/**
 * Suspends because the first-launch date comes from the activity's dataStoreManager, so call it
 * only from a coroutine.
 */
suspend fun MultipleItemUseActivity2.appLaunchedDateFirstLaunch(): Long {
    return dataStoreManager.getDateFirstLaunch()
}

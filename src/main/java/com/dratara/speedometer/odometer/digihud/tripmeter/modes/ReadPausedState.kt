package com.dratara.speedometer.odometer.digihud.tripmeter.modes

/**
 * Suspends on the store read; callers choose the dispatcher.
 */
internal suspend fun YFragment.readIsPaused(): Boolean = dataStoreManager.getIsPaused()

package com.dratara.speedometer.odometer.digihud.tripmeter.modes

/**
 * Suspends until the data store yields the stored paused flag.
 */
internal suspend fun XFragment.prefIsPausedLambda() = dataStoreManager.getIsPaused()

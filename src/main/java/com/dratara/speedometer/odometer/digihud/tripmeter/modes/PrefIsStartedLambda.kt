package com.dratara.speedometer.odometer.digihud.tripmeter.modes

/**
 * Suspends until the data store yields the stored started flag.
 */
internal suspend fun XFragment.prefIsStartedLambda() = dataStoreManager.getIsStarted()

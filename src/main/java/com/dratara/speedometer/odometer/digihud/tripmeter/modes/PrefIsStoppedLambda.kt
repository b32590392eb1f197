package com.dratara.speedometer.odometer.digihud.tripmeter.modes

/**
 * Suspends until the data store yields the stored stopped flag.
 */
internal suspend fun XFragment.prefIsStoppedLambda() = dataStoreManager.getIsStopped()

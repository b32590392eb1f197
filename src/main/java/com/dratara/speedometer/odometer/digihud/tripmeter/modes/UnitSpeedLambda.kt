package com.dratara.speedometer.odometer.digihud.tripmeter.modes

/**
 * Suspends until the data store yields the stored speed unit.
 */
internal suspend fun XFragment.unitSpeedLambda() = dataStoreManager.getUnitSpeed()

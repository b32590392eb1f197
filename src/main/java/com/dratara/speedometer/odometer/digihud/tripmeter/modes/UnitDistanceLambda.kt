package com.dratara.speedometer.odometer.digihud.tripmeter.modes

/**
 * Suspends until the data store yields the stored distance unit.
 */
internal suspend fun XFragment.unitDistanceLambda() = dataStoreManager.getUnitDistance()

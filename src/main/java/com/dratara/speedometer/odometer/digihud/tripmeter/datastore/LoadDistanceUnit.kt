package com.dratara.speedometer.odometer.digihud.tripmeter.datastore

/**
 * Suspends until the stored distance unit is read; callers need a coroutine.
 */
suspend fun LineActivity.loadDistanceUnit(): String{
    return dataStoreManager.getUnitDistance()
}

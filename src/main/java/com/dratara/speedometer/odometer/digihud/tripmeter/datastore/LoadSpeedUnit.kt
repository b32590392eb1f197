package com.dratara.speedometer.odometer.digihud.tripmeter.datastore

/**
 * Suspends until the stored speed unit is read; callers need a coroutine.
 */
suspend fun LineActivity.loadSpeedUnit(): String {
    return dataStoreManager.getUnitSpeed()
}

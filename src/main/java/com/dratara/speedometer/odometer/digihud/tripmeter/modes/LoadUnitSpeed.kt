package com.dratara.speedometer.odometer.digihud.tripmeter.modes

/**
 * Suspends until the stored speed-unit setting is read.
 */
suspend fun YFragment.loadUnitSpeed(): String {
    return dataStoreManager.getUnitSpeed()
}

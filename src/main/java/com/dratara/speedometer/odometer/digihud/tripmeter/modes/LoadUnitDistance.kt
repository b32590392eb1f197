package com.dratara.speedometer.odometer.digihud.tripmeter.modes

/**
 * Suspends until the stored distance-unit setting is read.
 */
suspend fun YFragment.loadUnitDistance(): String {
    return dataStoreManager.getUnitDistance()
}

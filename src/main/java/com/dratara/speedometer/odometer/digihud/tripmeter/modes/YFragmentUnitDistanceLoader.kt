package com.dratara.speedometer.odometer.digihud.tripmeter.modes

/**
 * Reads the stored distance unit string passed to setDefaultDistance.
 */
internal suspend fun YFragment.unitDistance(): String {
    return dataStoreManager.getUnitDistance()
}

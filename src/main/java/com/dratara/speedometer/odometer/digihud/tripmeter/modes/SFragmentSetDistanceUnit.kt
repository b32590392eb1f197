package com.dratara.speedometer.odometer.digihud.tripmeter.modes

/**
 * Suspends while the stored distance unit is read.
 */
internal suspend fun SFragment.fetchUnitDistanceForSetDistance(): String{
        return dataStoreManager.getUnitDistance()
    }

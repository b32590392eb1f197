package com.dratara.speedometer.odometer.digihud.tripmeter.modes

internal suspend fun SFragment.fetchUnitDistance(): String {
        return dataStoreManager.getUnitDistance()
    }

package com.dratara.speedometer.odometer.digihud.tripmeter.modes

internal suspend fun YFragment.readIsStarted(): Boolean = dataStoreManager.getIsStarted()

package com.dratara.speedometer.odometer.digihud.tripmeter.modes

internal suspend fun YFragment.readIsStopped(): Boolean = dataStoreManager.getIsStopped()

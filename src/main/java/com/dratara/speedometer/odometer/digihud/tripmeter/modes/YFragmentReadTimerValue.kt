package com.dratara.speedometer.odometer.digihud.tripmeter.modes

internal suspend fun YFragment.readTimerValue(): Long = dataStoreManager.getTimerValue()

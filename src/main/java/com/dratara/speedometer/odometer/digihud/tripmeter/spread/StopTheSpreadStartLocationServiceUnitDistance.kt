package com.dratara.speedometer.odometer.digihud.tripmeter.spread

/**
 * Reads the stored distance unit when location updates start.
 */
internal suspend fun StopTheSpread.loadUnitDistanceOnStartLocationService(): String = dataStoreManager.getUnitDistance()

package com.dratara.speedometer.odometer.digihud.tripmeter.spread

/**
 * Reads the stored session ID when location updates start.
 */
internal suspend fun StopTheSpread.loadCurrentSessionIdOnStartLocationService(): Long = dataStoreManager.getCurrentSessionID()

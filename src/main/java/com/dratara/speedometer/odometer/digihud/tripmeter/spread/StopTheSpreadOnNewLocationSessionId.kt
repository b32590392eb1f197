package com.dratara.speedometer.odometer.digihud.tripmeter.spread

/**
 * Reads the stored session ID for a new location fix.
 */
internal suspend fun StopTheSpread.loadCurrentSessionId(): Long = dataStoreManager.getCurrentSessionID()

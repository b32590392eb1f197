package com.dratara.speedometer.odometer.digihud.tripmeter.spread

/**
 * Reads the stored session ID when the service saves its state.
 */
internal suspend fun StopTheSpread.loadCurrentSessionIdOnSaveState(): Long = dataStoreManager.getCurrentSessionID()

package com.dratara.speedometer.odometer.digihud.tripmeter.spread

/**
 * File-private copy; changing it leaves the other files' copies untouched.
 */
private suspend fun StopTheSpread.loadCurrentSessionId(): Long = dataStoreManager.getCurrentSessionID()

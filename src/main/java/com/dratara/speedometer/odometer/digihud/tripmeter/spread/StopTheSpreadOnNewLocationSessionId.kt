package com.dratara.speedometer.odometer.digihud.tripmeter.spread

/**
 * Private to this file, so same-named helpers elsewhere never clash.
 */
private suspend fun StopTheSpread.loadCurrentSessionId(): Long = dataStoreManager.getCurrentSessionID()

package com.dratara.speedometer.odometer.digihud.tripmeter.spread

/**
 * Also keyed by prefCurrentSessionID, so it returns whatever that session holds now.
 */
private suspend fun StopTheSpread.stopLocationResultSecond() = repository.getSingleCurrentItem(prefCurrentSessionID)

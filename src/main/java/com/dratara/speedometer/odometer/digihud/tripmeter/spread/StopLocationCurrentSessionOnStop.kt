package com.dratara.speedometer.odometer.digihud.tripmeter.spread

/**
 * Also keyed by prefCurrentSessionID, so it returns whatever that session holds now.
 */
internal suspend fun StopTheSpread.stopLocationCurrentSessionOnStop() = repository.getSingleCurrentItem(prefCurrentSessionID)

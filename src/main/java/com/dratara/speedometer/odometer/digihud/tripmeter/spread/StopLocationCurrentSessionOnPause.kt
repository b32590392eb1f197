package com.dratara.speedometer.odometer.digihud.tripmeter.spread

/**
 * Uses the cached prefCurrentSessionID, so that field must be set before this call.
 */
internal suspend fun StopTheSpread.stopLocationCurrentSessionOnPause() = repository.getSingleCurrentItem(prefCurrentSessionID)

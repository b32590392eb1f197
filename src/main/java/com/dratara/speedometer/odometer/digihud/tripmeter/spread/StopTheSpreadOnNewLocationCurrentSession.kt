package com.dratara.speedometer.odometer.digihud.tripmeter.spread

/**
 * Looks up by prefCurrentSessionID as held, not a fresh stored id.
 */
internal suspend fun StopTheSpread.loadCurrentSession(): CurrentSession? = repository.getSingleCurrentItem(prefCurrentSessionID)

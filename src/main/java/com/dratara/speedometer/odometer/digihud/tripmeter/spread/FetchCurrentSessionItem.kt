package com.dratara.speedometer.odometer.digihud.tripmeter.spread

/**
 * Looks up by the cached prefCurrentSessionID, not a fresh data store read, so that field must be
 * set first.
 */
internal suspend fun fetchCurrentSessionItem(spread: ChickenTheSpread): PCurrentSession? =
    spread.repository.getSinglePCurrentItem(spread.prefCurrentSessionID)

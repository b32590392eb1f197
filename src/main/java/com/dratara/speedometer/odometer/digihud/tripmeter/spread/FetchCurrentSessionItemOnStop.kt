package com.dratara.speedometer.odometer.digihud.tripmeter.spread

/**
 * Runs the same lookup as fetchCurrentSessionItem, keyed by cached prefCurrentSessionID.
 */
internal suspend fun fetchCurrentSessionItemOnStop(spread: ChickenTheSpread): PCurrentSession? =
    spread.repository.getSinglePCurrentItem(spread.prefCurrentSessionID)

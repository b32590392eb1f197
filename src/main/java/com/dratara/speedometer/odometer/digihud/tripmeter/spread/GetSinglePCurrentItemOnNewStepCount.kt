package com.dratara.speedometer.odometer.digihud.tripmeter.spread

/**
 * Uses prefCurrentSessionID as already set; a stale value finds the wrong session or null.
 */
suspend fun ChickenTheSpread.getSinglePCurrentItemOnNewStepCount(): PCurrentSession? {
    // The data store is not read here, unlike getXCurrentSessionIdOnNewStepCount.
    return  repository.getSinglePCurrentItem(prefCurrentSessionID)
}

package com.dratara.speedometer.odometer.digihud.tripmeter.spread

/**
 * Looks up by the cached prefCurrentSessionID property; returns null when there is no match.
 */
suspend fun ChickenTheSpread.getSinglePCurrentItemOnNewLocation(): PCurrentSession? {
    return  repository.getSinglePCurrentItem(prefCurrentSessionID)
}

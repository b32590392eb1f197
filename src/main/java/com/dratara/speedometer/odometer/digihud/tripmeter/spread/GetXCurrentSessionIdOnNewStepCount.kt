package com.dratara.speedometer.odometer.digihud.tripmeter.spread

/**
 * Same data store read as the new-location variant, kept as its own entry point.
 */
suspend fun ChickenTheSpread.getXCurrentSessionIdOnNewStepCount():Long {
    // Returns the stored ID only. prefCurrentSessionID is left for the caller to set.
    return dataStoreManager.getXCurrentSessionID()
}

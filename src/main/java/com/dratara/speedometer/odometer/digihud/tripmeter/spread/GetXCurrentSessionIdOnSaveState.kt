package com.dratara.speedometer.odometer.digihud.tripmeter.spread

/**
 * Suspends to read the current session ID from the data store.
 */
suspend fun ChickenTheSpread.getXCurrentSessionIdOnSaveState(): Long {
    return  dataStoreManager.getXCurrentSessionID()
}

package com.dratara.speedometer.odometer.digihud.tripmeter.spread

/**
 * Suspends to read the stored timer value from the data store.
 */
suspend fun ChickenTheSpread.getXTimerValueOnSaveState(): Long {
    return  dataStoreManager.getXTimerValue()
}

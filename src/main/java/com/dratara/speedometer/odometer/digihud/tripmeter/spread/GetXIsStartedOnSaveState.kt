package com.dratara.speedometer.odometer.digihud.tripmeter.spread

/**
 * Suspends to read the stored started flag from the data store.
 */
suspend fun ChickenTheSpread.getXIsStartedOnSaveState(): Boolean {
    return  dataStoreManager.getXIsStarted()
}

package com.dratara.speedometer.odometer.digihud.tripmeter.spread

/**
 * Suspends to read the stored straight-stop flag from the data store.
 */
internal suspend fun StopTheSpread.stopLocationPrefIsStraightStop(): Boolean {
    return dataStoreManager.getIsStraightStop()
}

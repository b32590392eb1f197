package com.dratara.speedometer.odometer.digihud.tripmeter.modes

/**
 * Reads the stored speed limit as a whole number.
 */
suspend fun getSavedLimit(fragment: ZFragment): Int {
    return fragment.dataStoreManager.getSpeedLimit()
}

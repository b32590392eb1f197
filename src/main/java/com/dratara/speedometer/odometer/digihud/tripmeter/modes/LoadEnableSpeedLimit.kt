package com.dratara.speedometer.odometer.digihud.tripmeter.modes

/**
 * Suspends until the stored speed-limit toggle is read.
 */
suspend fun YFragment.loadEnableSpeedLimit(): Boolean {
    return dataStoreManager.getEnableSpeedLimit()
}

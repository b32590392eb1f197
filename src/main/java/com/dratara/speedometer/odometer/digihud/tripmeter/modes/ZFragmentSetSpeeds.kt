package com.dratara.speedometer.odometer.digihud.tripmeter.modes

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs the three preference reads one after another off the main thread, then touches views on
 * Main.
 */
suspend fun setSpeeds(speedView: Double, fragment: ZFragment) {
    val unitSpeed = withContext(Dispatchers.IO) {
        getUnitSpeed(fragment)
    }
    val savedLimit = withContext(Dispatchers.IO) {
        getSavedLimit(fragment)
    }
    val enableSpeedLimit = withContext(Dispatchers.IO) {
        getEnableSpeedLimit(fragment)
    }
    // View bindings must be updated on the main thread.
    withContext(Dispatchers.Main) {
        setSpeedsUpdate(unitSpeed, speedView, fragment, savedLimit, enableSpeedLimit)
    }
}

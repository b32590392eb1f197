package com.dratara.speedometer.odometer.digihud.tripmeter.modes

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Reads the paused flag on the IO dispatcher, keeping storage access off the caller's thread.
 */
suspend fun ZFragment.readIsPaused(): Boolean = withContext(Dispatchers.IO) {
    dataStoreManager.getIsPaused()
}

package com.dratara.speedometer.odometer.digihud.tripmeter.modes

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Reads the started flag on the IO dispatcher, keeping storage access off the caller's thread.
 */
suspend fun ZFragment.readIsStarted(): Boolean = withContext(Dispatchers.IO) {
    dataStoreManager.getIsStarted()
}

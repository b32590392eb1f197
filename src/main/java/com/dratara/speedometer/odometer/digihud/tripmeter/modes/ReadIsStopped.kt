package com.dratara.speedometer.odometer.digihud.tripmeter.modes

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Reads the stopped flag on the IO dispatcher, keeping storage access off the caller's thread.
 */
suspend fun ZFragment.readIsStopped(): Boolean = withContext(Dispatchers.IO) {
    dataStoreManager.getIsStopped()
}

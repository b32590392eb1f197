package com.dratara.speedometer.odometer.digihud.tripmeter.modes

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Reads the stored timer value on the IO dispatcher, off the caller's thread.
 */
suspend fun ZFragment.readTimerValue(): Long = withContext(Dispatchers.IO) {
    dataStoreManager.getTimerValue()
}

package com.dratara.speedometer.odometer.digihud.tripmeter.modes

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Pause offset is the stored timer value, the same key readTimerValue reads.
 */
suspend fun ZFragment.readPauseOffset(): Long = withContext(Dispatchers.IO) {
    dataStoreManager.getTimerValue()
}

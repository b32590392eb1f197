package com.dratara.speedometer.odometer.digihud.tripmeter.modes

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Same stored read as readIsStarted, used by stopRecording before flags are cleared.
 */
suspend fun ZFragment.readIsStartedForStop(): Boolean =
    withContext(Dispatchers.IO) { dataStoreManager.getIsStarted() }

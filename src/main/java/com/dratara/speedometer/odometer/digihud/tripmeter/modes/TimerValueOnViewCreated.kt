package com.dratara.speedometer.odometer.digihud.tripmeter.modes

/**
 * Returns the persisted timer value, which resetSessionAndTimer sets to 0L.
 */
private suspend fun SFragment.timerValueOnViewCreated(): Long {
    return dataStoreManager.getXTimerValue()
}

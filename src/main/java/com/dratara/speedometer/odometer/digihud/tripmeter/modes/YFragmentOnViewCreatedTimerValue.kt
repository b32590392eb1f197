package com.dratara.speedometer.odometer.digihud.tripmeter.modes

/**
 * Reads the saved timer value from the data store; the caller decides how it feeds the
 * chronometer.
 */
private suspend fun YFragment.timerValue(): Long {
    return dataStoreManager.getTimerValue()
}

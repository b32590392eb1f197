package com.dratara.speedometer.odometer.digihud.tripmeter.modes

/**
 * Clears the stored session rows first, then zeroes the persisted session and timer values, and
 * only then resets the in-memory fields.
 */
suspend fun SFragment.resetSessionAndTimer() {
    mainViewModel.deleteAllPCurrentSessionItem()
    dataStoreManager.setXCurrentSession(0L)
    dataStoreManager.setXTimerValue(0L)
    resetValues()
}

package com.dratara.speedometer.odometer.digihud.tripmeter.modes

/**
 * Clears the stored session items, the saved session id and the timer, then zeroes the fragment's
 * values.
 */
internal suspend fun ZFragment.resetSessionAndTimer() {
    mainViewModel.deleteAllCurrentSessionItem()
    dataStoreManager.setCurrentSession(0L)
    dataStoreManager.setTimerValue(0L)
    resetValues()
}

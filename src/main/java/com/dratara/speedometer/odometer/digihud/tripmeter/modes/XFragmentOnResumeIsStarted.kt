package com.dratara.speedometer.odometer.digihud.tripmeter.modes

/**
 * Reads the stored started flag; suspends until the store answers.
 */
internal suspend fun XFragment.onResumeIsStarted(): Boolean {
    return dataStoreManager.getIsStarted()
}

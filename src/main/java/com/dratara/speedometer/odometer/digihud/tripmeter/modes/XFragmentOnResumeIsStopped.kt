package com.dratara.speedometer.odometer.digihud.tripmeter.modes

/**
 * Reads the stored stopped flag; suspends until the store answers.
 */
internal suspend fun XFragment.onResumeIsStopped(): Boolean {
    return dataStoreManager.getIsStopped()
}

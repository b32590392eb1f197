package com.dratara.speedometer.odometer.digihud.tripmeter.modes

/**
 * Callers must already be on a suitable dispatcher; this does no context switch.
 */
internal suspend fun SFragment.readTimerValue(): Long {
    // Returns the stored value as is, with no default or check of its own.
    return dataStoreManager.getXTimerValue()
}

package com.dratara.speedometer.odometer.digihud.tripmeter.modes

/**
 * Reads, for startService below Android 13, the same getXTimerValue entry that
 * startServiceTimerValueFromTiramisu reads.
 */
internal suspend fun SFragment.startServiceTimerValueBeforeTiramisu():Long{

    // No dispatcher switch is made here, so the caller chooses the thread.
    return dataStoreManager.getXTimerValue()

}

package com.dratara.speedometer.odometer.digihud.tripmeter.modes

/**
 * Reads, for startService below Android 13, the same getXIsPaused entry that
 * startServiceIsPausedFromTiramisu reads.
 */
internal suspend fun SFragment.startServiceIsPausedBeforeTiramisu():Boolean{

    // No dispatcher switch is made here, so the caller chooses the thread.
    return dataStoreManager.getXIsPaused()
}

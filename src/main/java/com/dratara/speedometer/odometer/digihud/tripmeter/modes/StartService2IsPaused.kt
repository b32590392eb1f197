package com.dratara.speedometer.odometer.digihud.tripmeter.modes

/**
 * Reads the same getXIsPaused entry that startService1IsPaused reads.
 */
internal suspend fun SFragment.startService2IsPaused():Boolean{

    return dataStoreManager.getXIsPaused()
}

package com.dratara.speedometer.odometer.digihud.tripmeter.modes

/**
 * Reads the same getXTimerValue entry that startService1TimerValue reads.
 */
internal suspend fun SFragment.startService2TimerValue():Long{

    return dataStoreManager.getXTimerValue()

}

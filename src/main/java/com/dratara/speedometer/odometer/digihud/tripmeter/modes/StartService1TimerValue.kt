package com.dratara.speedometer.odometer.digihud.tripmeter.modes

/**
 * Suspends while dataStoreManager reads the stored timer value; call it from a coroutine.
 */
internal suspend fun SFragment.startService1TimerValue():Long{

    return dataStoreManager.getXTimerValue()

}

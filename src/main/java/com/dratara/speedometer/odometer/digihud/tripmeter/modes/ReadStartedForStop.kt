package com.dratara.speedometer.odometer.digihud.tripmeter.modes

/**
 * Same read as readIsStarted, used by resetStoppedState before flags are cleared.
 */
internal suspend fun YFragment.readStartedForStop() = dataStoreManager.getIsStarted()

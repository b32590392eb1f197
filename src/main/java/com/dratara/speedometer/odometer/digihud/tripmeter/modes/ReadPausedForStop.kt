package com.dratara.speedometer.odometer.digihud.tripmeter.modes

/**
 * Same read as readIsPaused, used by resetStoppedState before flags are cleared.
 */
internal suspend fun YFragment.readPausedForStop() = dataStoreManager.getIsPaused()

package com.dratara.speedometer.odometer.digihud.tripmeter.modes

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun SFragment.pauseRecording() {

    //> PAUSE
    dataStoreManager.setXIsStarted(false)
    // Exactly one of started, paused and stopped is set true, matching the states restoreOrigin
    // accepts.
    dataStoreManager.setXIsPaused(true)
    dataStoreManager.setXIsStopped(false)
    setButtonsVisibility(false, true, false)
    stopTrackingService()
    // While paused, pauseOffset holds the stored timer value.
    pauseOffset = withContext(Dispatchers.IO) { dataStoreManager.getXTimerValue() }
    binding.mChronometer.stop()
}

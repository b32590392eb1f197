package com.dratara.speedometer.odometer.digihud.tripmeter.modes

import android.os.SystemClock

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Reads both flags before any writes, since setIsStarted and setIsPaused below clear them.
 */
internal suspend fun YFragment.resetStoppedState() {
    val wasStarted = withContext(Dispatchers.IO) { readStartedForStop() }
    val wasPaused = withContext(Dispatchers.IO) { readPausedForStop() }
    when {
        // Started takes precedence; if neither flag is set, the straight-stop flag keeps its
        // value.
        wasStarted -> dataStoreManager.setIsStraightStop(true)
        wasPaused -> dataStoreManager.setIsStraightStop(false)
    }
    dataStoreManager.setIsStarted(false)
    dataStoreManager.setIsPaused(false)
    dataStoreManager.setIsStopped(true)
    setButtonsVisibility(false, false, true)
    stopTrackingService()
    // Resetting base before stop leaves the chronometer showing zero elapsed time.
    binding.mChronometer.base = SystemClock.elapsedRealtime()
    binding.mChronometer.stop()
    // pauseOffset is reloaded from the stored timer value, not reset to zero.
    pauseOffset = withContext(Dispatchers.IO) { readTimerValue() }
    communicator.showStopXYZ()
}

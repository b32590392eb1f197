package com.dratara.speedometer.odometer.digihud.tripmeter.modes

import android.os.SystemClock
import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun SFragment.stopRecording() {

    //> STOP
    val prefIsStarted: Boolean = withContext(Dispatchers.IO) {
        dataStoreManager.getXIsStarted()
    }
    val prefIsPaused: Boolean = withContext(Dispatchers.IO) {
        dataStoreManager.getXIsPaused()
    }
    // Both flags are read before being cleared below, so the straight-stop flag records whether
    // the stop came from running or from paused.
    if (prefIsStarted) {dataStoreManager.setXIsStraightStop(true)}
    else  if (prefIsPaused) { dataStoreManager.setXIsStraightStop(false) }
    // If neither flag was set, the straight-stop flag keeps its earlier value.
    dataStoreManager.setXIsStarted(false)
    dataStoreManager.setXIsPaused(false)
    dataStoreManager.setXIsStopped(true)

    setButtonsVisibility(false, false, true)
    stopTrackingService()
    // Resetting base to now makes the display read zero while stopped.
    binding.mChronometer.base = SystemClock.elapsedRealtime()
    binding.mChronometer.stop()
    // pauseOffset is reloaded from the stored timer value after the stop, not reset to zero.
    pauseOffset = withContext(Dispatchers.IO) { dataStoreManager.getXTimerValue() }
    // Logs the reloaded offset before the stop screen is shown.
    Log.d(SFragment.TAG, "Before Calling Intent: pauseOffset: $pauseOffset")
    // This runs last, after the flags, the chronometer and pauseOffset are all updated.
    communicator.showStopS()

}

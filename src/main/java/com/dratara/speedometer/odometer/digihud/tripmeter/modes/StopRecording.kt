package com.dratara.speedometer.odometer.digihud.tripmeter.modes

import android.os.SystemClock

suspend fun ZFragment.stopRecording() {
    // Both flags must be read before they are cleared below.
    val isStarted = readIsStartedForStop()
    val isPaused = readIsPaused()
    // When neither is set, the straight-stop flag keeps its stored value.
    when {
        isStarted -> dataStoreManager.setIsStraightStop(true)
        isPaused -> dataStoreManager.setIsStraightStop(false)
    }
    dataStoreManager.setIsStarted(false)
    dataStoreManager.setIsPaused(false)
    dataStoreManager.setIsStopped(true)
    setButtonsVisibility(
        false,
        false,
        true
    )
    stopTrackingService()
    // Resetting base before stop leaves the chronometer showing zero.
    binding.mChronometer.base = SystemClock.elapsedRealtime()
    binding.mChronometer.stop()
    pauseOffset = readPauseOffset()
    communicator.showStopXYZ()
}

package com.dratara.speedometer.odometer.digihud.tripmeter.modes

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Persists paused as the only set flag before touching the UI, so a reload shows the same state.
 */
internal suspend fun YFragment.pauseOnViewCreated() {
    dataStoreManager.setIsStarted(false)
    dataStoreManager.setIsPaused(true)
    dataStoreManager.setIsStopped(false)

    setButtonsVisibility(started = false, paused = true, stopped = false)

    stopTrackingService()

    // The stored timer value becomes the offset that a later start subtracts from elapsed
    // realtime.
    pauseOffset = withContext(Dispatchers.IO) {
        dataStoreManager.getTimerValue()
    }

    binding.mChronometer.stop()
}

package com.dratara.speedometer.odometer.digihud.tripmeter.modes

import android.os.SystemClock
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StopSequence(private val fragment: XFragment) {

    suspend fun run() {
        // Both flags are read before any write below, so the when block sees the state from before
        // the stop.
        val prefIsStarted = withContext(Dispatchers.IO) { PrefIsStartedReader(fragment).read() }
        val prefIsPaused = withContext(Dispatchers.IO) { PrefIsPausedReader(fragment).read() }

        // Remember whether the trip was stopped while running or while paused
        when {
            // Started is checked first, so if both flags are set the trip counts as a straight
            // stop.
            prefIsStarted -> {
                fragment.dataStoreManager.setIsStraightStop(true)
            }

            prefIsPaused -> {
                fragment.dataStoreManager.setIsStraightStop(false)
            }
        }

        fragment.dataStoreManager.setIsStarted(false)
        fragment.dataStoreManager.setIsPaused(false)
        fragment.dataStoreManager.setIsStopped(true)

        fragment.setButtonsVisibility(false, false, true)


        fragment.stopTrackingService()

        // Resetting base to now makes the chronometer show zero while stopped.
        fragment.binding.mChronometer.base = SystemClock.elapsedRealtime()
        fragment.binding.mChronometer.stop()

        // The stored timer value becomes the offset, so a later resume counts from it rather than
        // from zero.
        fragment.pauseOffset = withContext(Dispatchers.IO) {
            TimerValueReader(fragment).read()
        }

        fragment.communicator.showStopXYZ()
    }

}

package com.dratara.speedometer.odometer.digihud.tripmeter.modes

import android.os.SystemClock
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Starts or resumes the trip for startItNow: reads `IsPaused`, sets `IsResumed` accordingly (it's
 * `true` only when not paused), sets the started/paused/stopped flags, updates the button
 * visibility, starts the tracking service, and restores the chronometer base from the persisted
 * `TimerValue`.
 */
internal class YFragmentOnCreateRestore(private val fragment: YFragment) {

    suspend fun run() {
        // The paused flag is read before setIsPaused(false) below clears it, so IsResumed keeps
        // whether the session was paused before this start.
        val paused = withContext(Dispatchers.IO) { fragment.dataStoreManager.getIsPaused() }
        if (!paused) {
            fragment.dataStoreManager.setIsResumed(true)
        } else {
            fragment.dataStoreManager.setIsResumed(false)
        }
        fragment.dataStoreManager.setIsStarted(true)
        fragment.dataStoreManager.setIsPaused(false)
        fragment.dataStoreManager.setIsStopped(false)
        fragment.setButtonsVisibility(true, false, false)
        fragment.startTrackingService()

        fragment.pauseOffset = withContext(Dispatchers.IO) { fragment.dataStoreManager.getTimerValue() }
        // Backdating the base by the saved offset makes the chronometer show the persisted elapsed
        // time; for example, a TimerValue of 90000 shows 01:30 at once.
        fragment.binding.mChronometer.base = SystemClock.elapsedRealtime() - fragment.pauseOffset
        fragment.binding.mChronometer.start()
    }
}

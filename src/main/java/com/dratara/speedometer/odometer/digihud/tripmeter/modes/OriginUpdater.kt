package com.dratara.speedometer.odometer.digihud.tripmeter.modes

import android.os.SystemClock

// Restores the chronometer and buttons from the stored started/paused/stopped state
class OriginUpdater(private val prefIsStarted: Boolean,
                    private val prefIsPaused: Boolean,
                    private val prefIsStopped: Boolean,
                    private val fragment: XFragment) {

    fun update() {
        // Only states with exactly one flag true match; any other mix leaves the chronometer and
        // buttons untouched.
        when {
            prefIsStarted && !prefIsPaused && !prefIsStopped -> {
                // Subtracting the offset keeps elapsed time across restarts: an offset of 5000 ms
                // shows 0:05 at once.
                fragment.binding.mChronometer.base = SystemClock.elapsedRealtime() - fragment.pauseOffset
                fragment.binding.mChronometer.start()
                fragment.setButtonsVisibility(true, false, false)
            }

            !prefIsStarted && prefIsPaused && !prefIsStopped -> {
                // Paused shows the frozen elapsed time but never starts ticking.
                fragment.binding.mChronometer.base = SystemClock.elapsedRealtime() - fragment.pauseOffset
                fragment.setButtonsVisibility(false, true, true)
            }

            !prefIsStarted && !prefIsPaused && prefIsStopped -> {
                fragment.binding.mChronometer.base = SystemClock.elapsedRealtime()
                fragment.setButtonsVisibility(false, false, true)
            }
        }
    }

}

package com.dratara.speedometer.odometer.digihud.tripmeter.modes

import android.os.SystemClock

/**
 * Only the three single-flag combinations act; any other mix leaves chronometer and buttons
 * untouched.
 */
internal suspend fun YFragment.applyState(
    isStarted: Boolean, isPaused: Boolean, isStopped: Boolean
) {
    when {
        isStarted && !isPaused && !isStopped -> {
            // Rebasing by pauseOffset resumes counting, e.g. offset 5000 shows 00:05 at once.
            binding.mChronometer.base = SystemClock.elapsedRealtime() - pauseOffset
            binding.mChronometer.start()
            setButtonsVisibility(started = true, paused = false, stopped = false)
        }

        !isStarted && isPaused && !isStopped -> {
            // Sets the base without starting, so the paused elapsed time shows frozen.
            binding.mChronometer.base = SystemClock.elapsedRealtime() - pauseOffset
            setButtonsVisibility(started = false, paused = true, stopped = true)
        }

        !isStarted && !isPaused && isStopped -> {
            // No offset here: a stopped timer shows zero.
            binding.mChronometer.base = SystemClock.elapsedRealtime()
            setButtonsVisibility(started = false, paused = false, stopped = true)
        }
    }
}

package com.dratara.speedometer.odometer.digihud.tripmeter.modes

import android.os.SystemClock
import android.util.Log

internal fun SFragment.restoreOrigin(prefIsStarted: Boolean, prefIsPaused: Boolean, prefIsStopped: Boolean) {
    if (prefIsStarted && !prefIsPaused && !prefIsStopped) {
        Log.i("logTheSpread", "S onResume Origin prefIsStarted -> pauseOffset $pauseOffset")
        // Subtracting pauseOffset makes elapsed time continue from the saved value, e.g. 90000 ms
        // shows 1:30 on resume.
        binding.mChronometer.base = SystemClock.elapsedRealtime() - pauseOffset
        binding.mChronometer.start()
        setButtonsVisibility(true, false, false)

    } else if (!prefIsStarted && prefIsPaused && !prefIsStopped) {
        Log.i("logTheSpread", "S onResume Origin -> prefIsPaused pauseOffset $pauseOffset")
        // Same base as running but without start(), so the paused time shows frozen.
        binding.mChronometer.base = SystemClock.elapsedRealtime() - pauseOffset
        setButtonsVisibility(isStarted = false, isPaused = true, isStopped = false)
    } else if (!prefIsStarted && !prefIsPaused && prefIsStopped) {
        Log.i("logTheSpread", "S onResume Origin -> prefIsStopped pauseOffset $pauseOffset")
        // Any flag mix other than these three leaves the chronometer and buttons unchanged.
        binding.mChronometer.base = SystemClock.elapsedRealtime()
        setButtonsVisibility(isStarted = false, isPaused = false, isStopped = true)
    }
}

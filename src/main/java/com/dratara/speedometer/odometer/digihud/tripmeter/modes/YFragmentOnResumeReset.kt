package com.dratara.speedometer.odometer.digihud.tripmeter.modes

/**
 * Resets the session on resume: deletes the current-session items, zeroes `CurrentSession` and
 * `TimerValue`, and resets all in-memory fields via [YFragment.resetValues].
 */
internal class YFragmentOnResumeReset(private val fragment: YFragment) {

    suspend fun run() {
        // Items are deleted before the counters are zeroed, so an observer that sees an empty list
        // resets to zero and does not show stale values.
        fragment.mainViewModel.deleteAllCurrentSessionItem()
        fragment.dataStoreManager.setCurrentSession(0)
        fragment.dataStoreManager.setTimerValue(0)
        fragment.resetValues()
    }
}

package com.dratara.speedometer.odometer.digihud.tripmeter.modes

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ZFragmentOnViewCreatedStop(private val fragment: ZFragment) {
    suspend fun execute() {
        // Persists the paused state (started false, paused true, stopped false) before the UI is
        // updated to match it.
        fragment.dataStoreManager.setIsStarted(false)
        fragment.dataStoreManager.setIsPaused(true)
        fragment.dataStoreManager.setIsStopped(false)
        fragment.setButtonsVisibility(false, true, false)
        fragment.stopTrackingService()
        // The saved timer value is read on the IO dispatcher and kept as pauseOffset before the
        // chronometer is stopped.
        fragment.pauseOffset = withContext(Dispatchers.IO) {
                fragment.dataStoreManager.getTimerValue()
            }
        fragment.binding.mChronometer.stop()
    }
}

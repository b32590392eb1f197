package com.dratara.speedometer.odometer.digihud.tripmeter.modes

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PauseSequence (private val fragment: XFragment) {

    suspend fun run() {

        // Exactly one of started, paused and stopped is left true.
        fragment.dataStoreManager.setIsStarted(false)
        fragment.dataStoreManager.setIsPaused(true)
        fragment.dataStoreManager.setIsStopped(false)

        fragment.setButtonsVisibility(false, true, false)



        fragment.stopTrackingService()

        // The stored timer value becomes the offset that a resume will subtract from elapsed time.
        fragment.pauseOffset = withContext(Dispatchers.IO) { TimerValueReader(fragment).read() }
        fragment.binding.mChronometer.stop()
    }


}

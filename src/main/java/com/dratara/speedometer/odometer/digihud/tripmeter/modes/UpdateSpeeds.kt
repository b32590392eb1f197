package com.dratara.speedometer.odometer.digihud.tripmeter.modes

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

 /**
  * All preferences are read on IO before any view is touched on Main.
  */
 suspend fun YFragment.updateSpeeds(speedView: Double, speedViewTop: Double, speedViewAvg: Double) {
    val unitSpeed = withContext(Dispatchers.IO) { unitSpeed() }
    val speedLimit = withContext(Dispatchers.IO) { savedSpeedLimit() }
    val speedLimitEnabled = withContext(Dispatchers.IO) { enableSpeedLimit() }
    // The paused and stopped flags are read as separate values and both passed on.
    val isPaused = withContext(Dispatchers.IO) { prefIsPaused() }
    val isStopped = withContext(Dispatchers.IO) { prefIsStopped() }

    val finalSpeedView = Ref.DoubleRef().also { it.element = speedView }
    val finalSpeedViewTop = Ref.DoubleRef().also { it.element = speedViewTop }
    val finalSpeedViewAvg = Ref.DoubleRef().also { it.element = speedViewAvg }

    // View updates must run on the main thread, so this hop comes last.
    withContext(Dispatchers.Main) {
        applySpeeds(
            unitSpeed,
            finalSpeedView, speedView,
            finalSpeedViewTop, speedViewTop,
            finalSpeedViewAvg, speedViewAvg,
            isPaused, isStopped,
            speedLimit, speedLimitEnabled
        )
    }
}

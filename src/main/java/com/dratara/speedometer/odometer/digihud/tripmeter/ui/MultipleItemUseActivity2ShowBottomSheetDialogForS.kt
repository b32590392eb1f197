package com.dratara.speedometer.odometer.digihud.tripmeter.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Stops one of two tracking modes: true stops the location flow, false the sensor flow, each with
 * its own set of stored flags.
 */
internal suspend fun MultipleItemUseActivity2.showBottomSheetDialogForSStop(
    isLocationSpread: Boolean
) {
    if (isLocationSpread) {
        val isStartedLocation = withContext(Dispatchers.IO) { showBottomSheetDialogForSIsStarted() }
        val isPausedLocation = withContext(Dispatchers.IO) { showBottomSheetDialogForSIsPaused() }
        // A stop from running records true, a stop from paused records false; if neither flag was
        // set the straight-stop value is left as it was.
        if (isStartedLocation) {
            dataStoreManager.setIsStraightStop(true)
        } else if (isPausedLocation) {
            dataStoreManager.setIsStraightStop(false)
        }
        // Flags are written before the flow is killed and the next screen launched.
        dataStoreManager.setIsStarted(false)
        dataStoreManager.setIsPaused(false)
        dataStoreManager.setIsStopped(true)
        stopLocationTrackingService()
        launchForXYZ()
    } else {
        val isStartedSensor = withContext(Dispatchers.IO) { showBottomSheetDialogForSXIsStarted() }
        val isPausedSensor = withContext(Dispatchers.IO) { showBottomSheetDialogForSXIsPaused() }
        if (isStartedSensor) {
            dataStoreManager.setXIsStraightStop(true)
        } else if (isPausedSensor) {
            dataStoreManager.setXIsStraightStop(false)
        }
        dataStoreManager.setXIsStarted(false)
        dataStoreManager.setXIsPaused(false)
        dataStoreManager.setXIsStopped(true)
        stopSensorTrackingService()
        launchForS()
    }
}

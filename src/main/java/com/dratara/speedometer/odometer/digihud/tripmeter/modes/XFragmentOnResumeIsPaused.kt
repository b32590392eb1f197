package com.dratara.speedometer.odometer.digihud.tripmeter.modes

//onResume
private suspend fun XFragment.onResumeIsPaused(): Boolean {
    // Reads the stored paused flag; suspends until the store answers.
    return dataStoreManager.getIsPaused()
}

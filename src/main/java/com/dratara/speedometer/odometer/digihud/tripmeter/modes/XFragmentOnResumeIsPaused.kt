package com.dratara.speedometer.odometer.digihud.tripmeter.modes

//onResume
internal suspend fun XFragment.onResumeIsPaused(): Boolean {
    // Reads the stored paused flag; suspends until the store answers.
    return dataStoreManager.getIsPaused()
}

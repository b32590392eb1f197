package com.dratara.speedometer.odometer.digihud.tripmeter.modes

//onResume
private suspend fun XFragment.onResumeReset() {
    // Clears stored session rows and zeroes the session id and timer before the in-memory values
    // are reset, so nothing reloads old figures.
    mainViewModel.deleteAllCurrentSessionItem()
    dataStoreManager.setCurrentSession(0)
    dataStoreManager.setTimerValue(0)

    // Runs last, after the stored state is already cleared.
    resetValues()
}

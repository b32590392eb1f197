package com.dratara.speedometer.odometer.digihud.tripmeter.modes

//onViewCreated
private suspend fun XFragment.onViewCreatedTimer(): Long {
    // Returns the saved timer value, which the resume reset sets to 0.
    return dataStoreManager.getTimerValue()
}

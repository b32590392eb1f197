package com.dratara.speedometer.odometer.digihud.tripmeter.modes

class ZFragmentUnitDistance(private val fragment: ZFragment) {
    /**
     * Returns the saved distance unit; ZFragmentSetDefaultDistance compares it against "km".
     */
    suspend fun execute(): String {
        return fragment.dataStoreManager.getUnitDistance()
    }
}

package com.dratara.speedometer.odometer.digihud.tripmeter.modes

class ZFragmentUnitSpeed(private val fragment: ZFragment) {
    /**
     * Returns the saved speed unit; ZFragmentSetDefaultSpeeds compares it against "kph" and
     * "knot".
     */
    suspend fun execute(): String{
        return fragment.dataStoreManager.getUnitSpeed()
    }
}

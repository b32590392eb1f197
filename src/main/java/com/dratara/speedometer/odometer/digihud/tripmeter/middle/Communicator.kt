package com.dratara.speedometer.odometer.digihud.tripmeter.middle

/**
 * Callback contract; both methods take no arguments and return nothing.
 */
interface Communicator {
    fun showStopS()
    fun showStopXYZ()

}

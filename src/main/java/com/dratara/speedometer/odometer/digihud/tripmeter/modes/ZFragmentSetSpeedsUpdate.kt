package com.dratara.speedometer.odometer.digihud.tripmeter.modes

import com.dratara.speedometer.odometer.digihud.tripmeter.R

/**
 * Any unit other than "kph" or "knot" is treated as mph. Example: 10 m/s gives 36 kph, 19.44 knots
 * or 22.37 mph.
 */
fun setSpeedsUpdate(unitSpeed: String, speedView: Double, fragment: ZFragment, savedLimit: Int, enableSpeedLimit: Boolean) {
    // speedView is in m/s; convert to the selected unit
    val speed = if (unitSpeed == "kph") {
        fragment.binding.mSpeedViewUnit.text = fragment.getString(R.string.speed_kph)
        speedView * 3.6
    } else if (unitSpeed == "knot") {
        fragment.binding.mSpeedViewUnit.text = fragment.getString(R.string.speed_knot)
        speedView * 1.944
    } else {
        fragment.binding.mSpeedViewUnit.text = fragment.getString(R.string.speed_mph)
        speedView * 2.237
    }

    // The speed passed on is already converted, so savedLimit is compared in the selected unit.
    fragment.setSpeedView(speed, savedLimit, enableSpeedLimit)
}

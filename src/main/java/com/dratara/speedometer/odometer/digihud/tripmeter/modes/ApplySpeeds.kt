package com.dratara.speedometer.odometer.digihud.tripmeter.modes

import com.dratara.speedometer.odometer.digihud.tripmeter.R
import kotlin.jvm.internal.Ref

// speedView, speedViewTop and speedViewAvg are in m/s
fun YFragment.applySpeeds(
    unitSpeed: String,
    speed: Ref.DoubleRef,
    speedView: Double,
    
    topSpeed: Ref.DoubleRef,
    speedViewTop: Double,
    
    avgSpeed: Ref.DoubleRef,
    speedViewAvg: Double,
    
    prefIsPaused: Boolean,
    prefIsStopped: Boolean,
    
    savedLimit: Int,
    enableSpeedLimit: Boolean,
) {
    // The results go into the Ref holders, so the caller sees the converted values. Units other
    // than "kph" or "knot" fall back to mph.
    if (unitSpeed == "kph") {
        // 3.6 km/h per m/s, so 10 m/s gives 36 km/h.
        speed.element = speedView * 3.6
        topSpeed.element = speedViewTop * 3.6
        avgSpeed.element = speedViewAvg * 3.6
        binding.mSpeedView.unit = getString(R.string.kph)
    } else if (unitSpeed == "knot") {
        // About 1.944 knots per m/s, so 10 m/s gives 19.44 knots.
        speed.element = speedView * 1.944
        topSpeed.element = speedViewTop * 1.944
        avgSpeed.element = speedViewAvg * 1.944
        binding.mSpeedView.unit = getString(R.string.knot)
    } else {
        // About 2.237 mph per m/s, so 10 m/s gives 22.37 mph.
        speed.element = speedView * 2.237
        topSpeed.element = speedViewTop * 2.237
        avgSpeed.element = speedViewAvg * 2.237
        binding.mSpeedView.unit = getString(R.string.mph)
    }
    
    // The 6.0 threshold applies to the converted value, so its meaning changes with the unit
    // chosen.
    binding.mSpeedView.setWithTremble(
        !prefIsPaused && !prefIsStopped && speed.element > 6.0
    )
    
    setSpeedView(
        speed.element,
        topSpeed.element,
        avgSpeed.element,
        savedLimit,
        enableSpeedLimit
    )
}

package com.dratara.speedometer.odometer.digihud.tripmeter.modes

import com.dratara.speedometer.odometer.digihud.tripmeter.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Inputs are treated as metres per second; each is scaled by the chosen unit's factor before
 * display, so 10 m/s shows as 36 kph.
 */
suspend fun XFragment.loadAndSetSpeeds(speedView: Double, speedViewTop: Double, speedViewAvg: Double) {
    val unitSpeed = withContext(Dispatchers.IO) {
        dataStoreManager.getUnitSpeed()
    }
    val speedLimit = withContext(Dispatchers.IO) {
        dataStoreManager.getSpeedLimit()
    }
    val enableSpeedLimit = withContext(Dispatchers.IO) {
        dataStoreManager.getEnableSpeedLimit()
    }

    var convertedSpeed = speedView
    var convertedTopSpeed = speedViewTop
    var convertedAvgSpeed = speedViewAvg

    // The unit label and speed view are written on the main thread, since view updates must not
    // run on the IO dispatcher.
    withContext(Dispatchers.Main) {
        // Any unit value other than "kph" or "knot", including an unset one, falls back to mph.
        when (unitSpeed) {
            "kph" -> {
                convertedSpeed = speedView * 3.6
                convertedTopSpeed = speedViewTop * 3.6
                convertedAvgSpeed = speedViewAvg * 3.6
                binding.mSpeedViewUnit.text = getString(R.string.speedkph)
            }
            "knot" -> {
                convertedSpeed = speedView * 1.944
                convertedTopSpeed = speedViewTop * 1.944
                convertedAvgSpeed = speedViewAvg * 1.944
                binding.mSpeedViewUnit.text = getString(R.string.speedknot)
            }
            else -> {
                convertedSpeed = speedView * 2.237
                convertedTopSpeed = speedViewTop * 2.237
                convertedAvgSpeed = speedViewAvg * 2.237
                binding.mSpeedViewUnit.text = getString(R.string.speedmph)
            }
        }

        setSpeedView(
            convertedSpeed,
            convertedTopSpeed,
            convertedAvgSpeed,
            speedLimit,
            enableSpeedLimit
        )
    }
}

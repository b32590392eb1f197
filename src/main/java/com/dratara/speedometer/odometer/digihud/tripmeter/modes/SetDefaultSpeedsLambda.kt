package com.dratara.speedometer.odometer.digihud.tripmeter.modes

import com.dratara.speedometer.odometer.digihud.tripmeter.R

/**
 * "kph" and "knot" are matched exactly; every other value falls back to mph.
 */
private suspend fun XFragment.setDefaultSpeedsLambda(it: String) {
    when (it) {
        "kph" -> {
            binding.mSpeedViewUnit.text = getString(R.string.speedkph)
        }
        "knot" -> {
            binding.mSpeedViewUnit.text = getString(R.string.speedknot)
        }
        else -> {
            binding.mSpeedViewUnit.text = getString(R.string.speedmph)
        }
    }
}

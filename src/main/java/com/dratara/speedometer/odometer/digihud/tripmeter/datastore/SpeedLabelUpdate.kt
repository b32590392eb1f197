package com.dratara.speedometer.odometer.digihud.tripmeter.datastore

import com.dratara.speedometer.odometer.digihud.tripmeter.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Sets the bar chart heading to match the stored speed unit. Both units share one heading view, so
 * the last caller wins.
 */
class SpeedLabelUpdate(private val activity: LineActivity) {

    suspend fun invoke() {
        // The unit is read on the IO dispatcher, then the heading is set after returning to the
        // caller's context.
        val speedUnit = withContext(Dispatchers.IO) {
            activity.dataStoreManager.getUnitSpeed()
        }
        when (speedUnit) {
            "kph" -> {
                activity.binding.barChartHeading.text =
                    activity.getString(R.string.average_speed_km_h)
            }

            "knot" -> {
                activity.binding.barChartHeading.text =
                    activity.getString(R.string.average_speed_knot)
            }

            else -> {
                activity.binding.barChartHeading.text =
                    activity.getString(R.string.average_speed_miles)
            }
        }
    }
}

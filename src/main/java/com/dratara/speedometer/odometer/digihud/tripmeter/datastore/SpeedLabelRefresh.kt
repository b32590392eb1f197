package com.dratara.speedometer.odometer.digihud.tripmeter.datastore

import com.dratara.speedometer.odometer.digihud.tripmeter.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Sets the bar chart heading from the stored speed unit, with the same mapping as
 * SpeedLabelUpdate.
 */
class SpeedLabelRefresh(private val activity: LineActivity) {
    suspend fun invoke() {
        val speedUnit = withContext(Dispatchers.IO) {
            activity.dataStoreManager.getUnitSpeed()
        }

        // Anything other than "kph" or "knot" shows the miles heading.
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

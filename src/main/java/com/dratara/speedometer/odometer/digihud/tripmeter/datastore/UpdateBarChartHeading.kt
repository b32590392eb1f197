package com.dratara.speedometer.odometer.digihud.tripmeter.datastore

import com.dratara.speedometer.odometer.digihud.tripmeter.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun LineActivity.updateBarChartHeading(){
    // The unit is read on the IO dispatcher, and the assignments below run back on the caller's
    // context, where the view can be touched.
    val speedUnit = withContext(Dispatchers.IO) { loadSpeedUnit() }
    if(speedUnit == "kph"){
        binding.barChartHeading.text =
            getString(R.string.average_speed_km_h)
    }
    else if(speedUnit == "knot"){
        binding.barChartHeading.text =
            getString(R.string.average_speed_knot)
    }else{
        binding.barChartHeading.text =
            getString(R.string.average_speed_miles)
    }
}

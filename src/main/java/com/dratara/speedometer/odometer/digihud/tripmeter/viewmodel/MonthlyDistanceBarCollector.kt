package com.dratara.speedometer.odometer.digihud.tripmeter.viewmodel

import com.github.mikephil.charting.data.BarEntry
import com.dratara.speedometer.odometer.digihud.tripmeter.middle.Employee
import java.text.DateFormat
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

/**
 * One bar per date in the month holding that day's summed distance in km or miles.
 */
class MonthlyDistanceBarCollector(
    private val viewModel: MainViewModel,
    private val isCurrentMonth: Boolean
) : FlowCollector<List<Employee>> {
    override suspend fun emit(value: List<Employee>) {
        val listBars = arrayListOf<BarEntry>()
        // Returns before any posting, so an empty emission leaves the previous bars in place.
        if (value.isEmpty()) return

        val mode = withContext(Dispatchers.IO) {
            viewModel.dataStoreManager.getUnitDistance()
        }
        // Meters per kilometer or per mile
        val distanceMultiplier =
            if (mode == "km") 1000.0 else 1609.344
        val sdf = SimpleDateFormat("MMM dd, hh:mm aa", Locale.US)
        val dayFormat = SimpleDateFormat("MMM dd", Locale.US)
        val mediumDateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.US)
        val df = DecimalFormat("#.#", DecimalFormatSymbols(Locale.US))
        val datesSorted = viewModel.datesInCurrentMonth(isCurrentMonth)
        var x = 0f

        datesSorted.forEach { day ->
            var totalDistance = 0.0
            value.forEach { item ->
                val date =
                    try {
                        sdf.parse(item.dateToday.toString())
                    } catch (_: Exception) {
                        mediumDateFormat.parse(item.dateToday.toString())
                    }
                if (dayFormat.format(date) == day) {
                    // Stored distance is divided by meters per unit, e.g. 2500 in miles gives
                    // about 1.55.
                    totalDistance += (item.distance / distanceMultiplier)
                }
            }
            if (totalDistance != 0.0) {
                // One-decimal rounding through the US format keeps "." as the separator, so
                // toFloat parses it.
                listBars.add(BarEntry(x, df.format((totalDistance)).toFloat()))
                x++
            } else {
                listBars.add(BarEntry(x, totalDistance.toFloat()))
                x++
            }
        }
        // Posts to the same LiveData as the speed collector; whichever posts last is shown.
        viewModel.listEmployeeItemDateMonthxAvg.postValue(listBars)
    }
}

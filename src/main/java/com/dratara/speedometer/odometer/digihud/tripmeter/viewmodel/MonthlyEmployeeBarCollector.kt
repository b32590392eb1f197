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
 * Turns each emitted list into one bar per date from datesInCurrentMonth, valued at that day's
 * average speed in the selected unit.
 */
class MonthlyEmployeeBarCollector(
    private val viewModel: MainViewModel,
    private val isCurrentMonth: Boolean
) : FlowCollector<List<Employee>> {
    override suspend fun emit(value: List<Employee>) {
        // An empty emission posts nothing, so the previous bars stay on screen.
        if (value.isEmpty()) return

        val mode = withContext(Dispatchers.IO) {
            MonthlySpeedMultiplier(viewModel)()
        }
        // Converts stored m/s speeds to the selected unit (kph, knots, otherwise mph)
        val speedMultiplier = if (mode == "kph") 3.6 else if (mode == "knot") 1.944 else 2.237
        val sdf = SimpleDateFormat("MMM dd, hh:mm aa", Locale.US)
        val dayFormat = SimpleDateFormat("MMM dd", Locale.US)
        val mediumDateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.US)
        val df = DecimalFormat("#.#", DecimalFormatSymbols(Locale.US))
        val datesSorted = viewModel.datesInCurrentMonth(isCurrentMonth)
        val listBars = arrayListOf<BarEntry>()
        var x = 0f

        datesSorted.forEach { day ->
            var totalSpeed = 0.0
            var count = 0.0
            // Every item is parsed once per date, so the work grows as dates times items.
            value.forEach { item ->
                val date =
                    try {
                        sdf.parse(item.dateToday.toString())
                    } catch (_: Exception) {
                        // Falls back to the medium US date format when the "MMM dd, hh:mm aa"
                        // parse fails; a failure here escapes emit.
                        mediumDateFormat.parse(item.dateToday.toString())
                    }
                // Matching is by "MMM dd" text only, so the same day in another year counts too.
                if (dayFormat.format(date) == day) {
                    totalSpeed += item.averageSpeed * speedMultiplier
                    count++
                }
            }
            // A day with no matches keeps a zero bar, so bar x stays equal to the date's position.
            if (totalSpeed != 0.0) {
                listBars.add(
                    BarEntry(
                        x,
                        df.format((totalSpeed / count)).toFloat()
                    )
                )
                x++
            } else {
                listBars.add(BarEntry(x, totalSpeed.toFloat()))
                x++
            }
        }
        viewModel.listEmployeeItemDateMonthxAvg.postValue(listBars)
    }
}

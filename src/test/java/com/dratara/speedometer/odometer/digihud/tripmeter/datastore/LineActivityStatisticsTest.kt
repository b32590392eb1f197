package com.dratara.speedometer.odometer.digihud.tripmeter.datastore

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.dratara.speedometer.odometer.digihud.tripmeter.R
import com.dratara.speedometer.odometer.digihud.tripmeter.middle.Employee
import com.dratara.speedometer.odometer.digihud.tripmeter.viewmodel.MainViewModel
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Statistics (LineActivity), a bar chart of the saved trips by day, with its toggles and marker. */
@RunWith(RobolectricTestRunner::class)
class LineActivityStatisticsTest {
    @get:Rule
    val settled = DataStoreSettled()

    private fun open(speedUnit: String, distanceUnit: String): LineActivity {
        runBlocking {
            // Written before the activity is built, so its first unit reads already see these
            // values.
            val store = DataStoreManager(RuntimeEnvironment.getApplication())
            store.setUnitSpeed(speedUnit)
            store.setUnitDistance(distanceUnit)
        }
        return Robolectric.buildActivity(LineActivity::class.java).setup().get()
    }

    /** Saves a trip through the activity's own view model, dated [day] at 10 AM. */
    private fun LineActivity.saveTrip(id: Long, day: Calendar, speedMs: Double, meters: Double) {
        // This changes the caller's Calendar. A fixed hour keeps the saved date string the same
        // whatever the current time.
        day.set(Calendar.HOUR_OF_DAY, 10)
        ViewModelProvider(this)[MainViewModel::class.java].insertEmployeeItem(Employee().apply {
            this.id = id
            itemType = Employee.REALM_3
            // Locale.US keeps the month abbreviation in English under any default locale; the
            // format carries no year.
            dateToday = SimpleDateFormat("MMM dd, hh:mm aa", Locale.US).format(day.time)
            averageSpeed = speedMs
            distance = meters
        })
    }

    /**
     * The current time of day, moved back [n] calendar days.
     */
    private fun daysAgo(n: Int) = Calendar.getInstance().apply { add(Calendar.DATE, -n) }

    private fun LineActivity.bars(): List<Float> {
        // Returns an empty list before the chart has data, so waitFor keeps polling instead of
        // failing.
        val set = binding.barChart.data?.getDataSetByIndex(0) ?: return emptyList()
        return (0 until set.entryCount).map { set.getEntryForIndex(it).y }
    }

    /** Runs the main looper until [done] holds; the collectors read units on the IO dispatcher. */
    private fun waitFor(done: () -> Boolean) {
        // A 10 s real-time limit; idle() runs only what is already due on the main looper.
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            if (System.currentTimeMillis() > end) fail("still not shown after 10 s")
            Thread.sleep(20)
        }
    }

    private fun LineActivity.waitForBars(expected: List<Float>): List<Float> {
        waitFor { bars() == expected }
        return bars()
    }

    /** The heading, once the unit read behind it has set it to [expected]. */
    private fun LineActivity.heading(expected: Int): String {
        // The heading is set after an asynchronous unit read, so it is compared only once it
        // matches.
        waitFor { binding.barChartHeading.text == getString(expected) }
        return binding.barChartHeading.text.toString()
    }

    @Test
    fun weekChartShowsDailyAverageSpeedThenDailyDistanceInChosenUnit() {
        val activity = open("kph", "km")
        activity.saveTrip(1, daysAgo(0), speedMs = 10.0, meters = 1500.0)
        activity.saveTrip(2, daysAgo(0), speedMs = 20.0, meters = 500.0)
        // 5 m/s × 3.6 = 18 km/h, which is the fifth bar, two days before today.
        activity.saveTrip(3, daysAgo(2), speedMs = 5.0, meters = 3000.0)
        activity.saveTrip(4, daysAgo(8), speedMs = 50.0, meters = 9000.0)

        // Today (last bar): (36 + 72) / 2 km/h; two days ago: 18 km/h; the older trip is outside.
        assertEquals(listOf(0f, 0f, 0f, 0f, 18f, 0f, 54f), activity.waitForBars(listOf(0f, 0f, 0f, 0f, 18f, 0f, 54f)))
        assertEquals(activity.getString(R.string.average_speed_km_h), activity.heading(R.string.average_speed_km_h))
        assertEquals(activity.getString(R.string.this_week), activity.binding.barChartDown.text)
        val labels = (activity.binding.barChart.xAxis.valueFormatter as IndexAxisValueFormatter).values
        assertEquals(SimpleDateFormat("EE", Locale.US).format(daysAgo(0).time), labels[6])

        // Today: 1500 + 500 m = 2 km; two days ago: 3000 m = 3 km.
        activity.binding.toggleDistance.performClick()
        // Per-day totals in km.
        assertEquals(listOf(0f, 0f, 0f, 0f, 3f, 0f, 2f), activity.waitForBars(listOf(0f, 0f, 0f, 0f, 3f, 0f, 2f)))
        assertEquals(activity.getString(R.string.average_distance_km), activity.heading(R.string.average_distance_km))
    }

    @Test
    fun monthAndPreviousMonthViewsHoldTheirMonthsTripsAndKeepTheMeasure() {
        val activity = open("mph", "mi")
        val firstOfThisMonth = Calendar.getInstance().apply { set(Calendar.DAY_OF_MONTH, 1) }
        // Day 1 is set before stepping back, so the month step never depends on today's day. The
        // trip lands on day 2, at index 1.
        val secondOfLastMonth = Calendar.getInstance().apply { set(Calendar.DAY_OF_MONTH, 1); add(Calendar.MONTH, -1); set(Calendar.DAY_OF_MONTH, 2) }
        activity.saveTrip(1, firstOfThisMonth, speedMs = 10.0, meters = 1609.344)
        activity.saveTrip(2, secondOfLastMonth, speedMs = 20.0, meters = 3218.688)
        waitFor { activity.bars().size == 7 } // the week view has drawn the saved trips

        activity.binding.toggleMonth.performClick()
        val thisMonthDays = firstOfThisMonth.getActualMaximum(Calendar.DAY_OF_MONTH)
        // 10 m/s × 2.23694 = 22.37 mph, shown as 22.4, on day 1 at index 0.
        val speeds = List(thisMonthDays) { if (it == 0) 22.4f else 0f }
        assertEquals(speeds, activity.waitForBars(speeds))
        assertEquals(activity.getString(R.string.this_month), activity.binding.barChartDown.text)
        val labels = (activity.binding.barChart.xAxis.valueFormatter as IndexAxisValueFormatter).values
        assertEquals(thisMonthDays, labels.size)
        assertEquals("01", labels[0])

        // The measure toggle keeps the range; the range toggle keeps the measure.
        activity.binding.toggleDistance.performClick()
        // 1609.344 m is 1 mi, shown on day 1.
        val distances = List(thisMonthDays) { if (it == 0) 1f else 0f }
        assertEquals(distances, activity.waitForBars(distances))
        activity.binding.togglePrevious.performClick()
        // 3218.688 m is 2 mi on day 2. The list has one bar per day of last month.
        val previous = List(secondOfLastMonth.getActualMaximum(Calendar.DAY_OF_MONTH)) { if (it == 1) 2f else 0f }
        assertEquals(previous, activity.waitForBars(previous))
        assertEquals(activity.getString(R.string.previous_month), activity.binding.barChartDown.text)
        assertEquals(activity.getString(R.string.average_distance_miles), activity.heading(R.string.average_distance_miles))
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp") // a phone-sized screen, so the chart has room below the ad
    fun tappedBarShowsItsValueInTheMarker() {
        // 10 m/s × 1.94384 = 19.44 knots, shown as 19.4.
        val activity = open("knot", "km")
        activity.saveTrip(1, daysAgo(0), speedMs = 10.0, meters = 1000.0)
        activity.waitForBars(listOf(0f, 0f, 0f, 0f, 0f, 0f, 19.4f))
        assertEquals(activity.getString(R.string.average_speed_knot), activity.heading(R.string.average_speed_knot))

        val chart = activity.binding.barChart
        // A tap half way up today's bar, the rightmost of the seven.
        val x = chart.width * 0.95f
        val y = chart.height / 2f
        val time = SystemClock.uptimeMillis()
        chart.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        // Down and up at the same point 100 ms apart are read as a tap.
        chart.dispatchTouchEvent(MotionEvent.obtain(time, time + 100, MotionEvent.ACTION_UP, x, y, 0))
        // The chart fills its marker view with the highlighted value while it draws, so the text
        // is checked after a draw.
        chart.draw(Canvas(Bitmap.createBitmap(chart.width, chart.height, Bitmap.Config.ARGB_8888)))
        assertEquals("19.4", (chart.marker as XYMarkerView).findViewById<TextView>(R.id.tvContent)?.text.toString())
    }
}

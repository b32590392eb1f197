package com.dratara.speedometer.odometer.digihud.tripmeter.datastore

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.work.testing.WorkManagerTestInitHelper
import com.dratara.speedometer.odometer.digihud.tripmeter.R
import com.dratara.speedometer.odometer.digihud.tripmeter.ui.HistorianActivity
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/**
 * A saved trip opens its detail (figures, start and finish markers) and shares its figures as
 * text; a pedometer session opens its detail. The start and end addresses come from GeoWorker
 * through WorkManager and are not checked here.
 */
@RunWith(RobolectricTestRunner::class)
class DetailViewTest {
    @get:Rule
    val settled = DataStoreSettled()

    private lateinit var controller: ActivityController<HistorianActivity>
    private lateinit var activity: HistorianActivity
    /**
     * The finish is 0.02 degrees north and east of the start, so the fitted camera centres on
     * 51.51, -0.11.
     */
    private val start = LatLng(51.50, -0.12)
    private val finish = LatLng(51.52, -0.10)

    @Before
    fun saveOneTrip() {
        // The detail screen asks WorkManager for the address lookups in onCreate.
        WorkManagerTestInitHelper.initializeTestWorkManager(RuntimeEnvironment.getApplication())
        controller = Robolectric.buildActivity(HistorianActivity::class.java).setup()
        activity = controller.get()
        // 5,000 m in 90 s, with speeds in m/s: 20 shows 72 km/h or 44.7 mph, 10 shows 36 km/h or
        // 22.4 mph, and 90,000 ms shows 01:30.
        mainViewModel(activity).insertEmployeeItem(trip(1_000, "Mar 01, 09:00 AM", avg = 10.0, top = 20.0,
            metres = 5_000.0, millis = 90_000, from = start.latitude to start.longitude,
            to = finish.latitude to finish.longitude))
        // 3.218688 km is exactly 2 miles, and 1,800,000 ms shows 30:00.
        mainViewModel(activity).insertStudentItem(session(1_500, "Mar 01, 10:00 AM", steps = 3400,
            km = 3.218688, millis = 1_800_000))
        // Only the trip is listed on the first tab. The session shows on the second.
        settle { rowCount(activity) == 1 }
    }

    /** The unit choice is kept by the app-wide settings store; later tests start from the defaults. */
    @After
    fun restoreDefaultUnits() {
        // Runs after every test, so a kph and km choice does not carry into the next one.
        chooseUnits(activity, "mph", "mi")
    }

    private fun openTrip(): DetailViewFragment {
        row(activity, 0).performClick()
        // Two markers mean the map is ready and the trip is drawn.
        settle { (shownFragment(activity) as? DetailViewFragment)?.mMap?.markers?.size == 2 }
        return shownFragment(activity) as DetailViewFragment
    }

    private fun text(fragment: DetailViewFragment, id: Int) =
        fragment.requireView().requireViewById<TextView>(id).text.toString()

    @Test
    fun openingATripShowsItsFiguresInTheChosenUnitsAndMarkersAtStartAndFinish() {
        chooseUnits(activity, "kph", "km")
        val detail = openTrip()
        // The figures fill in after the trip loads, so the test waits on the distance before
        // reading the rest.
        settle { text(detail, R.id.txt_distance) == "5 km" }
        assertEquals("Mar 01, 09:00 AM", text(detail, R.id.txt_date_today))
        assertEquals("72 km/h", text(detail, R.id.txt_top_speed))
        assertEquals("36 km/h", text(detail, R.id.txt_avg_speed))
        assertEquals("01:30", text(detail, R.id.chrono_duration))
        assertEquals(listOf(start, finish), detail.mMap!!.markers.map { it.position })
        // The camera is fitted to both markers.
        assertEquals(51.51, detail.mMap!!.cameraPosition.target.latitude, 1e-9)
        assertEquals(-0.11, detail.mMap!!.cameraPosition.target.longitude, 1e-9)
    }

    @Test
    fun afterPausesAndResumesOneUpdateOfTheTripDrawsItsMarkersOnce() {
        val detail = openTrip()
        repeat(2) { controller.pause().resume() }
        // A fixed settle with no condition, so the count taken next includes whatever the pauses
        // and resumes drew.
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(10) }
        val before = detail.mMap!!.markers.size
        mainViewModel(activity).getSingleEmployeeWithID(1_000)
        settle { detail.mMap!!.markers.size > before }
        // If each resume added its own observer, one update would draw more than two markers.
        assertEquals(before + 2, detail.mMap!!.markers.size)
    }

    @Test
    fun shareSendsTextHoldingTheTripFigures() {
        chooseUnits(activity, "mph", "mi")
        val detail = openTrip()
        detail.requireView().requireViewById<android.view.View>(R.id.shareDetail).performClick()

        // Share opens a chooser that wraps the send intent.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        val text = share.getStringExtra(Intent.EXTRA_TEXT)!!
        listOf("Mar 01, 09:00 AM", "Top Speed: 44.7 mph", "Avg Speed: 22.4 mph", "Duration: 01:30",
            "Distance: 3.1 mi").forEach { assertTrue(text, text.contains(it)) }
    }

    @Test
    fun openingASessionShowsItsStepsAndItsKilometresInMiles() {
        chooseUnits(activity, "mph", "mi")
        // Setting selectedItemId runs the same listener as a tap on the tab.
        activity.requireViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.storeViewSecondFragment
        settle { shownFragment(activity) is StoreViewSecondFragment && rowCount(activity) == 1 }
        row(activity, 0).performClick()
        settle { (shownFragment(activity) as? DetailViewSensorFragment)?.view
            ?.findViewById<TextView>(R.id.txt_dis_val_speed)?.text?.toString() == "2 mi" }
        val detail = shownFragment(activity).requireView()
        assertEquals("Mar 01, 10:00 AM", detail.requireViewById<TextView>(R.id.txt_date_today).text.toString())
        assertEquals("3400", detail.requireViewById<TextView>(R.id.txt_total_count).text.toString())
        assertEquals("30:00", detail.requireViewById<TextView>(R.id.dChronometer).text.toString())
    }
}

package com.dratara.speedometer.odometer.digihud.tripmeter.modes

import android.view.View
import android.widget.Chronometer
import com.dratara.speedometer.odometer.digihud.tripmeter.R
import com.dratara.speedometer.odometer.digihud.tripmeter.datastore.DataStoreSettled
import com.dratara.speedometer.odometer.digihud.tripmeter.ui.TrainingDayActivity
import com.github.anastr.speedviewlib.ImageSpeedometer
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.slider.Slider
import java.text.DecimalFormat
import kotlin.math.abs
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers

/**
 * The analog speedometer tab (YFragment) follows a trip recorded by StopTheSpread from fed
 * GPS fixes, and its gauge's end reading is set on the meter-limit slider sheet.
 */
@RunWith(RobolectricTestRunner::class)
class AnalogSpeedometerTabTest {
    @get:Rule
    val settled = DataStoreSettled()

    private val trip = TabTrip()

    /**
     * The !! fails the test at once if the tab's layout has no gauge under this id.
     */
    private fun gauge() = trip.activity.findViewById<ImageSpeedometer>(R.id.mSpeedView)!!

    @Test
    fun theGaugeAndTheDistanceFollowTheFixesOfTheTrip() {
        trip.openTab(R.id.YFragment2, YFragment::class.java, "kph", "km")
        // The unit is checked only after it has been applied, so the default end reading of 200 is
        // read from a settled gauge.
        trip.waitUntil { gauge().unit == trip.app.getString(R.string.kph) }
        assertEquals(200f, gauge().maxSpeed)
        trip.pressStartAndRunService()
        assertTrue(runBlocking { trip.dataStoreManager.getIsYActivity() })

        // Three fixes 50 s apart, each 0.01 degree of latitude (1112.6 m) north of the last:
        // 2225.2 m = 2.2 km.
        trip.feedFix(51.50, -0.12)
        trip.feedFix(51.51, -0.12)
        trip.feedFix(51.52, -0.12)

        // The needle goes to the row's speed in km/h (m/s x 3.6), the top speed shows below it.
        val row = trip.session()!!
        trip.waitUntil({ "${trip.text(R.id.mDistanceView)} ${gauge().speed} ${row.currentSpeed}" }) {
            // The needle is compared with the stored row, not with a fixed number, within 0.01
            // since the gauge keeps a float.
            trip.text(R.id.mDistanceView) == "2.2" && abs(gauge().speed - row.currentSpeed * 3.6) < 0.01
        }
        // Guards the check above: with no speed recorded, 0 would equal 0 x 3.6 and pass.
        assertTrue(row.currentSpeed > 20.0)
        // One decimal, as the tab shows it: 22.25 m/s x 3.6 = 80.1.
        assertEquals(DecimalFormat("#.#").format(row.maximumSpeed * 3.6), trip.text(R.id.mSpeedView_Top))
        assertEquals(trip.app.getString(R.string.distancekm), trip.text(R.id.mDistanceView_Unit))
    }

    @Test
    fun pauseStopsTheServiceAndTheChronometerAndStopOpensTheTripSummary() {
        trip.openTab(R.id.YFragment2, YFragment::class.java, "mph", "mi")
        val service = trip.pressStartAndRunService()
        trip.feedFix(51.50, -0.12)
        trip.feedFix(51.51, -0.12)
        val chronometer = trip.activity.findViewById<Chronometer>(R.id.mChronometer)!!
        // mStarted is a private platform field read by reflection; the name must match the
        // Chronometer of the SDK the test runs on.
        assertTrue(ReflectionHelpers.getField<Boolean>(chronometer, "mStarted"))

        trip.click(R.id.remove_location_updates_button)
        trip.deliverStop(service)
        assertFalse(ReflectionHelpers.getField<Boolean>(chronometer, "mStarted"))
        assertEquals(trip.app.getString(R.string.resume_location_updates), trip.text(R.id.request_location_updates_button_text))
        assertEquals(View.VISIBLE, trip.activity.findViewById<View>(R.id.stop_location_updates_button)!!.visibility)
        // Only two fixes came before the pause, so there is one step of 1112.6 m.
        assertEquals(1112.6, trip.session()!!.distance, 0.5)

        trip.click(R.id.stop_location_updates_button)
        trip.waitUntil { shadowOf(trip.app).peekNextStartedActivity() != null }
        assertEquals(TrainingDayActivity::class.java.name, shadowOf(trip.app).nextStartedActivity.component!!.className)
        // Stopping from a paused trip leaves IsStraightStop false; stopping while the trip runs
        // sets it, as the digital tab test checks.
        assertTrue(runBlocking { trip.dataStoreManager.getIsStopped() && !trip.dataStoreManager.getIsStraightStop() })
        assertEquals(trip.app.getString(R.string.request_location_updates), trip.text(R.id.request_location_updates_button_text))
    }

    @Test
    fun aMeterLimitChosenOnTheSliderIsTheGaugesEndReadingWhenTheTabIsOpenedAgain() {
        // Stored before the tab opens, so the gauge's first end reading comes from storage.
        runBlocking { trip.dataStoreManager.setAnalogMeterLimit(240) }
        trip.openTab(R.id.YFragment2, YFragment::class.java, "kph", "km")
        trip.waitUntil { gauge().maxSpeed == 240f }
        gauge().performClick()
        trip.waitUntil { ShadowDialog.getLatestDialog() is BottomSheetDialog }
        val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        val slider = sheet.findViewById<Slider>(R.id.slider)!!
        // The sheet's label is waited for, so the slider is read only after the stored limit has
        // reached it.
        trip.waitUntil { sheet.findViewById<android.widget.TextView>(R.id.sliderToText)!!.text.toString() == "240" }
        assertEquals(240f, slider.value)

        slider.value = 300f
        sheet.findViewById<View>(R.id.prefLimitSave)!!.performClick()
        trip.waitUntil { !sheet.isShowing }
        assertEquals(300, runBlocking { trip.dataStoreManager.getAnalogMeterLimit() })

        // Leaving the tab and coming back checks the new limit on the gauge itself, not only on
        // the closed sheet.
        trip.selectTab(R.id.XFragment2, XFragment::class.java)
        trip.selectTab(R.id.YFragment2, YFragment::class.java)
        trip.waitUntil { gauge().maxSpeed == 300f }
    }
}

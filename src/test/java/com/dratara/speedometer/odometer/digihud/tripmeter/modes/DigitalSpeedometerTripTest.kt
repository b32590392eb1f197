package com.dratara.speedometer.odometer.digihud.tripmeter.modes

import android.Manifest
import android.app.ActivityManager
import android.app.Notification
import android.app.NotificationManager
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.widget.Chronometer
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.dratara.speedometer.odometer.digihud.tripmeter.R
import com.dratara.speedometer.odometer.digihud.tripmeter.datastore.DataStoreSettled
import com.dratara.speedometer.odometer.digihud.tripmeter.ui.TrainingDayActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers

/**
 * The digital speedometer tab starts, pauses and stops a trip recorded by the StopTheSpread
 * foreground service from fixes fed through the platform LocationManager.
 */
@RunWith(RobolectricTestRunner::class)
class DigitalSpeedometerTripTest {
    @get:Rule
    val settled = DataStoreSettled()

    private val trip = TabTrip()
    private val app = trip.app

    private fun shown() = "${trip.text(R.id.mSpeedView)} ${trip.text(R.id.mSpeedView_Unit)}, " +
        "${trip.text(R.id.mDistanceView)} ${trip.text(R.id.mDistanceView_Unit)}"

    @Test
    fun startRunsTheServiceInTheForegroundAndTheTabShowsSpeedAndDistanceOfTheFixes() {
        trip.openHome("kph", "km")
        val service = trip.pressStartAndRunService()
        // The service is in the foreground as soon as it has handled its start command.
        assertTrue(shadowOf(service.get()).lastForegroundNotification != null)

        // Three fixes 50 s apart, each 0.01 degree of latitude (1112.6 m) north of the last.
        trip.feedFix(51.50, -0.12)
        trip.feedFix(51.51, -0.12)
        trip.feedFix(51.52, -0.12)

        // 1112.6 m in 50 s is 22.25 m/s = 80.1 km/h; 2225.2 m = 2.2 km.
        trip.waitUntil(::shown) { trip.text(R.id.mSpeedView) == "80.1" && trip.text(R.id.mDistanceView) == "2.2" }
        assertEquals("80.1", trip.text(R.id.mSpeedView_Top))
        assertEquals(app.getString(R.string.speedkph), trip.text(R.id.mSpeedView_Unit))
        assertEquals(app.getString(R.string.distancekm), trip.text(R.id.mDistanceView_Unit))

        val row = trip.session()!!
        assertEquals(2225.2, row.distance, 0.5)
        assertEquals(51.50, row.originLat, 1e-9)
        assertEquals(51.52, row.destinationLat, 1e-9)
        // The first fix has no step before it, so the average is (0 + 22.25 + 22.25) / 3.
        assertEquals(14.83, row.averageSpeed, 0.01)
        // Two 50 s gaps make 100 s, which the row holds as about 100,000 (milliseconds), give or
        // take 1 s.
        assertEquals(100_000.0, row.seconds.toDouble(), 1_000.0)

        val notificationManager = app.getSystemService(NotificationManager::class.java)
        trip.waitUntil {
            val shown = shadowOf(notificationManager).allNotifications.single()
            // Speed and distance are separated by two spaces. The notification is waited for
            // because it may come after the row is written.
            shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString() == "80.1 km/h  2.2 km"
        }
    }

    @Test
    fun pauseStopsTheChronometerAndKeepsTheRowAndStartGoesOnWithTheSameSession() {
        trip.openHome("mph", "mi")
        val service = trip.pressStartAndRunService()
        trip.feedFix(51.50, -0.12)
        trip.feedFix(51.51, -0.12)
        // 22.25 m/s = 49.8 mph; 1112.6 m = 0.7 mi.
        trip.waitUntil(::shown) { trip.text(R.id.mSpeedView) == "49.8" && trip.text(R.id.mDistanceView) == "0.7" }
        val chronometer = trip.activity.findViewById<Chronometer>(R.id.mChronometer)!!
        assertTrue(ReflectionHelpers.getField<Boolean>(chronometer, "mStarted"))

        trip.click(R.id.remove_location_updates_button)
        trip.deliverStop(service)

        assertFalse(ReflectionHelpers.getField<Boolean>(chronometer, "mStarted"))
        assertEquals(app.getString(R.string.resume_location_updates), trip.text(R.id.request_location_updates_button_text))
        assertEquals(View.GONE, trip.activity.findViewById<View>(R.id.remove_location_updates_button)!!.visibility)
        val kept = trip.session()!!
        assertEquals(1112.6, kept.distance, 0.5)
        // On pause the stored timer holds the row's time, so a later Start goes on from it.
        assertEquals(kept.seconds, runBlocking { trip.dataStoreManager.getTimerValue() })
        assertEquals("0.7", trip.text(R.id.mDistanceView))

        // Start again: the same session goes on from its stored time and distance; its first fix
        // adds no step, the next adds 1112.6 m (2225.2 m = 1.4 mi).
        shadowOf(trip.activity.getSystemService(ActivityManager::class.java)).setServices(emptyList())
        val resumed = trip.pressStartAndRunService()
        // A resumed trip keeps the session id of the paused one instead of opening a new session.
        assertEquals(kept.sessionID, resumed.get().prefCurrentSessionID)
        trip.feedFix(51.52, -0.12)
        trip.feedFix(51.53, -0.12)
        trip.waitUntil(::shown) { trip.text(R.id.mDistanceView) == "1.4" }
        val rows = runBlocking { resumed.get().repository.resultsChangeCurrentSessionFlow().first().list }
        // Resuming updates the one row of the session, never adds a second.
        assertEquals(1, rows.size)
        // The time adds to the stored seconds rather than starting again from zero.
        assertEquals(kept.seconds + 100_000.0, rows[0].seconds.toDouble(), 1_000.0)
    }

    @Test
    fun stopEndsTheServiceAndOpensTheTripSummary() {
        trip.openHome("kph", "km")
        val service = trip.pressStartAndRunService()
        trip.feedFix(51.50, -0.12)
        trip.feedFix(51.51, -0.12)
        // Both fixes are recorded before Stop, so the row has one step of 1112.6 m to keep.
        trip.waitUntil { trip.session()?.speedCounter == 2 }

        trip.click(R.id.stop_location_updates_button)
        trip.deliverStop(service)

        assertTrue(shadowOf(service.get()).isForegroundStopped)
        // Stopping removes every GPS request the service made.
        assertTrue(trip.gpsRequests().isEmpty())
        assertEquals(app.getString(R.string.request_location_updates), trip.text(R.id.request_location_updates_button_text))
        // A stop straight from a running trip sets both IsStopped and IsStraightStop.
        assertTrue(runBlocking { trip.dataStoreManager.getIsStopped() && trip.dataStoreManager.getIsStraightStop() })
        // The row stays for the summary, which the stop opens.
        assertEquals(1112.6, trip.session()!!.distance, 0.5)
        trip.waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(TrainingDayActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun startWithOnlyApproximateLocationAllowedStartsTheService() {
        // Only coarse location is granted; Start must still ask for the service.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        trip.openHome("kph", "km")

        trip.click(R.id.request_location_updates_button)
        trip.waitUntil({ ShadowDialog.getLatestDialog() }) { shadowOf(app).peekNextStartedService()?.action == "startLocationService" }
    }

    @Test
    fun startWithGpsOffShowsTheGpsDialogAndStartsNoService() {
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        trip.openHome("kph", "km")

        trip.click(R.id.request_location_updates_button)
        // The main looper is run so the dialog posted by the click is showing before it is read.
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertEquals(app.getString(R.string.alert_gps_description), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // With GPS off, no service start is queued at all.
        assertNull(shadowOf(app).nextStartedService)
    }
}

package com.dratara.speedometer.odometer.digihud.tripmeter.modes

import android.Manifest
import android.app.ActivityManager
import android.app.Notification
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.widget.Chronometer
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.dratara.speedometer.odometer.digihud.tripmeter.R
import com.dratara.speedometer.odometer.digihud.tripmeter.data.Repository
import com.dratara.speedometer.odometer.digihud.tripmeter.datastore.DataStoreManager
import com.dratara.speedometer.odometer.digihud.tripmeter.spread.CurrentSession
import com.dratara.speedometer.odometer.digihud.tripmeter.spread.StopTheSpread
import com.dratara.speedometer.odometer.digihud.tripmeter.ui.MultipleItemUseActivity2
import com.dratara.speedometer.odometer.digihud.tripmeter.ui.TrainingDayActivity
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers

/**
 * Job: the digital speedometer tab starts, pauses and stops a trip recorded by the StopTheSpread
 * foreground service from fixes fed through the platform LocationManager (issue 5).
 */
@RunWith(RobolectricTestRunner::class)
class DigitalSpeedometerTripTest {
    private val app = RuntimeEnvironment.getApplication()
    private val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    private val dataStoreManager = DataStoreManager(app)
    private lateinit var home: ActivityController<MultipleItemUseActivity2>
    private val activity get() = home.get()
    private val services = mutableListOf<ServiceController<StopTheSpread>>()

    @Before
    fun setUp() {
        shadowOf(app).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.POST_NOTIFICATIONS
        )
        shadowOf(locationManager).setLocationEnabled(true)
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // The settings store outlives a test, so every value the trip reads is set here.
        runBlocking {
            dataStoreManager.setIsStarted(false)
            dataStoreManager.setIsPaused(false)
            dataStoreManager.setIsStopped(true)
            dataStoreManager.setTimerValue(0L)
            dataStoreManager.setCurrentSession(0L)
            dataStoreManager.setEnableSpeedLimit(false)
        }
    }

    /**
     * The settings store outlives the test, and a write made from the main thread finishes there:
     * the screen and services end, and the main looper runs until their last writes are done.
     */
    @After
    fun tearDown() {
        services.forEach { it.destroy() }
        if (::home.isInitialized) home.pause().stop().destroy()
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun startRunsTheServiceInTheForegroundAndTheTabShowsSpeedAndDistanceOfTheFixes() {
        openHome("kph", "km")
        val service = pressStartAndRunService()
        assertTrue(shadowOf(service.get()).lastForegroundNotification != null)

        // Three fixes 50 s apart, each 0.01 degree of latitude (1112.6 m) north of the last.
        feedFix(51.50, -0.12)
        feedFix(51.51, -0.12)
        feedFix(51.52, -0.12)

        // 1112.6 m in 50 s is 22.25 m/s = 80.1 km/h; 2225.2 m = 2.2 km.
        waitUntil { text(R.id.mSpeedView) == "80.1" && text(R.id.mDistanceView) == "2.2" }
        assertEquals("80.1", text(R.id.mSpeedView_Top))
        assertEquals(app.getString(R.string.speedkph), text(R.id.mSpeedView_Unit))
        assertEquals(app.getString(R.string.distancekm), text(R.id.mDistanceView_Unit))

        val row = session()!!
        assertEquals(2225.2, row.distance, 0.5)
        assertEquals(51.50, row.originLat, 1e-9)
        assertEquals(51.52, row.destinationLat, 1e-9)
        // The first fix has no step before it, so the average is (0 + 22.25 + 22.25) / 3.
        assertEquals(14.83, row.averageSpeed, 0.01)
        assertEquals(100_000.0, row.seconds.toDouble(), 1_000.0)

        val notificationManager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        waitUntil {
            val shown = shadowOf(notificationManager).allNotifications.single()
            shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString() == "80.1 km/h  2.2 km"
        }
    }

    @Test
    fun pauseStopsTheChronometerAndKeepsTheRowAndStartGoesOnWithTheSameSession() {
        openHome("mph", "mi")
        val service = pressStartAndRunService()
        feedFix(51.50, -0.12)
        feedFix(51.51, -0.12)
        // 22.25 m/s = 49.8 mph; 1112.6 m = 0.7 mi.
        waitUntil { text(R.id.mSpeedView) == "49.8" && text(R.id.mDistanceView) == "0.7" }
        val chronometer = activity.findViewById<Chronometer>(R.id.mChronometer)!!
        assertTrue(ReflectionHelpers.getField<Boolean>(chronometer, "mStarted"))

        click(R.id.remove_location_updates_button)
        deliverStop(service)

        assertFalse(ReflectionHelpers.getField<Boolean>(chronometer, "mStarted"))
        assertEquals(app.getString(R.string.resume_location_updates), text(R.id.request_location_updates_button_text))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.remove_location_updates_button)!!.visibility)
        val kept = session()!!
        assertEquals(1112.6, kept.distance, 0.5)
        assertEquals(kept.seconds, runBlocking { dataStoreManager.getTimerValue() })
        assertEquals("0.7", text(R.id.mDistanceView))

        // Start again: the same session goes on from its stored time and distance; its first fix
        // adds no step, the next adds 1112.6 m (2225.2 m = 1.4 mi).
        shadowOf(activity.getSystemService(ActivityManager::class.java)).setServices(emptyList())
        val resumed = pressStartAndRunService()
        assertEquals(kept.sessionID, resumed.get().prefCurrentSessionID)
        feedFix(51.52, -0.12)
        feedFix(51.53, -0.12)
        waitUntil { text(R.id.mDistanceView) == "1.4" }
        val rows = runBlocking { resumed.get().repository.resultsChangeCurrentSessionFlow().first().list }
        assertEquals(1, rows.size)
        assertEquals(kept.seconds + 100_000.0, rows[0].seconds.toDouble(), 1_000.0)
    }

    @Test
    fun stopEndsTheServiceAndOpensTheTripSummary() {
        openHome("kph", "km")
        val service = pressStartAndRunService()
        feedFix(51.50, -0.12)
        feedFix(51.51, -0.12)
        waitUntil { session()?.speedCounter == 2 }

        click(R.id.stop_location_updates_button)
        deliverStop(service)

        assertTrue(shadowOf(service.get()).isForegroundStopped)
        assertTrue(shadowOf(locationManager).getLocationRequests(LocationManager.GPS_PROVIDER).isEmpty())
        assertEquals(app.getString(R.string.request_location_updates), text(R.id.request_location_updates_button_text))
        assertTrue(runBlocking { dataStoreManager.getIsStopped() && dataStoreManager.getIsStraightStop() })
        // The row stays for the summary, which the stop opens.
        assertEquals(1112.6, session()!!.distance, 0.5)
        waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(TrainingDayActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun startWithGpsOffShowsTheGpsDialogAndStartsNoService() {
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        openHome("kph", "km")

        click(R.id.request_location_updates_button)
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertEquals(app.getString(R.string.alert_gps_description), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertNull(shadowOf(app).nextStartedService)
    }

    private fun openHome(unitSpeed: String, unitDistance: String) {
        runBlocking {
            dataStoreManager.setUnitSpeed(unitSpeed)
            dataStoreManager.setUnitDistance(unitDistance)
        }
        home = Robolectric.buildActivity(MultipleItemUseActivity2::class.java).setup()
        waitUntil { text(R.id.request_location_updates_button_text) == app.getString(R.string.request_location_updates) }
    }

    /** Presses Start and runs the service the tab asked for, as the system would. */
    private fun pressStartAndRunService(): ServiceController<StopTheSpread> {
        click(R.id.request_location_updates_button)
        waitUntil { shadowOf(app).peekNextStartedService() != null }
        val intent = shadowOf(app).nextStartedService
        assertEquals(StopTheSpread::class.java.name, intent.component!!.className)
        assertEquals("startLocationService", intent.action)
        val controller = Robolectric.buildService(StopTheSpread::class.java, intent).create().startCommand(0, 1)
        repository = controller.get().repository
        services += controller
        waitUntil { shadowOf(controller.get()).lastForegroundNotification != null && !shadowOf(controller.get()).isForegroundStopped }
        waitUntil { shadowOf(locationManager).getLocationRequests(LocationManager.GPS_PROVIDER).isNotEmpty() }
        // The system now lists it as a running foreground service.
        val running = ActivityManager.RunningServiceInfo().apply {
            service = ComponentName(app, StopTheSpread::class.java)
            foreground = true
        }
        shadowOf(activity.getSystemService(ActivityManager::class.java)).setServices(listOf(running))
        return controller
    }

    /** Passes the stop the tab sent on to the running service and waits for it to end. */
    private fun deliverStop(controller: ServiceController<StopTheSpread>) {
        waitUntil { shadowOf(app).peekNextStartedService()?.action == "stopLocationService" }
        controller.withIntent(shadowOf(app).nextStartedService).startCommand(0, 2)
        waitUntil { shadowOf(controller.get()).isStoppedBySelf }
    }

    private lateinit var repository: Repository
    private var fixes = 0
    private var firstFixNanos = 0L

    /** One GPS fix 50 s after the previous one; returns once the service has stored it. */
    private fun feedFix(latitude: Double, longitude: Double) {
        if (fixes == 0) firstFixNanos = SystemClock.elapsedRealtimeNanos()
        else shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(50))
        val location = Location(LocationManager.GPS_PROVIDER).apply {
            this.latitude = latitude
            this.longitude = longitude
            accuracy = 4f
            time = System.currentTimeMillis()
            elapsedRealtimeNanos = firstFixNanos + fixes++ * 50_000_000_000L
        }
        val before = session()?.speedCounter ?: 0
        shadowOf(locationManager).simulateLocation(location)
        waitUntil { (session()?.speedCounter ?: 0) > before }
    }

    private fun session(): CurrentSession? = runBlocking {
        repository.getSingleCurrentItem(dataStoreManager.getCurrentSessionID())
    }

    private fun click(id: Int) {
        activity.findViewById<View>(id)!!.performClick()
    }

    private fun text(id: Int): String = activity.findViewById<TextView>(id)!!.text.toString()

    private fun waitUntil(condition: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
        fail("condition not met; the tab shows " + text(R.id.mSpeedView) + " " + text(R.id.mSpeedView_Unit) + ", " + text(R.id.mDistanceView) + " " + text(R.id.mDistanceView_Unit))
    }
}

package com.dratara.speedometer.odometer.digihud.tripmeter.modes

import android.Manifest
import android.app.ActivityManager
import android.app.Notification
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.widget.Chronometer
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.dratara.speedometer.odometer.digihud.tripmeter.R
import com.dratara.speedometer.odometer.digihud.tripmeter.datastore.DataStoreManager
import com.dratara.speedometer.odometer.digihud.tripmeter.datastore.DataStoreSettled
import com.dratara.speedometer.odometer.digihud.tripmeter.datastore.settleDataStore
import com.dratara.speedometer.odometer.digihud.tripmeter.spread.ChickenTheSpread
import com.dratara.speedometer.odometer.digihud.tripmeter.spread.PCurrentSession
import com.dratara.speedometer.odometer.digihud.tripmeter.spread.StopTheSpread
import com.dratara.speedometer.odometer.digihud.tripmeter.ui.MultipleItemUseActivity2
import com.dratara.speedometer.odometer.digihud.tripmeter.ui.TrainingDayActivity
import com.dratara.speedometer.odometer.digihud.tripmeter.ui.TrainingDayForSActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSensor
import org.robolectric.util.ReflectionHelpers

/**
 * The pedometer tab starts, pauses and stops a session counted by the ChickenTheSpread
 * foreground service from the step-counter sensor; without the sensor it says so; with a
 * speedometer trip running it offers to stop that trip first.
 */
@RunWith(RobolectricTestRunner::class)
class PedometerTabTest {
    @get:Rule
    val settled = DataStoreSettled()

    private val app = RuntimeEnvironment.getApplication()
    private val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    private val sensorManager = app.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    private val activityManager = app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    /**
     * The sensor is added only by the tests that need it; without it, Start must show the
     * not-found dialog.
     */
    private val stepSensor = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER)
    private val dataStoreManager = DataStoreManager(app)
    private lateinit var activity: MultipleItemUseActivity2

    @Before
    fun setUp() {
        // ACTIVITY_RECOGNITION is what the platform requires to read the step counter;
        // POST_NOTIFICATIONS lets the foreground notification be checked.
        shadowOf(app).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACTIVITY_RECOGNITION,
            Manifest.permission.POST_NOTIFICATIONS
        )
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // Both the speedometer flags and the X ones this tab uses start out stopped, so no session
        // is taken to be running when the home opens.
        runBlocking {
            dataStoreManager.setIsStarted(false)
            dataStoreManager.setIsPaused(false)
            dataStoreManager.setIsStopped(true)
            dataStoreManager.setXIsStarted(false)
            dataStoreManager.setXIsPaused(false)
            dataStoreManager.setXIsStopped(true)
            dataStoreManager.setXTimerValue(0L)
            dataStoreManager.setXCurrentSession(0L)
            dataStoreManager.setDontShowAgain(true)
        }
    }

    @Test
    fun startCountsTheStepsOfTheSensorAndShowsStepsDistanceAndCalories() {
        shadowOf(sensorManager).addSensor(stepSensor)
        openPedometer("km")
        val service = pressStartAndRunService()
        assertTrue(shadowOf(service.get()).lastForegroundNotification != null)

        // The counter counts from boot: the first event is where this session's steps begin.
        sendSteps(5000f)
        sendSteps(5500f)
        // 500 steps of 0.762 m = 0.381 km.
        waitUntil { text(R.id.mSpeedView) == "500" && text(R.id.mDistanceView) == "0.4" }
        sendSteps(7000f)
        // 2000 steps = 1.524 km and 80 calories.
        waitUntil { text(R.id.mSpeedView) == "2000" && text(R.id.mDistanceView) == "1.5" }
        assertEquals("80", text(R.id.mAltitudeView))
        assertEquals(app.getString(R.string.steps), text(R.id.mSpeedView_Unit))
        assertEquals(app.getString(R.string.distancekm), text(R.id.mDistanceView_Unit))
        // The row keeps the distance in kilometres: 2000 x 0.762 m = 1.524 km exactly.
        assertEquals(1.524, session()!!.distance, 1e-9)

        val notificationManager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The service posts its notification after it writes the row, so it may come a moment later.
        waitUntil {
            shadowOf(notificationManager).allNotifications.single()
                .extras.getCharSequence(Notification.EXTRA_TEXT).toString() == "2000 Steps  1.5 km"
        }
    }

    @Test
    fun pauseEndsTheCountingStartGoesOnWithTheSameSessionAndStopEndsIt() {
        shadowOf(sensorManager).addSensor(stepSensor)
        openPedometer("mi")
        val first = pressStartAndRunService()
        sendSteps(100f)
        // The first event, 100, is the baseline, so 1100 counts as 1000 steps.
        sendSteps(1100f)
        // 1000 steps = 0.762 km = 0.47 mi.
        waitUntil { text(R.id.mSpeedView) == "1000" && text(R.id.mDistanceView) == "0.5" }
        val chronometer = activity.findViewById<Chronometer>(R.id.mChronometer)!!
        assertTrue(ReflectionHelpers.getField<Boolean>(chronometer, "mStarted"))

        click(R.id.remove_location_updates_button)
        // A pause takes the service out of the foreground and removes its sensor listener.
        deliver(first, "pauseLocationService")
        assertTrue(shadowOf(first.get()).isForegroundStopped)
        assertTrue(shadowOf(sensorManager).listeners.isEmpty())
        assertFalse(ReflectionHelpers.getField<Boolean>(chronometer, "mStarted"))
        assertEquals(app.getString(R.string.resume_location_updates), text(R.id.request_location_updates_button_text))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.stop_location_updates_button)!!.visibility)
        val paused = session()!!
        // The pause stores the row's time as the X timer, from which the next Start goes on.
        assertEquals(paused.seconds, runBlocking { dataStoreManager.getXTimerValue() })

        // Start again: the same session goes on from its 1000 steps.
        val second = pressStartAndRunService()
        assertEquals(paused.sessionID, second.get().prefCurrentSessionID)
        // After a resume the first event is the new baseline: 9000 to 9500 adds 500 to the kept
        // 1000, giving 1500.
        sendSteps(9000f)
        sendSteps(9500f)
        waitUntil { text(R.id.mSpeedView) == "1500" }

        click(R.id.stop_location_updates_button)
        deliver(second, "stopLocationService")
        assertTrue(shadowOf(second.get()).isForegroundStopped)
        assertTrue(shadowOf(sensorManager).listeners.isEmpty())
        assertEquals(app.getString(R.string.request_location_updates), text(R.id.request_location_updates_button_text))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.stop_location_updates_button)!!.visibility)
        assertTrue(runBlocking { dataStoreManager.getXIsStopped() })
        // The row stays for the session summary, which the stop opens.
        assertEquals(1500, session()!!.speedCounter)
        waitUntil {
            // The pedometer's summary is TrainingDayForSActivity, not the speedometer's
            // TrainingDayActivity.
            shadowOf(activity).peekNextStartedActivity()?.component?.className == TrainingDayForSActivity::class.java.name
        }
    }

    @Test
    fun startWithoutAStepSensorShowsTheNotFoundDialogAndStartsNoService() {
        openPedometer("km")

        click(R.id.request_location_updates_button)
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        // This message is a literal, not a string resource, so it is compared as written.
        assertEquals("This device does not have a Step Sensor.", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertEquals(null, shadowOf(app).nextStartedService)
    }

    @Test
    fun withASpeedometerTripRunningStartOffersTheSheetWhoseStopEndsThatTrip() {
        shadowOf(sensorManager).addSensor(stepSensor)
        // A speedometer trip runs in the foreground.
        runBlocking {
            dataStoreManager.setIsResumed(true)
            dataStoreManager.setIsStarted(true)
            dataStoreManager.setIsStopped(false)
            dataStoreManager.setIsXActivity(true)
        }
        // The trip's service is built directly, since this test only needs it running before the
        // pedometer opens.
        val trip = Robolectric.buildService(StopTheSpread::class.java, Intent(app, StopTheSpread::class.java).setAction("startLocationService"))
            .create().startCommand(0, 1)
        waitUntil { shadowOf(trip.get()).lastForegroundNotification != null }
        // The tab sees a running trip through the activity manager's list of running services.
        setRunning(StopTheSpread::class.java)
        openPedometer("km")

        click(R.id.request_location_updates_button)
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        assertTrue(sheet.isShowing)
        assertEquals(app.getString(R.string.speedometer_is_running), sheet.findViewById<TextView>(R.id.headingText)!!.text.toString())
        // While the sheet is shown, no pedometer service has been asked for.
        assertTrue(startedServices().none { it.component!!.className == ChickenTheSpread::class.java.name })

        sheet.findViewById<View>(R.id.bottomDelete)!!.performClick()
        val stop = takeStarted("stopLocationService")
        assertEquals(StopTheSpread::class.java.name, stop.component!!.className)
        // Start id 2, since it is the second command this service instance gets.
        trip.withIntent(stop).startCommand(0, 2)
        waitUntil { shadowOf(trip.get()).isStoppedBySelf }
        assertTrue(runBlocking { dataStoreManager.getIsStopped() && dataStoreManager.getIsStraightStop() })
        waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(TrainingDayActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    private fun openPedometer(unitDistance: String) {
        runBlocking { dataStoreManager.setUnitDistance(unitDistance) }
        // setup() takes the activity through create, start and resume.
        activity = Robolectric.buildActivity(MultipleItemUseActivity2::class.java).setup().get()
        // The home's resume reads the stored state to select a running session's tab; that ends
        // before the pedometer tab is chosen.
        settleDataStore()
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigation)!!.selectedItemId = R.id.SFragment2
        // Start is pressed only once the tab shows its steps unit and the button is in its Start
        // state.
        waitUntil {
            text(R.id.mSpeedView_Unit) == app.getString(R.string.steps) &&
                text(R.id.request_location_updates_button_text) == app.getString(R.string.request_location_updates)
        }
    }

    /** Presses Start and runs the service the tab asked for, as the system would. */
    private fun pressStartAndRunService(): ServiceController<ChickenTheSpread> {
        click(R.id.request_location_updates_button)
        val intent = takeStarted("startLocationService")
        assertEquals(ChickenTheSpread::class.java.name, intent.component!!.className)
        val controller = Robolectric.buildService(ChickenTheSpread::class.java, intent).create().startCommand(0, 1)
        // Returns only after the service has registered for the sensor and is in the foreground.
        waitUntil { shadowOf(sensorManager).listeners.isNotEmpty() && !shadowOf(controller.get()).isForegroundStopped }
        // Kept because session() reads through this service's repository.
        service = controller.get()
        setRunning(ChickenTheSpread::class.java)
        return controller
    }

    /** Passes the action the tab sent on to the running service and waits for it to end. */
    private fun deliver(controller: ServiceController<ChickenTheSpread>, action: String) {
        val intent = takeStarted(action)
        controller.withIntent(intent).startCommand(0, 2)
        waitUntil { shadowOf(controller.get()).isStoppedBySelf }
        // After it has stopped itself, the service is no longer reported as running, so the next
        // Start asks for it again.
        shadowOf(activityManager).setServices(emptyList())
    }

    private fun setRunning(service: Class<*>) {
        shadowOf(activityManager).setServices(listOf(ActivityManager.RunningServiceInfo().apply {
            this.service = ComponentName(app, service)
            foreground = true
        }))
    }

    /**
     * Service intents taken from the application's queue but not yet claimed by a step.
     */
    private val pending = mutableListOf<Intent>()

    /** Services started that no step has taken yet. */
    private fun startedServices(): List<Intent> {
        // Each nextStartedService call removes an intent from the queue; draining into pending
        // keeps intents with other actions for later steps. The loop ends when the queue returns
        // null.
        while (true) pending += shadowOf(app).nextStartedService ?: break
        return pending
    }

    /** Waits for the app to send a service the action, and takes that intent. */
    private fun takeStarted(action: String): Intent {
        waitUntil { startedServices().any { it.action == action } }
        // Takes only the first intent with this action; any others stay pending.
        return pending.first { it.action == action }.also { pending.remove(it) }
    }

    /**
     * Set by pressStartAndRunService; session() before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var service: ChickenTheSpread

    /** One event of the step counter, which gives the steps counted since the device started. */
    private fun sendSteps(count: Float) {
        shadowOf(sensorManager).sendSensorEventToListeners(
            SensorEventBuilder.newBuilder().setSensor(stepSensor).setValues(floatArrayOf(count))
                .setTimestamp(System.nanoTime()).build()
        )
        // The looper is run so the service has handled the event before the next step.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Null when the repository has no row for the stored X session id.
     */
    private fun session(): PCurrentSession? = runBlocking {
        service.repository.getSinglePCurrentItem(dataStoreManager.getXCurrentSessionID())
    }

    private fun click(id: Int) {
        activity.findViewById<View>(id)!!.performClick()
    }

    /**
     * Empty when the view is missing or its text is null, so waits just keep polling.
     */
    private fun text(id: Int): String = activity.findViewById<TextView>(id)?.text?.toString() ?: ""

    /**
     * Up to 300 rounds of running the main looper, then 20 ms of sleep: about 6 s plus the looper
     * work before the test fails.
     */
    private fun waitUntil(condition: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
        fail("condition not met")
    }
}

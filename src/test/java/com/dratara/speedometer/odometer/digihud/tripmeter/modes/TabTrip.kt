package com.dratara.speedometer.odometer.digihud.tripmeter.modes

import android.Manifest
import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.dratara.speedometer.odometer.digihud.tripmeter.R
import com.dratara.speedometer.odometer.digihud.tripmeter.data.Repository
import com.dratara.speedometer.odometer.digihud.tripmeter.datastore.DataStoreManager
import com.dratara.speedometer.odometer.digihud.tripmeter.spread.CurrentSession
import com.dratara.speedometer.odometer.digihud.tripmeter.spread.StopTheSpread
import com.dratara.speedometer.odometer.digihud.tripmeter.ui.MultipleItemUseActivity2
import com.dratara.speedometer.odometer.digihud.tripmeter.viewmodel.MainViewModel
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.util.ReflectionHelpers

/**
 * The home screen with one speedometer tab open, the StopTheSpread service the tab starts, and GPS
 * fixes fed through the platform LocationManager: what the digital, analog and map speedometer tab
 * tests share.
 */
class TabTrip {
    val app: android.app.Application = RuntimeEnvironment.getApplication()
    private val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    val dataStoreManager = DataStoreManager(app)
    lateinit var activity: MultipleItemUseActivity2
    private lateinit var repository: Repository
    /**
     * Number of fixes fed so far; the next fix's time is based on it.
     */
    private var fixes = 0
    private var firstFixNanos = 0L

    init {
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
            dataStoreManager.setAnalogMeterLimit(200)
        }
    }

    /** Opens the home screen, which shows the digital speedometer tab. */
    fun openHome(unitSpeed: String, unitDistance: String) {
        runBlocking {
            dataStoreManager.setUnitSpeed(unitSpeed)
            dataStoreManager.setUnitDistance(unitDistance)
        }
        activity = Robolectric.buildActivity(MultipleItemUseActivity2::class.java).setup().get()
        // The button shows this label once the tab has read the stopped state, so the home screen
        // counts as open only then.
        waitUntil { text(R.id.request_location_updates_button_text) == app.getString(R.string.request_location_updates) }
    }

    /** Opens the home screen and then the tab through the bottom navigation. */
    fun <T : Fragment> openTab(tabId: Int, type: Class<T>, unitSpeed: String, unitDistance: String): T {
        openHome(unitSpeed, unitDistance)
        return selectTab(tabId, type)
    }

    fun <T : Fragment> selectTab(tabId: Int, type: Class<T>): T {
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigation)!!.selectedItemId = tabId
        // The tab must be the shown fragment and resumed, because its resume reads the stored
        // state.
        waitUntil { type.isInstance(shownFragment()) && shownFragment().isResumed }
        // The tab's resume has read the stored state (and, when stopped, reset the session) once it
        // observes the session results.
        val tab = type.cast(shownFragment())!!
        waitUntil { observesSession(tab) }
        return tab
    }

    private fun observesSession(tab: Fragment): Boolean {
        val results = ViewModelProvider(activity)[MainViewModel::class.java].resultChangeCurrentSession
        // mObservers and mOwner are private LiveData fields, read by name; renaming them breaks
        // this check.
        val observers = ReflectionHelpers.getField<Iterable<Map.Entry<*, *>>>(results, "mObservers")
        // Compared by identity with the tab's current view lifecycle, so an observer left by an
        // earlier view does not count.
        return observers.any { ReflectionHelpers.getField<Any>(it.value, "mOwner") === tab.viewLifecycleOwner }
    }

    fun shownFragment(): Fragment {
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        return host.childFragmentManager.fragments.first()
    }

    /** Presses Start and runs the service the tab asked for, as the system would. */
    fun pressStartAndRunService(): ServiceController<StopTheSpread> {
        click(R.id.request_location_updates_button)
        waitUntil { shadowOf(app).peekNextStartedService() != null }
        val intent = shadowOf(app).nextStartedService
        assertEquals(StopTheSpread::class.java.name, intent.component!!.className)
        assertEquals("startLocationService", intent.action)
        // Flags 0 with start id 1; the stop delivered later uses start id 2.
        val controller = Robolectric.buildService(StopTheSpread::class.java, intent).create().startCommand(0, 1)
        // session() reads through this repository, so it may be called only after this point;
        // before it, the lateinit field throws.
        repository = controller.get().repository
        // The service asks for fixes right after it has gone to the foreground.
        waitUntil { shadowOf(controller.get()).lastForegroundNotification != null }
        waitUntil { gpsRequests().isNotEmpty() }
        // The system now lists it as a running foreground service.
        val running = ActivityManager.RunningServiceInfo().apply {
            service = ComponentName(app, StopTheSpread::class.java)
            foreground = true
        }
        // Replaces the whole list of running services with this one entry.
        shadowOf(activity.getSystemService(ActivityManager::class.java)).setServices(listOf(running))
        return controller
    }

    /** Passes the stop the tab sent on to the running service and waits for it to end. */
    fun deliverStop(controller: ServiceController<StopTheSpread>) {
        waitUntil { shadowOf(app).peekNextStartedService()?.action == "stopLocationService" }
        // Hands the captured stop intent to the same service instance that is already running.
        controller.withIntent(shadowOf(app).nextStartedService).startCommand(0, 2)
        waitUntil { shadowOf(controller.get()).isStoppedBySelf }
    }

    /**
     * One GPS fix 50 s after the previous one; returns once the service has stored it. The fix
     * times are exact multiples of 50 s, as the test clock may also run on while the screens wait.
     */
    fun feedFix(latitude: Double, longitude: Double) {
        // speedCounter rises once for each stored fix, so a count above this value shows the new
        // fix was stored.
        val before = session()?.speedCounter ?: 0
        if (fixes == 0) firstFixNanos = SystemClock.elapsedRealtimeNanos()
        else shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(50))
        val location = Location(LocationManager.GPS_PROVIDER).apply {
            this.latitude = latitude
            this.longitude = longitude
            accuracy = 4f
            time = System.currentTimeMillis()
            // Post-increment gives the first fix offset 0; the third fix (fixes = 2) is stamped
            // first + 100 s, whatever else the clock did.
            elapsedRealtimeNanos = firstFixNanos + fixes++ * 50_000_000_000L
        }
        shadowOf(locationManager).simulateLocation(location)
        waitUntil { (session()?.speedCounter ?: 0) > before }
    }

    fun gpsRequests() = shadowOf(locationManager).getLocationRequests(LocationManager.GPS_PROVIDER)

    fun session(): CurrentSession? = runBlocking {
        repository.getSingleCurrentItem(dataStoreManager.getCurrentSessionID())
    }

    fun click(id: Int) {
        // Does not idle the looper; callers wait for the effect themselves.
        activity.findViewById<View>(id)!!.performClick()
    }

    fun text(id: Int): String = activity.findViewById<TextView>(id)?.text?.toString() ?: ""

    /**
     * `shown` adds the current state to the failure message, making a timeout easier to read.
     */
    fun waitUntil(shown: () -> Any? = { null }, condition: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
        fail("condition not met; shown: ${shown()}")
    }
}

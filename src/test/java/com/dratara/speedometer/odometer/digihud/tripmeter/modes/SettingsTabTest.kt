package com.dratara.speedometer.odometer.digihud.tripmeter.modes

import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.dratara.speedometer.odometer.digihud.tripmeter.R
import com.dratara.speedometer.odometer.digihud.tripmeter.data.Repository
import com.dratara.speedometer.odometer.digihud.tripmeter.datastore.DataStoreManager
import com.dratara.speedometer.odometer.digihud.tripmeter.datastore.DataStoreSettled
import com.dratara.speedometer.odometer.digihud.tripmeter.datastore.settleDataStore
import com.dratara.speedometer.odometer.digihud.tripmeter.spread.CurrentSession
import com.dratara.speedometer.odometer.digihud.tripmeter.spread.StopTheSpread
import com.dratara.speedometer.odometer.digihud.tripmeter.ui.MultipleItemUseActivity2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.slider.Slider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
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
import org.robolectric.shadows.ShadowDialog

/**
 * The settings tab stores the speed and distance units and the speed-limit alert that the
 * digital tab shows its trip with, and shares the app.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsTabTest {
    /**
     * Lets settings writes still running from a test finish before the next test, so no write
     * lands in a later test.
     */
    @get:Rule
    val settled = DataStoreSettled()

    private val app = RuntimeEnvironment.getApplication()
    private val dataStoreManager = DataStoreManager(app)
    private lateinit var activity: MultipleItemUseActivity2

    /** The app's one repository (a singleton), taken from a service that injects it. */
    private val repository: Repository by lazy { Robolectric.buildService(StopTheSpread::class.java).create().get().repository }

    @Before
    fun setUp() {
        // With GPS off the home screen asks to turn location on (see HomeScreenTest), so GPS is
        // switched on here to keep that prompt off the tab.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // The settings store outlives a test, so every value these tests read is reset before each
        // one.
        runBlocking {
            dataStoreManager.setIsStarted(false)
            dataStoreManager.setIsPaused(false)
            dataStoreManager.setIsStopped(true)
            dataStoreManager.setUnitSpeed("mph")
            dataStoreManager.setUnitDistance("mi")
            dataStoreManager.setEnableSpeedLimit(false)
            dataStoreManager.setSpeedLimit(100)
            // True stops the rate prompt and the launch counting (see RatePromptTest), so no
            // dialog covers the tabs.
            dataStoreManager.setDontShowAgain(true)
        }
    }

    @Test
    fun choosingKphAndKmChangesWhatTheDigitalTabShowsForTheSameSession() {
        storeTrip(speed = 20.0, distance = 5000.0)
        openHome()
        // 20 m/s = 44.7 mph; 5000 m = 3.1 mi.
        waitUntil { text(R.id.mSpeedView) == "44.7" && text(R.id.mDistanceView) == "3.1" }

        openTab(R.id.TFragment2)
        click(R.id.toggleKPH)
        click(R.id.toggleDisKM)
        // The toggles store the units without blocking, so the test waits for the stored values
        // before it leaves the tab.
        waitUntil { runBlocking { dataStoreManager.getUnitSpeed() == "kph" && dataStoreManager.getUnitDistance() == "km" } }

        openTab(R.id.XFragment2)
        // 20 m/s × 3.6 = 72 km/h and 5000 m = 5 km; both are shown without decimals.
        waitUntil { text(R.id.mSpeedView) == "72" && text(R.id.mDistanceView) == "5" }
        assertEquals(app.getString(R.string.speedkph), text(R.id.mSpeedView_Unit))
        assertEquals(app.getString(R.string.distancekm), text(R.id.mDistanceView_Unit))
    }

    @Test
    fun aLimitSavedInTheDialogColoursTheDigitalSpeedOnceReached() {
        // The speed is in km/h here, so the slider's value and the trip's speed are compared in
        // km/h.
        runBlocking { dataStoreManager.setUnitSpeed("kph"); dataStoreManager.setSpeedLimit(137) }
        storeTrip(speed = 10.0, distance = 0.0)
        openHome()
        openTab(R.id.TFragment2)
        // Turning the switch on shows the row that holds the limit and its change button.
        click(R.id.switchLimit)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.limitLayout)!!.visibility)

        click(R.id.btChangeLimit)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val slider = dialog.findViewById<Slider>(R.id.xSlider)!!
        // The stored limit is a value the slider takes.
        waitUntil { slider.value == 137f }
        assertEquals("137", dialog.findViewById<TextView>(R.id.sliderToText)!!.text.toString())
        slider.value = 60f
        dialog.findViewById<Button>(R.id.prefLimitSave)!!.performClick()
        waitUntil { !dialog.isShowing && text(R.id.txtSpeedLimit) == "60" }
        assertEquals(60, runBlocking { dataStoreManager.getSpeedLimit() })
        // Saving from the dialog leaves the limit switched on as well as storing its value.
        assertTrue(runBlocking { dataStoreManager.getEnableSpeedLimit() })

        // 10 m/s = 36 km/h stays under the limit; 20 m/s = 72 km/h is over it.
        openTab(R.id.XFragment2)
        waitUntil { text(R.id.mSpeedView) == "36" }
        assertEquals(ContextCompat.getColor(app, R.color.white), speedColour())
        // The open digital tab follows the stored session, so replacing the row updates the shown
        // speed without reopening the tab.
        storeTrip(speed = 20.0, distance = 0.0)
        waitUntil { text(R.id.mSpeedView) == "72" }
        assertEquals(ContextCompat.getColor(app, R.color.limit_color), speedColour())
    }

    @Test
    fun shareSendsTheAppLinkAsTextThroughAChooser() {
        openHome()
        openTab(R.id.TFragment2)

        click(R.id.btShareUS)

        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("text/plain", send.type)
        val text = send.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text.startsWith(app.getString(R.string.share_text_1)))
        assertTrue(text.endsWith("https://play.google.com/store/apps/details?id=${app.packageName}"))
    }

    /**
     * The session id goes into the settings, and a row with the same id goes into the repository,
     * so the tab finds this row. The speed is stored as both the current and the maximum speed.
     */
    private fun storeTrip(speed: Double, distance: Double) {
        settleDataStore()
        runBlocking {
            dataStoreManager.setCurrentSession(1L)
            repository.insertCurrentItem(CurrentSession().apply {
                sessionID = 1L
                currentSpeed = speed
                maximumSpeed = speed
                this.distance = distance
            })
        }
    }

    private fun openHome() {
        // setup() runs create, start and resume; idling then runs the work those steps posted.
        activity = Robolectric.buildActivity(MultipleItemUseActivity2::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun openTab(id: Int) {
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigation)!!.selectedItemId = id
        // Only the settings tab shows the limit; the other tabs count as open once their speed
        // view exists.
        if (id == R.id.TFragment2) {
            // The tab shows the stored limit once it has read its settings and set its listeners.
            val limit = runBlocking { dataStoreManager.getSpeedLimit() }.toString()
            waitUntil { text(R.id.txtSpeedLimit) == limit }
        } else {
            waitUntil { activity.findViewById<View>(R.id.mSpeedView) != null }
        }
    }

    private fun speedColour() = activity.findViewById<TextView>(R.id.mSpeedView)!!.currentTextColor

    private fun click(id: Int) {
        activity.findViewById<View>(id)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * An absent view reads as "" rather than throwing, so a wait keeps polling until the view
     * appears.
     */
    private fun text(id: Int): String = activity.findViewById<TextView>(id)?.text?.toString() ?: ""

    /**
     * Tries up to 300 times, 20 ms apart (about 6 s plus idle time). The main looper is idled on
     * every pass so posted UI work runs between checks.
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

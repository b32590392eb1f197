package com.dratara.speedometer.odometer.digihud.tripmeter.ui

import android.Manifest
import android.app.Activity
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.widget.TextView
import androidx.datastore.preferences.core.edit
import androidx.navigation.fragment.NavHostFragment
import com.dratara.speedometer.odometer.digihud.tripmeter.R
import com.dratara.speedometer.odometer.digihud.tripmeter.datastore.DataStoreSettled
import com.dratara.speedometer.odometer.digihud.tripmeter.datastore.getDataStore
import com.dratara.speedometer.odometer.digihud.tripmeter.modes.XFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The home screen opens on the digital speedometer tab under its native ad, and takes one
 * location fix when it resumes.
 */
@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {
    @get:Rule
    val settled = DataStoreSettled()

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun homeOpensOnTheDigitalTabUnderItsAdAndTakesOneLocationFixOnResume() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // Reports Wi-Fi on the active network, the condition under which this test expects the
        // native ad to fill.
        val connectivityManager = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val wifi = ShadowNetworkCapabilities.newInstance()
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(connectivityManager).setNetworkCapabilities(connectivityManager.activeNetwork, wifi)
        // Nothing stored (no trip or pedometer session running), so the home screen stays on its first tab.
        runBlocking { app.getDataStore().edit { it.clear() } }

        val home = Robolectric.buildActivity(MultipleItemUseActivity2::class.java).setup()
        val activity = home.get()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(R.id.XFragment2, activity.findViewById<BottomNavigationView>(R.id.bottomNavigation)!!.selectedItemId)
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // The tab is checked as the navigation host's primary fragment, not only as the selected
        // menu item.
        assertTrue(navHost.childFragmentManager.primaryNavigationFragment is XFragment)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.ad_view_container)!!.visibility)
        // The progress view is hidden once the ad has been filled in.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.xProgress)!!.visibility)
        assertTrue(activity.findViewById<TextView>(R.id.adHeadline)!!.text.isNotEmpty())

        // The resume asked for location updates, and the first fix ends them.
        assertEquals(1, shadowOf(locationManager).getLocationRequests(LocationManager.GPS_PROVIDER).size)
        shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 51.5
            longitude = -0.12
            time = System.currentTimeMillis()
            elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        })
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shadowOf(locationManager).getLocationRequests(LocationManager.GPS_PROVIDER).isEmpty())

        // The screen ends so that it starts no settings write after DataStoreSettled lets the
        // last ones finish.
        home.pause().stop().destroy()
    }

    @Test
    fun aDeclinedPromptToTurnOnLocationIsNotShownAgainOnResume() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // With GPS off, the resume asks through an IntentSender request to turn location on.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        runBlocking { app.getDataStore().edit { it.clear() } }

        val home = Robolectric.buildActivity(MultipleItemUseActivity2::class.java).setup()
        val activity = home.get()
        shadowOf(Looper.getMainLooper()).idle()
        val prompt = shadowOf(activity).lastIntentSenderRequest
        assertNotNull(prompt)
        // Pauses first and delivers the cancel while paused, as when the system returns from the
        // prompt; the resume that follows must not ask again.
        home.pause()
        activity.activityResultRegistry.dispatchResult(prompt.requestCode, Activity.RESULT_CANCELED, null)
        home.resume()
        shadowOf(Looper.getMainLooper()).idle()
        // Still the same request object, so the resume recorded no new prompt.
        assertSame(prompt, shadowOf(activity).lastIntentSenderRequest)

        // Ended for the same reason as in the first test: no settings write may start after the
        // rule has let the last ones finish.
        home.pause().stop().destroy()
    }
}

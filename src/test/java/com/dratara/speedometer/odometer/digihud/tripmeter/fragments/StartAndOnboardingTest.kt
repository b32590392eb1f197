package com.dratara.speedometer.odometer.digihud.tripmeter.fragments

import android.Manifest
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.datastore.preferences.core.edit
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.dratara.speedometer.odometer.digihud.tripmeter.R
import com.dratara.speedometer.odometer.digihud.tripmeter.datastore.DataStoreManager
import com.dratara.speedometer.odometer.digihud.tripmeter.datastore.DataStoreSettled
import com.dratara.speedometer.odometer.digihud.tripmeter.datastore.getDataStore
import com.dratara.speedometer.odometer.digihud.tripmeter.datastore.settleDataStore
import com.dratara.speedometer.odometer.digihud.tripmeter.ui.MultipleItemUseActivity2
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * Start and onboarding. ShowRate holds the splash until TheViewModel has read the welcome and
 * agreement flags, then shows intro pages, privacy agreement and location permission, and opens
 * the home screen after the splash interstitial.
 */
// Real graphics give the activity a visible window, which goes on asking for frames while the
// splash holds the first draw, as a device does.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartAndOnboardingTest {
    @get:Rule
    val settled = DataStoreSettled()

    private val app get() = RuntimeEnvironment.getApplication()

    // The settings file is one per process; each test starts and ends with an empty store.
    @Before
    @After
    fun emptyStore() {
        settleDataStore()
        runBlocking<Unit> { app.getDataStore().edit { it.clear() } }
    }

    @Test
    fun firstLaunchWalksIntroAgreementAndLocationToHome() {
        val activity = Robolectric.buildActivity(ShowRate::class.java).setup().get()
        // The nav host has no destination until TheViewModel has read the flags.
        runUntil { activity.navHost().navController.currentDestination != null }

        assertEquals(R.id.fragmentO, activity.navHost().navController.currentDestination!!.id)
        val intro = activity.shownFragment()
        assertEquals(app.getString(R.string.digital_speedometer), intro.pageText(0))
        // Two Next taps reach page 2, the last page, where Next is hidden and Get Started takes
        // over.
        intro.view(R.id.btn_next_step).performClick()
        idle()
        intro.view(R.id.btn_next_step).performClick()
        idle()
        assertEquals(app.getString(R.string.maps_speedometer), intro.pageText(2))
        assertEquals(View.GONE, intro.view(R.id.btn_next_step).visibility)
        intro.view(R.id.btn_getStarted).performClick()
        idle()

        val agreement = activity.shownFragment()
        assertTrue(agreement is FragmentP)
        // Agree stays disabled, with a separate disabled button shown, until the box is ticked.
        assertFalse(agreement.view(R.id.btn_agree).isEnabled)
        assertEquals(View.VISIBLE, agreement.view(R.id.btn_agree_disabled).visibility)
        agreement.view(R.id.isAgreeBox).performClick()
        assertTrue(agreement.view(R.id.btn_agree).isEnabled)
        agreement.view(R.id.btn_agree).performClick()
        idle()

        assertTrue(activity.shownFragment() is FragmentL)
        activity.shownFragment().view(R.id.GoWithThePlan).performClick()
        answerLocationRequest(activity, granted = true)
        // Home is started only after the splash interstitial, so this waits in real time.
        runUntil { shadowOf(activity).peekNextStartedActivity()?.component?.className == MultipleItemUseActivity2::class.java.name }
        assertTrue(activity.isFinishing)
        // Both flags are stored only by the end of the walk, so this waits for the writes to land.
        runUntil { runBlocking { activity.dataStoreManager.getIsWelcome() && activity.dataStoreManager.getPrivacyAgreement() } }
    }

    @Test
    fun secondLaunchWithFlagsStoredGoesStraightHome() {
        storeFlags()
        // With the flags stored and the permission already held, no onboarding page is needed.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val activity = Robolectric.buildActivity(ShowRate::class.java).setup().get()
        runUntil { shadowOf(activity).peekNextStartedActivity()?.component?.className == MultipleItemUseActivity2::class.java.name }
        // The graph never navigated; the app went straight home.
        assertNull(activity.navHost().navController.currentDestination)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun deniedLocationShowsSettingsDialogThenRationale() {
        storeFlags()
        // The flags are stored but the permission is not granted, so only the location page is
        // shown.
        val activity = Robolectric.buildActivity(ShowRate::class.java).setup().get()
        runUntil { activity.navHost().navController.currentDestination != null }
        assertEquals(R.id.fragmentL, activity.navHost().navController.currentDestination!!.id)
        val allow = activity.shownFragment().view(R.id.GoWithThePlan)

        // Denied with no rationale to show: the app points to its settings page.
        allow.performClick()
        // Kept so a later, distinct request object shows that the permission was asked for again.
        val firstRequest = shadowOf(activity).lastRequestedPermission
        answerLocationRequest(activity, granted = false)
        val settingsDialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Allow Location Permission from App Settings", settingsDialog.title())
        settingsDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        val settings = shadowOf(activity).peekNextStartedActivity()
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        // The settings intent targets this app's own details page.
        assertEquals("package:${app.packageName}", settings.dataString)

        // After a denial the system offers a rationale: the next tap explains first, OK asks again.
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION, true)
        allow.performClick()
        val rationale = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(app.getString(R.string.permission_heading), rationale.title())
        rationale.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertNotSame(firstRequest, shadowOf(activity).lastRequestedPermission)
        // A repeated request leaves the app open.
        assertFalse(activity.isFinishing)
    }

    @Test
    fun skipOnIntroGoesToAgreementAndExitOnLocationClosesApp() {
        val activity = Robolectric.buildActivity(ShowRate::class.java).setup().get()
        runUntil { activity.navHost().navController.currentDestination != null }
        // Skip jumps past the remaining intro pages to the agreement.
        activity.shownFragment().view(R.id.MissionAbort).performClick()
        idle()
        assertTrue(activity.shownFragment() is FragmentP)

        activity.shownFragment().view(R.id.isAgreeBox).performClick()
        activity.shownFragment().view(R.id.btn_agree).performClick()
        idle()
        // On the location page the same id exits the app without starting home.
        activity.shownFragment().view(R.id.MissionAbort).performClick()
        assertTrue(activity.isFinishing)
        assertNull(shadowOf(activity).peekNextStartedActivity())
    }

    private fun storeFlags() = runBlocking {
        DataStoreManager(app).setIsWelcome(true)
        DataStoreManager(app).setIsPrivacy(true)
    }

    private fun answerLocationRequest(activity: ShowRate, granted: Boolean) {
        val request = shadowOf(activity).lastRequestedPermission
        val result = if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        // Also granted on the application, so later permission checks see it as held.
        if (granted) shadowOf(app).grantPermissions(*request.requestedPermissions)
        @Suppress("DEPRECATION")
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size) { result })
        idle()
    }

    private fun ShowRate.navHost() =
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

    /**
     * NavHostFragment makes the current destination's fragment primary; !! fails if none is shown
     * yet.
     */
    private fun ShowRate.shownFragment(): Fragment = navHost().childFragmentManager.primaryNavigationFragment!!

    private fun Fragment.view(id: Int): View = requireView().findViewById(id)

    /** The description on intro page [position] (FragmentStateAdapter tags its pages "f" + id). */
    private fun Fragment.pageText(position: Int): CharSequence =
        childFragmentManager.findFragmentByTag("f$position")!!.requireView().findViewById<TextView>(R.id.description).text

    private fun AlertDialog.title(): CharSequence =
        findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text

    /**
     * 500 ms of looper time lets navigation and posted work run.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    /** TheViewModel reads the flags and pauses on an IO thread, so this also lets real time pass. */
    private fun runUntil(done: () -> Boolean) {
        // A 15 s real-time limit. Each round sleeps 20 ms for the IO thread, then advances the
        // looper by 50 ms.
        val end = System.currentTimeMillis() + 15_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
    }
}

package com.dratara.speedometer.odometer.digihud.tripmeter.ui

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.dratara.speedometer.odometer.digihud.tripmeter.datastore.DataStoreManager
import com.dratara.speedometer.odometer.digihud.tripmeter.datastore.DataStoreSettled
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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
 * The home screen counts its launches and asks for a rating once there have been enough
 * launches and days; Never and Rate Now end the asking, Later keeps it.
 */
@RunWith(RobolectricTestRunner::class)
class RatePromptTest {
    @get:Rule
    val settled = DataStoreSettled()

    private val app = RuntimeEnvironment.getApplication()
    private val dataStoreManager = DataStoreManager(app)
    /**
     * One day in milliseconds: 86,400,000.
     */
    private val day = 24L * 60 * 60 * 1000

    @Before
    fun setUp() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        runBlocking {
            dataStoreManager.setIsStopped(true)
            // False keeps launches counted and lets the prompt show.
            dataStoreManager.setDontShowAgain(false)
        }
    }

    @Test
    fun theFirstLaunchIsCountedAndDatedAndAsksNothing() {
        // A count of 0 and a date of 0 make this the first launch.
        runBlocking { dataStoreManager.setLaunchCount(0L); dataStoreManager.setdateFirstLaunch(0L) }
        val before = System.currentTimeMillis()

        launch()

        waitUntil { runBlocking { dataStoreManager.getLaunchCount() == 1L && dataStoreManager.getDateFirstLaunch() >= before } }
        assertNull(ratePrompt())
    }

    @Test
    fun pastTheLaunchesAndDaysThePromptShowsAndAfterNeverItDoesNotComeBack() {
        // The launch itself adds one, so the check sees 8 launches over 4 days. The
        // `tooFewDaysOrLaunchesAskNothing` test shows that 7 launches, or 2 days, ask nothing.
        storeLaunches(count = 7L, daysAgo = 4)
        launch()
        val prompt = waitForPrompt()

        // Neutral is Never.
        prompt.getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        waitUntil { runBlocking { dataStoreManager.getIsDontShowAgain() } }
        assertFalse(prompt.isShowing)

        launch()
        assertNull(ratePrompt())
        // Nothing is counted any more either.
        assertEquals(8L, runBlocking { dataStoreManager.getLaunchCount() })
    }

    @Test
    fun laterKeepsThePromptAndRateNowOpensTheStoreAndEndsIt() {
        storeLaunches(count = 7L, daysAgo = 4)
        launch()
        // Negative is Later, which leaves the asking on.
        waitForPrompt().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(runBlocking { dataStoreManager.getIsDontShowAgain() })

        launch()
        // Positive is Rate Now.
        waitForPrompt().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { runBlocking { dataStoreManager.getIsDontShowAgain() } }
        val store = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("https://play.google.com/store/apps/details?id=${app.packageName}", store.dataString)

        launch()
        assertNull(ratePrompt())
    }

    @Test
    fun tooFewDaysOrLaunchesAskNothing() {
        storeLaunches(count = 7L, daysAgo = 2)
        launch()
        assertNull(ratePrompt())

        // Stores a new count and date over those left by the previous launch.
        storeLaunches(count = 6L, daysAgo = 4)
        launch()
        assertNull(ratePrompt())
    }

    private fun storeLaunches(count: Long, daysAgo: Int) {
        runBlocking {
            dataStoreManager.setLaunchCount(count)
            dataStoreManager.setdateFirstLaunch(System.currentTimeMillis() - daysAgo * day)
        }
    }

    private fun launch() {
        // Clears the dialogs from earlier launches so ratePrompt() sees only this launch's
        // dialogs.
        ShadowDialog.reset()
        val launches = runBlocking { dataStoreManager.getLaunchCount() }
        // Read before the launch; once asking has ended the count is not bumped, so there is
        // nothing to wait for.
        val counting = !runBlocking { dataStoreManager.getIsDontShowAgain() }
        Robolectric.buildActivity(MultipleItemUseActivity2::class.java).setup()
        // A counted launch is stored before the prompt check, which runs just after it.
        if (counting) waitUntil { runBlocking { dataStoreManager.getLaunchCount() } == launches + 1 }
        // Extra idle passes give the prompt check time to show its dialog, so a null from
        // ratePrompt() afterwards means no prompt was shown.
        repeat(10) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** The rate dialog, found by its title, if one is showing. */
    private fun ratePrompt(): AlertDialog? {
        shadowOf(Looper.getMainLooper()).idle()
        return ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().firstOrNull {
            // Matched by its English title, so other dialogs such as a location prompt are never
            // taken for it.
            it.isShowing && it.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)?.text == "Enjoying using Speedometer?"
        }
    }

    private fun waitForPrompt(): AlertDialog {
        waitUntil { ratePrompt() != null }
        return ratePrompt()!!
    }

    private fun waitUntil(condition: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
        fail("condition not met")
    }
}

package com.dratara.speedometer.odometer.digihud.tripmeter

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import com.dratara.speedometer.odometer.digihud.tripmeter.datastore.DataStoreSettled
import java.io.File
import java.time.Duration
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import android.os.Looper

/**
 * The README's start command (not part of the test run): opens the app from its launcher entry
 * under Robolectric, lets it run for a few seconds and writes what the screen shows to
 * target/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class StartApp {
    @get:Rule
    val settled = DataStoreSettled()

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // Throws here if the manifest declares no launcher activity.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName(intent.component!!.className) as Class<Activity>
        var activity = Robolectric.buildActivity(launcher, intent).setup().get()
        settle()
        // Robolectric starts no activity by itself: the next screen the app asks for is opened here.
        while (true) {
            // Ends at the first screen that starts no other.
            val next = shadowOf(activity).nextStartedActivity ?: break
            @Suppress("UNCHECKED_CAST")
            val nextClass = Class.forName(next.component!!.className) as Class<Activity>
            activity = Robolectric.buildActivity(nextClass, next).setup().get()
            settle()
        }
        val shown = activity.window.decorView
        // The size comes from the qualifiers: 411 x 891 dp at xxhdpi (3x) is 1233 x 2673 pixels.
        val bitmap = Bitmap.createBitmap(shown.width, shown.height, Bitmap.Config.ARGB_8888)
        shown.draw(Canvas(bitmap))
        File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Wrote target/start.png from ${activity.javaClass.simpleName}")
    }

    /** Lets the app run: the splash waits on a background thread in real time, the rest on the looper. */
    private fun settle() = repeat(40) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
        Thread.sleep(100)
    }
}

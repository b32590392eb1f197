package com.dratara.speedometer.odometer.digihud.tripmeter.fetch

import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import androidx.work.WorkManager
import androidx.work.WorkManagerInitializer
import com.dratara.speedometer.odometer.digihud.tripmeter.datastore.DataStoreSettled
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * GeoWorker runs through WorkManager's default initialisation, which the app's manifest declares
 * (androidx.startup's provider with WorkManager's initializer) and the system starts with the app.
 */
@RunWith(RobolectricTestRunner::class)
class GeoWorkerStartTest {
    @get:Rule
    val settled = DataStoreSettled()

    @Test
    fun manifestStartupProviderInitialisesWorkManager() {
        val app = RuntimeEnvironment.getApplication()
        // Creating the provider runs the initializers named in the manifest metadata, as app start
        // does.
        Robolectric.buildContentProvider(InitializationProvider::class.java).create()

        assertTrue(AppInitializer.getInstance(app).isEagerlyInitialized(WorkManagerInitializer::class.java))
        // WorkManager.getInstance throws IllegalStateException if it was never initialised, so
        // reaching this line is part of the check.
        WorkManager.getInstance(app)
    }
}

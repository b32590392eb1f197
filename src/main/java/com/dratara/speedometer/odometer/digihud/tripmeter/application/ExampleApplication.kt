package com.dratara.speedometer.odometer.digihud.tripmeter.application

import android.app.Application
import android.util.Log
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapsSdkInitializedCallback
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp(Application::class)
class ExampleApplication : Hilt_ExampleApplication(), OnMapsSdkInitializedCallback {
    /**
     * The renderer request goes in onCreate so it is made before any map view in the app is
     * created.
     */
    override fun onCreate() {
        super.onCreate()
        Log.d("ApplicationClass", "Application -> onCreate()")
        // Request the latest renderer
        MapsInitializer.initialize(applicationContext, MapsInitializer.Renderer.LATEST, this)
    }

    /**
     * Both renderer values are handled, so this when has a branch for every case the callback can
     * report.
     */
    override fun onMapsSdkInitialized(renderer: MapsInitializer.Renderer) {
        when (renderer) {
            MapsInitializer.Renderer.LATEST -> Log.d("MapsDemo", "The latest version of the renderer is used.")
            MapsInitializer.Renderer.LEGACY -> Log.d("MapsDemo", "The legacy version of the renderer is used.")
        }
    }


}

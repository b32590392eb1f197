package com.dratara.speedometer.odometer.digihud.tripmeter.datastore

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * The default factory is read only when invoked, so the activity's factory is looked up lazily
 * rather than at construction.
 */
class LineActivityDefaultFactory(private val activity: ComponentActivity) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}

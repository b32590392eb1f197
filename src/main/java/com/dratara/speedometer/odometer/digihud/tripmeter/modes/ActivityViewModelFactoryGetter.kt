package com.dratara.speedometer.odometer.digihud.tripmeter.modes

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

/**
 * Supplies the activity's default factory, so activity-scoped view models are built the same way
 * the activity builds them.
 */
internal class ActivityViewModelFactoryGetter(private val fragment: Fragment): Lambda<ViewModelProvider.Factory>(0),
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}

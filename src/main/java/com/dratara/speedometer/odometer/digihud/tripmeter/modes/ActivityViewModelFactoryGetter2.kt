package com.dratara.speedometer.odometer.digihud.tripmeter.modes

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

/**
 * Supplies the activity's default factory; requireActivity throws if the fragment is detached.
 */
internal class ActivityViewModelFactoryGetter2(private val fragment: Fragment): Lambda<ViewModelProvider.Factory>(0),
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}

package com.dratara.speedometer.odometer.digihud.tripmeter.modes

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * Same as ActivityViewModelFactoryProducer; calling it before attachment throws from
 * requireActivity.
 */
class ActivityViewModelFactoryProducer2(private val fragment: Fragment) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}

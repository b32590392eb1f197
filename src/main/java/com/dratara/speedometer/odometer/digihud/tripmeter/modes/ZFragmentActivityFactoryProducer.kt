package com.dratara.speedometer.odometer.digihud.tripmeter.modes

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ZFragmentActivityFactoryProducer(private val fragment: Fragment) : Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory {
        // Uses the activity's default factory, so ViewModels are created as the activity would;
        // throws if detached.
        val owner = fragment.requireActivity()
        return owner.defaultViewModelProviderFactory
    }
}

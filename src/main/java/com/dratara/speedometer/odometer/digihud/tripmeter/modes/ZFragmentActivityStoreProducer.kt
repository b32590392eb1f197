package com.dratara.speedometer.odometer.digihud.tripmeter.modes

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ZFragmentActivityStoreProducer(private val fragment: Fragment) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        // requireActivity throws IllegalStateException when the fragment is not attached, so
        // invoke only after attachment; the activity's store is shared across its fragments.
        val owner = fragment.requireActivity()
        return owner.viewModelStore
    }
}

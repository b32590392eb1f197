package com.dratara.speedometer.odometer.digihud.tripmeter.modes

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ZFragmentActivityExtrasProducer(private val extrasProducer : (() -> CreationExtras)?, private val fragment: Fragment) : Function0<CreationExtras> {

    override fun invoke(): CreationExtras {

        // A caller-supplied extras producer wins; when it is null or absent, falls back to the
        // host activity's default creation extras, which requires an attached fragment.
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}

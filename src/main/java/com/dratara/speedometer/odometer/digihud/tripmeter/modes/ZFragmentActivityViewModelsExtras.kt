package com.dratara.speedometer.odometer.digihud.tripmeter.modes

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ZFragmentActivityViewModelsExtras(
    private val extrasProducer: (Function0<CreationExtras>)?,
    private val fragment: Fragment
) : Function0<CreationExtras> {
    /**
     * A caller-supplied producer wins; only when it is absent or returns null are the activity
     * defaults used.
     */
    override fun invoke(): CreationExtras {
        return (this.extrasProducer?.invoke()
            ?: this.fragment.requireActivity().defaultViewModelCreationExtras)
    }
}

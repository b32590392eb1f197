package com.dratara.speedometer.odometer.digihud.tripmeter.modes

import androidx.lifecycle.Observer

// Adapts a plain lambda to the Observer interface; equality follows the wrapped lambda.
internal class SFragmentSamObserver(
    private val function: (value: Any?) -> Unit,
) : Observer<Any?> {                                 // the SAM interface
    override fun onChanged(value: Any?) {            // its single abstract method
        function(value)                             // delegate to the wrapped lambda
    }

    /**
     * Two wrappers are equal only when they hold the same lambda, so removing an observer works
     * with a fresh wrapper around it.
     */
    override fun equals(other: Any?): Boolean {
        return other is SFragmentSamObserver && function == other.function
    }

    /**
     * Must stay consistent with equals, which compares only the wrapped lambda.
     */
    override fun hashCode(): Int {
        return function.hashCode()
    }
}

package com.dratara.speedometer.odometer.digihud.tripmeter.datastore

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class LineActivityObserver<T>(
    private val function: (T) -> Unit
) : Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) = function(value)
    override fun getFunctionDelegate(): Function<*> = function
    /**
     * Equality compares the wrapped lambdas, so wrapping the same lambda twice gives observers
     * that count as one when removed or checked.
     */
    override fun equals(other: Any?) =
        other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}

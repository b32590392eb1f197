package com.dratara.speedometer.odometer.digihud.tripmeter.datastore

import android.os.Bundle
import androidx.navigation.NavDirections
import com.dratara.speedometer.odometer.digihud.tripmeter.R

/**
 * The private constructor leaves the companion function as the only way to build this action.
 */
class StoreViewFragmentDirections private constructor() {
    private data class ActionStoreViewFragmentToDetailViewFragment(
            val amount: Long = 0L
    ) : NavDirections {
        override val actionId: Int = R.id.action_storeViewFragment_to_detailViewFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The key "amount" must match the argument name the destination reads; a missing
                // value arrives as 0.
                result.putLong("amount", this.amount)
                return result
            }
    }

    companion object {
        fun actionStoreViewFragmentToDetailViewFragment(amount: Long = 0L): NavDirections =
                ActionStoreViewFragmentToDetailViewFragment(amount)
    }
}

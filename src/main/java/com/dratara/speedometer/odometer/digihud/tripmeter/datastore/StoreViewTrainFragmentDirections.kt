package com.dratara.speedometer.odometer.digihud.tripmeter.datastore

import android.os.Bundle
import androidx.navigation.NavDirections
import com.dratara.speedometer.odometer.digihud.tripmeter.R

/**
 * The train list opens the same detail destination as the plain list, through its own action id.
 */
class StoreViewTrainFragmentDirections private constructor() {
    private data class ActionStoreViewTrainFragmentToDetailViewFragment(
            val amount: Long = 0L
    ) : NavDirections {
        override val actionId: Int = R.id.action_storeViewTrainFragment_to_detailViewFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Packs the amount under "amount"; with no argument given, 0 is sent.
                result.putLong("amount", this.amount)
                return result
            }
    }

    companion object {
        fun actionStoreViewTrainFragmentToDetailViewFragment(amount: Long = 0L): NavDirections =
                ActionStoreViewTrainFragmentToDetailViewFragment(amount)
    }
}

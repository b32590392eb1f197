package com.dratara.speedometer.odometer.digihud.tripmeter.viewmodel

class MonthlySpeedMultiplier(private val model: MainViewModel) {

    /**
     * Returns the stored speed unit, not a numeric multiplier.
     */
    suspend operator fun invoke(): String {
        return model.dataStoreManager.getUnitSpeed()
    }
}

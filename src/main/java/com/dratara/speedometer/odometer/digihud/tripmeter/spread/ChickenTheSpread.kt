package com.dratara.speedometer.odometer.digihud.tripmeter.spread

import androidx.lifecycle.LifecycleService

import com.dratara.speedometer.odometer.digihud.tripmeter.data.Repository
import com.dratara.speedometer.odometer.digihud.tripmeter.datastore.DataStoreManager

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

/**
 * The pedometer's step-counter service. Only its injected members are here so far; the step
 * counting, the PCurrentSession writes and the foreground notification come with the pedometer tab.
 */
@AndroidEntryPoint(LifecycleService::class)
class ChickenTheSpread : Hilt_ChickenTheSpread() {

    @Inject
    lateinit var dataStoreManager: DataStoreManager

    @Inject
    lateinit var repository: Repository
}

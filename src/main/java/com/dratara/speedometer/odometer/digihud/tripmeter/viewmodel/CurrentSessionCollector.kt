package com.dratara.speedometer.odometer.digihud.tripmeter.viewmodel

import com.dratara.speedometer.odometer.digihud.tripmeter.spread.CurrentSession
import io.realm.kotlin.notifications.ResultsChange
import kotlinx.coroutines.flow.FlowCollector

class CurrentSessionCollector(
    private val model: MainViewModel
) : FlowCollector<ResultsChange<CurrentSession>> {

    override suspend fun emit(value: ResultsChange<CurrentSession>) {
        // postValue is used because emit may run off the main thread; only the latest value before
        // the main thread runs is delivered.
        model.resultChangeCurrentSession.postValue(value)
    }
}

package com.dratara.speedometer.odometer.digihud.tripmeter.viewmodel

import com.dratara.speedometer.odometer.digihud.tripmeter.spread.PCurrentSession
import io.realm.kotlin.notifications.ResultsChange
import kotlinx.coroutines.flow.FlowCollector

class PCurrentSessionCollector(
    private val model: MainViewModel
) : FlowCollector<ResultsChange<PCurrentSession>> {

    override suspend fun emit(value: ResultsChange<PCurrentSession>) {
        // postValue lets emit run on any thread; rapid emissions may collapse so observers see
        // only the newest change.
        model.resultChangePCurrentSession.postValue(value)
    }
}

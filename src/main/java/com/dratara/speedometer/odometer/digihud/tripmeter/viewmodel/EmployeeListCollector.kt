package com.dratara.speedometer.odometer.digihud.tripmeter.viewmodel

import com.dratara.speedometer.odometer.digihud.tripmeter.middle.Employee
import kotlinx.coroutines.flow.FlowCollector

class EmployeeListCollector(
    private val model: MainViewModel
) : FlowCollector<List<Employee>> {

    override suspend fun emit(value: List<Employee>) {
        // postValue allows collection off the main thread; intermediate lists may be dropped if
        // emitted quickly.
        model.listEmployeeItem.postValue(value)
    }
}

package com.dratara.speedometer.odometer.digihud.tripmeter.viewmodel

import com.dratara.speedometer.odometer.digihud.tripmeter.middle.Student
import kotlinx.coroutines.flow.FlowCollector

class StudentItemsCollector(
    private val viewModel: MainViewModel
) : FlowCollector<List<Student>> {
    /**
     * Forwards every emission unchanged, including empty lists.
     */
    override suspend fun emit(value: List<Student>) {
        viewModel.listOfStudentItem.postValue(value)
    }
}

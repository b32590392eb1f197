package com.dratara.speedometer.odometer.digihud.tripmeter.data

import com.dratara.speedometer.odometer.digihud.tripmeter.middle.Employee
import com.dratara.speedometer.odometer.digihud.tripmeter.middle.Student
import com.dratara.speedometer.odometer.digihud.tripmeter.spread.CurrentSession
import com.dratara.speedometer.odometer.digihud.tripmeter.spread.PCurrentSession
import io.realm.kotlin.notifications.ResultsChange
import kotlinx.coroutines.flow.Flow

/**
 * Groups Realm access for four tables behind one interface, so callers never touch Realm directly.
 */
interface Repository {
    // For Realm
    fun resultsChangeCurrentSessionFlow(): Flow<ResultsChange<CurrentSession>>
    suspend fun insertCurrentItem(item: CurrentSession)
    /**
     * Returns null when no row has this id.
     */
    suspend fun getSingleCurrentItem(id: Long): CurrentSession?
    suspend fun updateCurrentItem(item: CurrentSession)
    suspend fun deleteAllCurrentSessionItems()

    //For Realm Student Table Crud
    suspend fun insertStudentItem(item: Student)
    fun getAllStudentItemsFlow(): Flow<List<Student>>
    suspend fun getSingleStudentItem(id: Long): Student?
    suspend fun deleteStudentItem(id: Long)
    /**
     * Removes every row in the table, not one session.
     */
    suspend fun deleteAllStudentSessionItems()

    //For Realm Employee Table Crud
    suspend fun insertEmployeeItem(item: Employee)
    fun getAllEmployeeItemsFlow(): Flow<List<Employee>>
    suspend fun getSingleEmployeeItem(id: Long): Employee?
    suspend fun deleteEmployeeItem(id: Long)
    suspend fun deleteAllEmployeeSessionItems()

    // For Realm PCurrentSession
    fun resultsChangePCurrentSessionFlow(): Flow<ResultsChange<PCurrentSession>>
    suspend fun insertPCurrentItem(item: PCurrentSession)
    suspend fun getSinglePCurrentItem(id: Long): PCurrentSession?
    suspend fun updatePCurrentItem(item: PCurrentSession)
    suspend fun deleteAllPCurrentSessionItems()
}

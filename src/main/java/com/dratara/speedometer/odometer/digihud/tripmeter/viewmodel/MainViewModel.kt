package com.dratara.speedometer.odometer.digihud.tripmeter.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.github.mikephil.charting.data.BarEntry
import com.dratara.speedometer.odometer.digihud.tripmeter.data.Repository
import com.dratara.speedometer.odometer.digihud.tripmeter.datastore.DataStoreManager
import com.dratara.speedometer.odometer.digihud.tripmeter.middle.Employee
import com.dratara.speedometer.odometer.digihud.tripmeter.middle.Student
import com.dratara.speedometer.odometer.digihud.tripmeter.spread.CurrentSession
import com.dratara.speedometer.odometer.digihud.tripmeter.spread.PCurrentSession
import io.realm.kotlin.notifications.ResultsChange
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel
class MainViewModel @Inject constructor(private val repository: Repository,
    internal val dataStoreManager: DataStoreManager
): ViewModel() {
    /**
     * Shared cursor for the week and month helpers. Each helper moves it and leaves it on the last
     * day it returned, so the next call starts from there.
     */
    private val calendar: Calendar = Calendar.getInstance()
    /**
     * Locale.US keeps the month abbreviations in English on every device, so the labels match the
     * other "MMM dd" strings built here.
     */
    private val formatter: SimpleDateFormat = SimpleDateFormat("MMM dd", Locale.US)
    // CurrentSession Trip
    var singleCurrentSessionWithID = MutableLiveData<CurrentSession>()
    var resultChangeCurrentSession = MutableLiveData<ResultsChange<CurrentSession>>()
    //PCurrentSession Trip
    var singlePCurrentSessionWithID = MutableLiveData<PCurrentSession>()
    var resultChangePCurrentSession = MutableLiveData<ResultsChange<PCurrentSession>>()

    //Employee
    var singleEmployeeWithID = MutableLiveData<Employee>()
    var listEmployeeItem = MutableLiveData<List<Employee>>()
    //Date chart entries, Y => Average Speed
    var listEmployeeItemDatexAvg =  MutableLiveData<List<BarEntry>>()
    var listEmployeeItemDateMonthxAvg =  MutableLiveData<List<BarEntry>>()
    //Date chart entries, Y => Distance Travelled
    var listEmployeeItemDatexAvgDist =  MutableLiveData<List<BarEntry>>()
    var listEmployeeItemDateMonthxAvgDist =  MutableLiveData<List<BarEntry>>()

    //Student
    var singleStudentWithID = MutableLiveData<Student>()
    var listOfStudentItem = MutableLiveData<List<Student>>()

    /**
     * These collectors run until the ViewModel is cleared, so session changes always reach the
     * LiveData fields.
     */
    init {
        viewModelScope.launch {
            repository.resultsChangeCurrentSessionFlow().collect(CurrentSessionCollector(this@MainViewModel))
        }
        viewModelScope.launch {
            repository.resultsChangePCurrentSessionFlow().collect(PCurrentSessionCollector(this@MainViewModel))
        }
    }


    //CurrentSession
    fun getSingleCurrentSessionWithID(id: Long) {
        viewModelScope.launch {
            // postValue works from any thread and delivers the value to observers on the main
            // thread.
            singleCurrentSessionWithID.postValue(repository.getSingleCurrentItem(id))
        }
    }
    fun deleteAllCurrentSessionItem() {
        // Bulk deletes run on the IO dispatcher to keep database work off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            repository.deleteAllCurrentSessionItems()
        }
    }

    //PCurrentSession
    fun getSinglePCurrentSessionWithID(id: Long) {
        viewModelScope.launch {
            singlePCurrentSessionWithID.postValue(repository.getSinglePCurrentItem(id))
        }
    }
    fun deleteAllPCurrentSessionItem() {
        viewModelScope.launch(Dispatchers.IO) {
            repository.deleteAllPCurrentSessionItems()
        }
    }

    //Employee
    fun getSingleEmployeeWithID(id: Long) {
        viewModelScope.launch {
            singleEmployeeWithID.postValue(repository.getSingleEmployeeItem(id))
        }
    }

    // Flow APIs
    fun getAllEmployeeItemsFlow() {
        // Each call starts one more collection that runs until the ViewModel is cleared, so
        // calling it twice gives two collectors updating the same LiveData.
        viewModelScope.launch {
            repository.getAllEmployeeItemsFlow().collect(EmployeeListCollector(this@MainViewModel))
        }
    }

    fun getAllEmployeeItemsFlowDate() {
        viewModelScope.launch {
            repository.getAllEmployeeItemsFlow().collect(DateSpeedChartCollector(this@MainViewModel))
        }
    }

    fun getAllEmployeeItemsFlowDateMonthly(isCurrentMonth: Boolean) {
        viewModelScope.launch {
            repository.getAllEmployeeItemsFlow().collect(MonthlyEmployeeBarCollector(this@MainViewModel, isCurrentMonth))
        }
    }

    fun getAllEmployeeItemsFlowDateDistance() {
        viewModelScope.launch {
            repository.getAllEmployeeItemsFlow().collect(DateDistanceChartCollector(this@MainViewModel))
        }
    }

    fun getAllEmployeeItemsFlowDateMonthlyDistance(isCurrentMonth: Boolean) {
        viewModelScope.launch {
            repository.getAllEmployeeItemsFlow().collect(MonthlyDistanceBarCollector(this@MainViewModel, isCurrentMonth))
        }
    }

    fun insertEmployeeItem(item: Employee) {
        viewModelScope.launch {
            repository.insertEmployeeItem(item)
        }
    }

    fun deleteSingleEmployeeItem(sessionID: Long) {
        viewModelScope.launch {
            repository.deleteEmployeeItem(sessionID)
        }
    }

    fun deleteAllEmployeeItems() {
        viewModelScope.launch(Dispatchers.IO) {
            repository.deleteAllEmployeeSessionItems()
        }
    }

    //Student
    fun getSingleStudentWithID(id: Long) {
        viewModelScope.launch {
            singleStudentWithID.postValue(repository.getSingleStudentItem(id))
        }
    }

    fun getAllStudentItemsFlow() {
        viewModelScope.launch {
            repository.getAllStudentItemsFlow().collect(StudentItemsCollector(this@MainViewModel))
        }
    }

    fun insertStudentItem(item: Student) {
        viewModelScope.launch {
            repository.insertStudentItem(item)
        }
    }

    fun deleteSingleStudentItem(sessionID: Long) {
        viewModelScope.launch {
            repository.deleteStudentItem(sessionID)
        }
    }

    fun deleteAllStudentItems() {
        viewModelScope.launch(Dispatchers.IO) {
            repository.deleteAllStudentSessionItems()
        }
    }

    private fun getNextWeek(): Array<String> {
        val newArray = arrayOfNulls<String>(7)
        var i = 0
        while (i <= 6) {
            newArray[i] = formatter.format(calendar.time)
            calendar.add(Calendar.DATE, 1)
            i += 1
        }
        // The loop leaves the cursor one day past the window, so step back to its last day.
        // Without this, repeated calls would drift forward by a day each time.
        calendar.add(Calendar.DATE, -1)
        // The cast holds only because the loop fills all 7 slots.
        return newArray as Array<String>
    }

    internal fun getPreviousWeek(): Array<String> {
        // Going back 6 days and reading 7 gives a window that ends where the cursor stood. If
        // today is Mar 10, this returns "Mar 04" through "Mar 10" and leaves the cursor on Mar 10,
        // so repeated calls return the same week.
        calendar.add(Calendar.DATE, -6)
        return getNextWeek()
    }

    private fun getNextMonth(): Array<String> {
        val newArray = arrayOfNulls<String>(31)
        var i = 0
        while (i <= 30) {
            newArray[i] = formatter.format(calendar.time)
            calendar.add(Calendar.DATE, 1)
            i += 1
        }
        calendar.add(Calendar.DATE, -1)
        return newArray as Array<String>
    }

    private fun getPreviousMonth(): Array<String> {
        // Going back 30 days and reading 31 gives a window that ends on the current cursor day,
        // the same way the week helper does.
        calendar.add(Calendar.DATE, -30)
        return getNextMonth()
    }

    private fun getNextMonthNames(): Array<String> {
        // The local "dd/MM" pattern shadows the class formatter, so these labels read like "04/03"
        // instead of "Mar 04".
        val formatter = SimpleDateFormat("dd/MM", Locale.US)
        val newArray = arrayOfNulls<String>(31)
        var i = 0
        while (i <= 30) {
            newArray[i] = formatter.format(calendar.time)
            calendar.add(Calendar.DATE, 1)
            i += 1
        }
        calendar.add(Calendar.DATE, -1)
        return newArray as Array<String>
    }

    private fun getPreviousMonthNames(): Array<String> {
        // Going back 30 days keeps the 31-day window ending on the cursor day, using the "dd/MM"
        // labels.
        calendar.add(Calendar.DATE, -30)
        return getNextMonthNames()
    }

    /**
     * Uses its own calendars, so it never moves the shared cursor. When true, it covers the
     * current month; when false, the previous month.
     */
    internal fun datesInCurrentMonth(isCurrentMonth: Boolean): Array<String> {
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        // The month is shifted to 1-based here and back with "- 1" below. In January, the false
        // branch gives 0, so the month becomes -1. The lenient Calendar rolls that to December of
        // the previous year.
        val month = if (isCurrentMonth) {
            calendar.get(Calendar.MONTH) + 1
        }
        else {
            calendar.get(Calendar.MONTH)
        }
        val formatter: SimpleDateFormat = SimpleDateFormat("MMM dd", Locale.US)
        val dayCursor = Calendar.getInstance()
        // clear() zeroes the time-of-day fields, so every label is built from midnight of each
        // date.
        dayCursor.clear()
        dayCursor.set(year, month - 1, 1)
        // Array length follows the real month length, for example 28 or 29 for February and 31 for
        // July.
        val days = dayCursor.getActualMaximum(Calendar.DAY_OF_MONTH)
        val monthDates = arrayOfNulls<String>(days)
        var i = 0
        while (i < days) {
            monthDates[i] = formatter.format(dayCursor.time)
            dayCursor.add(Calendar.DATE, 1)
            i += 1
        }
        return monthDates as Array<String>
    }
}

package com.dratara.speedometer.odometer.digihud.tripmeter.data

import android.util.Log
import com.dratara.speedometer.odometer.digihud.tripmeter.middle.Employee
import com.dratara.speedometer.odometer.digihud.tripmeter.middle.Student
import com.dratara.speedometer.odometer.digihud.tripmeter.spread.CurrentSession
import com.dratara.speedometer.odometer.digihud.tripmeter.spread.PCurrentSession
import io.realm.kotlin.Realm
import io.realm.kotlin.ext.query
import io.realm.kotlin.notifications.ResultsChange
import io.realm.kotlin.query.Sort
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Repository backed by a single Realm. Every write runs inside realm.write, so each method's reads
 * and changes commit together as one transaction.
 */
class RealmRepository(val realm: Realm) : Repository {
    override suspend fun getSingleCurrentItem(id: Long): CurrentSession? {
        // first().find() returns null when no session matches, rather than throwing.
        return realm.query<CurrentSession>("sessionID == '${id}'").first().find()
    }

    override fun resultsChangeCurrentSessionFlow(): Flow<ResultsChange<CurrentSession>> {
        // TRUEPREDICATE matches every object. The flow emits the current results first and then
        // again on each change to any CurrentSession.
        return realm.query<CurrentSession>("TRUEPREDICATE").asFlow()
    }

    // Updates the stored session with the same ID, or copies the item in if none exists.
    override suspend fun insertCurrentItem(item: CurrentSession) {
        try {
            // The lookup and the copy share one write transaction, so no other writer can add the
            // same sessionID between the check and copyToRealm.
            realm.write {
                val queriedItem = this.query<CurrentSession>("sessionID == '${item.sessionID}'").first().find()
                if (queriedItem != null) {
                    // sessionID is never reassigned, so the stored object keeps its identity. Only
                    // these fields are overwritten, and any field not listed keeps its stored
                    // value.
                    queriedItem.seconds = item.seconds
                    queriedItem.distance = item.distance
                    queriedItem.altitude = item.altitude
                    queriedItem.currentSpeed = item.currentSpeed
                    queriedItem.maximumSpeed = item.maximumSpeed
                    queriedItem.averageSpeed = item.averageSpeed
                    queriedItem.originLat = item.originLat
                    queriedItem.originLng = item.originLng
                    queriedItem.destinationLat = item.destinationLat
                    queriedItem.destinationLng = item.destinationLng
                    queriedItem.lat = item.lat
                    queriedItem.lng = item.lng
                    queriedItem.totalSpeed = item.totalSpeed
                    queriedItem.speedCounter = item.speedCounter
                    Log.d("RealmRepository", "queriedItem Update()")
                } else {
                    Log.d("RealmRepository", "copyToRealm()")
                    copyToRealm(item)
                }
            }
        } catch (e: Exception) {
            Log.d("RealmRepository", e.message.toString())
        }
    }

    override suspend fun updateCurrentItem(item: CurrentSession) {
        // Unlike insertCurrentItem, this never creates a session and does not catch exceptions. A
        // missing sessionID is a silent no-op, and write errors reach the caller.
        realm.write {
            val queriedItem =
                query<CurrentSession>("sessionID == '${item.sessionID}'").first().find()
            queriedItem?.let {
                queriedItem.seconds = item.seconds
                queriedItem.distance = item.distance
                queriedItem.altitude = item.altitude
                queriedItem.currentSpeed = item.currentSpeed
                queriedItem.maximumSpeed = item.maximumSpeed
                queriedItem.averageSpeed = item.averageSpeed
                queriedItem.originLat = item.originLat
                queriedItem.originLng = item.originLng
                queriedItem.destinationLat = item.destinationLat
                queriedItem.destinationLng = item.destinationLng
                queriedItem.lat = item.lat
                queriedItem.lng = item.lng
                queriedItem.totalSpeed = item.totalSpeed
                queriedItem.speedCounter = item.speedCounter
                Log.d("RealmRepository", "updateCurrentItem()")
            }
        }
    }

    override suspend fun deleteAllCurrentSessionItems() {
        realm.write {
            val results = this.query<CurrentSession>("TRUEPREDICATE").find()
            // The try sits inside the write block. A failing delete is logged and the transaction
            // still completes instead of being rolled back by the exception.
            try {
                delete(results)
            } catch (e: Exception) {
                Log.d("RealmRepository", e.message.toString())
            }
        }
    }

    override suspend fun getSinglePCurrentItem(id: Long): PCurrentSession? {
        return realm.query<PCurrentSession>("sessionID == '${id}'").first().find()
    }

    override fun resultsChangePCurrentSessionFlow(): Flow<ResultsChange<PCurrentSession>> {
        // This emits the full PCurrentSession results on subscription and after every change.
        return realm.query<PCurrentSession>("TRUEPREDICATE").asFlow()
    }

    // Updates the stored session with the same ID, or copies the item in if none exists.
    override suspend fun insertPCurrentItem(item: PCurrentSession) {
        try {
            // This is an upsert in one transaction, like insertCurrentItem, but over the
            // PCurrentSession field set. It also copies GPSSpeedCounter and calories, and leaves
            // altitude, lat and lng untouched.
            realm.write {
                val queriedItem =
                    this.query<PCurrentSession>("sessionID == '${item.sessionID}'").first().find()
                if (queriedItem != null) {
                    queriedItem.seconds = item.seconds
                    queriedItem.totalSpeed = item.totalSpeed
                    queriedItem.distance = item.distance
                    queriedItem.speedCounter = item.speedCounter
                    queriedItem.GPSSpeedCounter = item.GPSSpeedCounter
                    queriedItem.calories = item.calories
                    queriedItem.currentSpeed = item.currentSpeed
                    queriedItem.originLat = item.originLat
                    queriedItem.originLng = item.originLng
                    queriedItem.destinationLat = item.destinationLat
                    queriedItem.destinationLng = item.destinationLng
                    queriedItem.maximumSpeed = item.maximumSpeed
                    queriedItem.averageSpeed = item.averageSpeed
                    Log.d("RealmRepository", "queriedItem Update()")
                } else {
                    copyToRealm(item)
                    Log.d("RealmRepository", "copyToRealm()")
                }
            }
        } catch (e: Exception) {
            Log.d("RealmRepository", e.message.toString())
        }
    }

    override suspend fun updatePCurrentItem(item: PCurrentSession) {
        // This does nothing when no PCurrentSession matches, and exceptions are not caught here.
        realm.write {
            val queriedItem =
                query<PCurrentSession>("sessionID == '${item.sessionID}'").first().find()
            queriedItem?.let {
                queriedItem.seconds = item.seconds
                queriedItem.totalSpeed = item.totalSpeed
                queriedItem.distance = item.distance
                queriedItem.speedCounter = item.speedCounter
                queriedItem.GPSSpeedCounter = item.GPSSpeedCounter
                queriedItem.calories = item.calories
                queriedItem.currentSpeed = item.currentSpeed
                queriedItem.originLat = item.originLat
                queriedItem.originLng = item.originLng
                queriedItem.destinationLat = item.destinationLat
                queriedItem.destinationLng = item.destinationLng
                queriedItem.maximumSpeed = item.maximumSpeed
                queriedItem.averageSpeed = item.averageSpeed
                Log.d("RealmRepository", "updatePCurrentItem()")
            }
        }
    }

    override suspend fun deleteAllPCurrentSessionItems() {
        realm.write {
            // The whole PCurrentSession table is removed in one transaction. An empty table just
            // deletes nothing.
            val results = this.query<PCurrentSession>("TRUEPREDICATE").find()
            try {
                delete(results)
            } catch (e: Exception) {
                Log.d("RealmRepository", e.message.toString())
            }
        }
    }

    override suspend fun getSingleEmployeeItem(id: Long): Employee? {
        return realm.query<Employee>("id == '${id}'").first().find()
    }

    override fun getAllEmployeeItemsFlow(): Flow<List<Employee>> {
        // The list is ordered by id, highest first. map drops the change metadata and passes on
        // only the current list, including the initial emission.
        return realm.query<Employee>().sort("id", Sort.DESCENDING)
            .asFlow()
            .map { resultChange ->
                resultChange.list
            }
    }

    override suspend fun insertEmployeeItem(item: Employee) {
        try {
            realm.write {
                // This writes the item as given, with no lookup for an existing id. Any exception
                // from copyToRealm is logged and swallowed.
                copyToRealm(item)
            }
        } catch (e: Exception) {
            Log.d("RealmRepository", e.message.toString())
        }
    }

    override suspend fun deleteEmployeeItem(id: Long) {
        realm.write {
            // An id with no match leaves the table unchanged, because the let block is skipped
            // when find() returns null.
            val entity = this.query<Employee>("id == '${id}'").first().find()
            entity?.let {
                try {
                    delete(it)
                } catch (e: Exception) {
                    Log.d("RealmRepository", e.message.toString())
                }
            }
        }
    }

    override suspend fun deleteAllEmployeeSessionItems() {
        realm.write {
            // This removes every Employee. A delete failure is logged inside the write and does
            // not abort it.
            val results = this.query<Employee>("TRUEPREDICATE").find()
            try {
                delete(results)
            } catch (e: Exception) {
                Log.d("RealmRepository", e.message.toString())
            }
        }
    }

    override suspend fun getSingleStudentItem(id: Long): Student? {
        return realm.query<Student>("id == '${id}'").first().find()
    }

    override fun getAllStudentItemsFlow(): Flow<List<Student>> {
        // This is ordered by id, highest first, and re-emits the full list on every Student
        // change.
        return realm.query<Student>().sort("id", Sort.DESCENDING)
            .asFlow()
            .map { resultChange ->
                resultChange.list
            }
    }

    override suspend fun insertStudentItem(item: Student) {
        try {
            realm.write {
                // Like insertEmployeeItem, this does no existence check and does not report
                // failures to the caller.
                copyToRealm(item)
            }
        } catch (e: Exception) {
            Log.d("RealmRepository", e.message.toString())
        }
    }

    override suspend fun deleteStudentItem(id: Long) {
        realm.write {
            // This is a no-op when no Student has the given id.
            val entity = this.query<Student>("id == '${id}'").first().find()
            entity?.let {
                try {
                    delete(it)
                } catch (e: Exception) {
                    Log.d("RealmRepository", e.message.toString())
                }
            }
        }
    }

    override suspend fun deleteAllStudentSessionItems() {
        realm.write {
            // This removes every Student in one transaction. Delete errors are logged rather than
            // thrown.
            val results = this.query<Student>("TRUEPREDICATE").find()
            try {
                delete(results)
            } catch (e: Exception) {
                Log.d("RealmRepository", e.message.toString())
            }
        }
    }

}

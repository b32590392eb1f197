// Stand-in for Realm Kotlin (io.realm.kotlin): its JVM build ships its native library for x86-64
// only, so it cannot load on this Arm machine. This in-memory replacement keeps the members the app
// calls.
package io.realm.kotlin.internal

import io.realm.kotlin.types.RealmObject
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

/**
 * Where a query reads from: the committed store (results are handed out as copies) or a write
 * transaction (results are the live objects).
 */
internal interface RowSource {
    /** The objects of [clazz]; a class outside the schema is an IllegalArgumentException. */
    fun rows(clazz: KClass<*>): List<RealmObject>

    /** What the caller receives for a found object. */
    fun hand(obj: RealmObject): RealmObject

    /** Emits a new value after each committed change to [clazz]. */
    fun changes(clazz: KClass<*>): Flow<Long>
}

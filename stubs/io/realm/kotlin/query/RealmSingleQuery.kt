// Stand-in for Realm Kotlin (io.realm.kotlin): its JVM build ships its native library for x86-64
// only, so it cannot load on this Arm machine. This in-memory replacement keeps the members the app
// calls.
package io.realm.kotlin.query

import io.realm.kotlin.types.RealmObject

/**
 * The first object of a query, looked up when find() runs.
 */
class RealmSingleQuery<T : RealmObject> internal constructor(private val lookup: () -> T?) {
    /** Returns null when nothing matches. */
    fun find(): T? = lookup()
}

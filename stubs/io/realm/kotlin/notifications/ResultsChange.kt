// Stand-in for Realm Kotlin (io.realm.kotlin): its JVM build ships its native library for x86-64
// only, so it cannot load on this Arm machine. This in-memory replacement keeps the members the app
// calls.
package io.realm.kotlin.notifications

import io.realm.kotlin.query.RealmResults
import io.realm.kotlin.types.RealmObject

/**
 * One emission of RealmQuery.asFlow(): the query's results at that time.
 */
sealed interface ResultsChange<T : RealmObject> {
    /**
     * Unlike Realm Kotlin, UpdatedResults here carries no insertion, deletion or change indices.
     */
    val list: RealmResults<T>
}

/** The first emission, sent as soon as the flow is collected. */
class InitialResults<T : RealmObject> internal constructor(
    override val list: RealmResults<T>
) : ResultsChange<T>

/** Sent after a committed write that changed objects of the queried class. */
class UpdatedResults<T : RealmObject> internal constructor(
    override val list: RealmResults<T>
) : ResultsChange<T>

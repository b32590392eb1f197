// Stand-in for Realm Kotlin (io.realm.kotlin): its JVM build ships its native library for x86-64
// only, so it cannot load on this Arm machine. This in-memory replacement keeps the members the app
// calls.
package io.realm.kotlin.query

import io.realm.kotlin.types.RealmObject

/**
 * The objects a query found, in query order. Found inside a write they are the stored objects;
 * found outside one they are copies.
 */
class RealmResults<T : RealmObject> internal constructor(
    items: List<T>
) : List<T> by items

// Stand-in for Realm Kotlin (io.realm.kotlin): its JVM build ships its native library for x86-64
// only, so it cannot load on this Arm machine. This in-memory replacement keeps the members the app
// calls.
package io.realm.kotlin.ext

import io.realm.kotlin.TypedRealm
import io.realm.kotlin.query.RealmQuery
import io.realm.kotlin.types.RealmObject

/**
 * Queries the stored objects of class T, on a Realm or inside a write block.
 */
inline fun <reified T : RealmObject> TypedRealm.query(
    query: String = "TRUEPREDICATE"
): RealmQuery<T> = this.query(T::class, query)

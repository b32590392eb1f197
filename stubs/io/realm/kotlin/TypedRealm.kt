// Stand-in for Realm Kotlin (io.realm.kotlin): its JVM build ships its native library for x86-64
// only, so it cannot load on this Arm machine. This in-memory replacement keeps the members the app
// calls.
package io.realm.kotlin

import io.realm.kotlin.query.RealmQuery
import io.realm.kotlin.types.RealmObject
import kotlin.reflect.KClass

/**
 * What Realm and the write receiver MutableRealm share: queries. Code calls them through the
 * reified io.realm.kotlin.ext.query.
 */
interface TypedRealm {
    /**
     * Unlike Realm Kotlin, this takes no vararg query arguments.
     */
    fun <T : RealmObject> query(clazz: KClass<T>, query: String): RealmQuery<T>
}

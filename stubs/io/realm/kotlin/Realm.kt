// Stand-in for Realm Kotlin (io.realm.kotlin): its JVM build ships its native library for x86-64
// only, so it cannot load on this Arm machine. This in-memory replacement keeps the members the app
// calls.
package io.realm.kotlin

import io.realm.kotlin.internal.Store
import io.realm.kotlin.query.RealmQuery
import io.realm.kotlin.types.RealmObject
import kotlin.reflect.KClass

/**
 * An opened Realm, held in memory for as long as the instance lives. Objects found through it are
 * copies: changing them changes nothing stored until they are written back inside write {}.
 */
class Realm private constructor(configuration: RealmConfiguration) : TypedRealm {

    /**
     * Held by this instance only; Realm Kotlin keeps data in its file.
     */
    private val store = Store(configuration.schema)

    override fun <T : RealmObject> query(clazz: KClass<T>, query: String): RealmQuery<T> =
        RealmQuery(store, clazz, query)

    /**
     * Runs [block] as one write transaction, after any write already running. The block's changes
     * are committed when it returns and dropped when it throws; the exception then reaches the
     * caller.
     */
    suspend fun <R> write(block: MutableRealm.() -> R): R = store.write(block)

    companion object {
        /** Each call opens a separate, empty store. */
        fun open(configuration: RealmConfiguration): Realm = Realm(configuration)
    }
}

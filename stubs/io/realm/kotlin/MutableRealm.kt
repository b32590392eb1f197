// Stand-in for Realm Kotlin (io.realm.kotlin): its JVM build ships its native library for x86-64
// only, so it cannot load on this Arm machine. This in-memory replacement keeps the members the app
// calls.
package io.realm.kotlin

import io.realm.kotlin.internal.RowSource
import io.realm.kotlin.internal.Store
import io.realm.kotlin.internal.copyOf
import io.realm.kotlin.query.RealmQuery
import io.realm.kotlin.query.RealmResults
import io.realm.kotlin.types.RealmObject
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

/**
 * The receiver of Realm.write {}. Objects queried or copied in here are the transaction's own
 * objects: what the block sets on them is stored when the block returns. It cannot be used after
 * the block has ended.
 */
class MutableRealm internal constructor(private val store: Store) : TypedRealm {

    /** The tables this transaction has touched, each a copy of the committed one. */
    internal val tables = HashMap<KClass<*>, MutableList<RealmObject>>()
    private var open = true

    private val live = object : RowSource {
        override fun rows(clazz: KClass<*>): List<RealmObject> = table(clazz)
        override fun hand(obj: RealmObject): RealmObject = obj
        override fun changes(clazz: KClass<*>): Flow<Long> =
            throw IllegalStateException("asFlow() cannot be used inside a write transaction")
    }

    override fun <T : RealmObject> query(clazz: KClass<T>, query: String): RealmQuery<T> =
        RealmQuery(live, clazz, query)

    /** Stores a copy of [instance] and returns that copy; later changes to [instance] are not stored. */
    fun <T : RealmObject> copyToRealm(instance: T): T {
        val table = table(instance::class)
        if (table.any { it === instance }) return instance
        val stored = copyOf(instance)
        table.add(stored)
        return stored
    }

    /** Deletes an object found in this transaction. */
    fun delete(obj: RealmObject) {
        require(table(obj::class).removeAll { it === obj }) {
            "Only objects found or copied in this write transaction can be deleted"
        }
    }

    /** Deletes every object of results found in this transaction. */
    fun delete(results: RealmResults<*>) {
        results.forEach { delete(it) }
    }

    internal fun close() {
        open = false
    }

    private fun table(clazz: KClass<*>): MutableList<RealmObject> {
        check(open) { "The write transaction has already ended" }
        return tables.getOrPut(clazz) { store.rows(clazz).mapTo(ArrayList()) { copyOf(it) } }
    }
}

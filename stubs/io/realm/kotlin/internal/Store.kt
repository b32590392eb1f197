// Stand-in for Realm Kotlin (io.realm.kotlin): its JVM build ships its native library for x86-64
// only, so it cannot load on this Arm machine. This in-memory replacement keeps the members the app
// calls.
package io.realm.kotlin.internal

import io.realm.kotlin.MutableRealm
import io.realm.kotlin.types.RealmObject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.reflect.KClass

/**
 * The objects of one opened Realm, kept in memory. The committed lists are never changed in place:
 * a write works on copies of the tables it touches and, when its block returns, publishes copies of
 * them as the new committed state. A block that throws leaves the committed state as it was. Writes
 * run one at a time.
 */
internal class Store(private val schema: Set<KClass<out RealmObject>>) : RowSource {

    @Volatile
    private var committed: Map<KClass<*>, List<RealmObject>> = schema.associateWith { emptyList() }
    private val versions: Map<KClass<*>, MutableStateFlow<Long>> = schema.associateWith { MutableStateFlow(0L) }
    private val writeLock = Mutex()

    init {
        schema.forEach { requireNoArgConstructor(it.java) }
    }

    override fun rows(clazz: KClass<*>): List<RealmObject> =
        committed[clazz] ?: throw notInSchema(clazz)

    override fun hand(obj: RealmObject): RealmObject = copyOf(obj)

    override fun changes(clazz: KClass<*>): Flow<Long> =
        (versions[clazz] ?: throw notInSchema(clazz)).asStateFlow()

    /**
     * The block runs on the caller's coroutine, whereas Realm Kotlin runs writes on its own write
     * dispatcher.
     */
    suspend fun <R> write(block: MutableRealm.() -> R): R = writeLock.withLock {
        val transaction = MutableRealm(this)
        val result = try {
            transaction.block()
        } finally {
            transaction.close()
        }
        val changed = transaction.tables.filter { (clazz, rows) ->
            val before = committed.getValue(clazz)
            before.size != rows.size || before.indices.any { !sameFields(before[it], rows[it]) }
        }
        // Publish first, then notify, so a flow woken by the new version reads the new objects.
        committed = committed + changed.mapValues { (_, rows) -> rows.map { copyOf(it) } }
        changed.keys.forEach { clazz -> versions.getValue(clazz).update { it + 1 } }
        result
    }

    private fun notInSchema(clazz: KClass<*>) =
        IllegalArgumentException("${clazz.simpleName} is not part of this Realm's schema")
}

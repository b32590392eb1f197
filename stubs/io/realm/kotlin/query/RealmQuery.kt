// Stand-in for Realm Kotlin (io.realm.kotlin): its JVM build ships its native library for x86-64
// only, so it cannot load on this Arm machine. This in-memory replacement keeps the members the app
// calls.
package io.realm.kotlin.query

import io.realm.kotlin.internal.Predicate
import io.realm.kotlin.internal.RowSource
import io.realm.kotlin.internal.storedField
import io.realm.kotlin.notifications.InitialResults
import io.realm.kotlin.notifications.ResultsChange
import io.realm.kotlin.notifications.UpdatedResults
import io.realm.kotlin.types.RealmObject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlin.reflect.KClass

/**
 * A query over one stored class. It reads the objects when find() (or first().find()) runs, so a
 * query keeps no results of its own. The query string is checked when the query is made.
 */
class RealmQuery<T : RealmObject> private constructor(
    private val source: RowSource,
    private val clazz: KClass<T>,
    private val predicate: Predicate,
    private val order: Comparator<Any>?
) {

    internal constructor(source: RowSource, clazz: KClass<T>, query: String) :
        this(source, clazz, Predicate.parse(clazz.java, query), null) {
        source.rows(clazz) // fails now for a class outside the schema
    }

    /** Orders by [property]; a later sort orders only what earlier ones leave equal. */
    fun sort(property: String, sortOrder: Sort): RealmQuery<T> {
        // Realm Kotlin defaults sortOrder to ASCENDING; this stub requires it.
        val field = storedField(clazz.java, property)
        require(Comparable::class.java.isAssignableFrom(field.type.kotlin.javaObjectType)) {
            "Property '$property' of type ${field.type.simpleName} cannot be sorted"
        }
        @Suppress("UNCHECKED_CAST")
        val ascending = Comparator<Any> { a, b ->
            compareValues(field.get(a) as Comparable<Any>?, field.get(b) as Comparable<Any>?)
        }
        val byField = if (sortOrder == Sort.DESCENDING) ascending.reversed() else ascending
        return RealmQuery(source, clazz, predicate, order?.then(byField) ?: byField)
    }

    fun first(): RealmSingleQuery<T> = RealmSingleQuery { matches().firstOrNull()?.let { handed(it) } }

    fun find(): RealmResults<T> = RealmResults(matches().map { handed(it) })

    /**
     * Emits InitialResults at once, then UpdatedResults after every committed write that changed
     * objects of this class. Writes that follow each other quickly may be seen as one update.
     */
    fun asFlow(): Flow<ResultsChange<T>> {
        val changes = source.changes(clazz)
        return flow {
            var initial = true
            changes.collect {
                val list = find()
                emit(if (initial) InitialResults(list) else UpdatedResults(list))
                initial = false
            }
        }
    }

    private fun matches(): List<RealmObject> {
        val found = source.rows(clazz).filter { predicate.matches(it) }
        return if (order == null) found else found.sortedWith(order)
    }

    private fun handed(obj: RealmObject): T = clazz.java.cast(source.hand(obj))
}

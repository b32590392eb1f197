// Stand-in for Realm Kotlin (io.realm.kotlin): its JVM build ships its native library for x86-64
// only, so it cannot load on this Arm machine. This in-memory replacement keeps the members the app
// calls.
package io.realm.kotlin

import io.realm.kotlin.types.RealmObject
import kotlin.reflect.KClass

/**
 * What Realm.open needs: the classes that can be stored. Nothing is written to disk, so the schema
 * version is checked and not kept.
 */
class RealmConfiguration private constructor(
    internal val schema: Set<KClass<out RealmObject>>
) {

    class Builder(private val schema: Set<KClass<out RealmObject>>) {

        /**
         * Realm Kotlin keeps this version for migrations; this stub checks it and drops it.
         */
        fun schemaVersion(schemaVersion: Long): Builder {
            require(schemaVersion >= 0) { "schemaVersion must be 0 or more, was $schemaVersion" }
            return this
        }

        fun build(): RealmConfiguration = RealmConfiguration(schema.toSet())
    }
}

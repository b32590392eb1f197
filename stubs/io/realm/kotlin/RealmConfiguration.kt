// Stand-in for Realm Kotlin (io.realm.kotlin): its JVM build ships its native library for x86-64
// only, so it cannot load on this Arm machine. This in-memory replacement keeps the members the app
// calls.
package io.realm.kotlin

import io.realm.kotlin.types.RealmObject
import kotlin.reflect.KClass

/**
 * What Realm.open needs: the classes that can be stored and the schema version. Nothing is written
 * to disk, so the version is only kept.
 */
class RealmConfiguration private constructor(
    val schema: Set<KClass<out RealmObject>>,
    val schemaVersion: Long
) {

    class Builder(private val schema: Set<KClass<out RealmObject>>) {
        private var schemaVersion: Long = 0

        fun schemaVersion(schemaVersion: Long): Builder {
            require(schemaVersion >= 0) { "schemaVersion must be 0 or more, was $schemaVersion" }
            this.schemaVersion = schemaVersion
            return this
        }

        fun build(): RealmConfiguration = RealmConfiguration(schema.toSet(), schemaVersion)
    }
}

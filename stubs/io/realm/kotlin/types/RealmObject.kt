// Stand-in for Realm Kotlin (io.realm.kotlin): its JVM build ships its native library for x86-64
// only, so it cannot load on this Arm machine. This in-memory replacement keeps the members the app
// calls.
package io.realm.kotlin.types

/**
 * Marks a class that a Realm can store. A stored class needs a no-argument constructor; its
 * instance fields (walking superclasses) are what gets stored and copied.
 */
interface RealmObject

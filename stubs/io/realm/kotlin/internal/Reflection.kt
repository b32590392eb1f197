// Stand-in for Realm Kotlin (io.realm.kotlin): its JVM build ships its native library for x86-64
// only, so it cannot load on this Arm machine. This in-memory replacement keeps the members the app
// calls.
package io.realm.kotlin.internal

import java.lang.reflect.Field
import java.lang.reflect.Modifier
import java.util.concurrent.ConcurrentHashMap

private val storedFieldsByClass = ConcurrentHashMap<Class<*>, List<Field>>()

/** The instance fields of a stored class and its superclasses, made accessible. */
internal fun storedFields(type: Class<*>): List<Field> = storedFieldsByClass.getOrPut(type) {
    // Unlike Realm Kotlin, this stub also stores @Ignore and @Transient fields.
    generateSequence(type) { it.superclass }
        .takeWhile { it != Any::class.java }
        .flatMap { it.declaredFields.asSequence() }
        .filter { !Modifier.isStatic(it.modifiers) && !it.isSynthetic }
        .onEach { it.isAccessible = true }
        .toList()
}

/** The stored field called [name]; an unknown name is an IllegalArgumentException. */
internal fun storedField(type: Class<*>, name: String): Field =
    storedFields(type).firstOrNull { it.name == name }
        ?: throw IllegalArgumentException("${type.simpleName} has no stored property '$name'")

/** Checks that a stored class can be built by copyOf. */
internal fun requireNoArgConstructor(type: Class<*>) {
    require(type.declaredConstructors.any { it.parameterCount == 0 }) {
        "${type.simpleName} needs a no-argument constructor to be stored"
    }
}

/** A new instance of the same class, made with its no-argument constructor, holding the same field values. */
internal fun <T : Any> copyOf(source: T): T {
    val constructor = source.javaClass.getDeclaredConstructor()
    constructor.isAccessible = true
    val copy = constructor.newInstance()
    for (field in storedFields(source.javaClass)) {
        field.set(copy, field.get(source))
    }
    return copy
}

/** True when both objects are of one class and every stored field is equal. */
internal fun sameFields(a: Any, b: Any): Boolean =
    a.javaClass == b.javaClass && storedFields(a.javaClass).all { it.get(a) == it.get(b) }

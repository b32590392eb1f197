// Stand-in for Realm Kotlin (io.realm.kotlin): its JVM build ships its native library for x86-64
// only, so it cannot load on this Arm machine. This in-memory replacement keeps the members the app
// calls.
package io.realm.kotlin.internal

import java.lang.reflect.Field

/**
 * A parsed query string. Only the forms the app writes are understood: "TRUEPREDICATE" and
 * "field == 'value'". The value is read as the field's own type, so "sessionID == '7'" matches a
 * Long 7.
 */
internal class Predicate private constructor(private val field: Field?, private val value: Any?) {

    fun matches(obj: Any): Boolean = field == null || field.get(obj) == value

    companion object {
        private val EQUALS = Regex("""\s*(\w+)\s*==\s*'([^']*)'\s*""")

        fun parse(type: Class<*>, query: String): Predicate {
            if (query.trim() == "TRUEPREDICATE") return Predicate(null, null)
            val match = EQUALS.matchEntire(query)
                ?: throw IllegalArgumentException("Unsupported query: \"$query\"")
            val (name, text) = match.destructured
            val field = storedField(type, name)
            return Predicate(field, valueAs(field, text, query))
        }

        private fun valueAs(field: Field, text: String, query: String): Any {
            val value: Any? = when (field.type.kotlin.javaObjectType) {
                String::class.javaObjectType -> text
                Long::class.javaObjectType -> text.toLongOrNull()
                Int::class.javaObjectType -> text.toIntOrNull()
                Double::class.javaObjectType -> text.toDoubleOrNull()
                Float::class.javaObjectType -> text.toFloatOrNull()
                Boolean::class.javaObjectType -> text.toBooleanStrictOrNull()
                else -> throw IllegalArgumentException(
                    "Query \"$query\": property '${field.name}' of type ${field.type.simpleName} is not supported"
                )
            }
            return value ?: throw IllegalArgumentException(
                "Query \"$query\": '$text' is not a ${field.type.simpleName}"
            )
        }
    }
}

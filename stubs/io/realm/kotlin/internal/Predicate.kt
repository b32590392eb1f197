// Stand-in for Realm Kotlin (io.realm.kotlin): its JVM build ships its native library for x86-64
// only, so it cannot load on this Arm machine. This in-memory replacement keeps the members the app
// calls.
package io.realm.kotlin.internal

import java.lang.reflect.Field

/**
 * A parsed query string. Only the forms the app writes are understood: "TRUEPREDICATE" and
 * "field == 'value'" on a Long field, so "sessionID == '7'" matches a Long 7.
 */
internal class Predicate private constructor(private val field: Field?, private val value: Any?) {

    fun matches(obj: Any): Boolean = field == null || field.get(obj) == value

    companion object {
        private val EQUALS = Regex("""\s*(\w+)\s*==\s*'([^']*)'\s*""")

        /**
         * Realm Kotlin parses the full query language; this stub accepts only these two forms.
         */
        fun parse(type: Class<*>, query: String): Predicate {
            if (query.trim() == "TRUEPREDICATE") return Predicate(null, null)
            val match = EQUALS.matchEntire(query)
                ?: throw IllegalArgumentException("Unsupported query: \"$query\"")
            val (name, text) = match.destructured
            val field = storedField(type, name)
            return Predicate(field, valueAs(field, text, query))
        }

        /** The app queries only its Long keys (sessionID, id), so the value is read as a Long. */
        private fun valueAs(field: Field, text: String, query: String): Any =
            (if (field.type.kotlin.javaObjectType == Long::class.javaObjectType) text.toLongOrNull() else null)
                ?: throw IllegalArgumentException("Query \"$query\": '$text' is not a Long ${field.name}")
    }
}

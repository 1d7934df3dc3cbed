// Stand-in for Kotlin's string helpers.
package text

object Strings {
    fun appendAll(builder: StringBuilder, vararg parts: String): String {
        parts.forEach { builder.append(it) }
        return builder.toString()
    }

    fun concat(value: Any?, prefix: String, suffix: String) = prefix + value + suffix
}

// Stand-in for a library's empty value.
package values

class EmptyValue {
    companion object {
        @JvmField
        val INSTANCE = EmptyValue()
    }
}

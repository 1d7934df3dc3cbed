// Stand-in for a coroutine's completed result.
package results

class Completion {
    companion object {
        @JvmField
        val INSTANCE = Completion()
    }
}

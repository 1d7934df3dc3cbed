// Stand-in for Dagger's provider and instance holder.
package provide

interface ValueProvider {
    fun get(): Any
}

class InstanceHolder(@JvmField val value: Any)

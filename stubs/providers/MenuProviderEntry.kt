// Stand-in for AndroidX's menu-provider entry.
package providers

class MenuProviderEntry(@JvmField val provider: Provider) {
    fun interface Provider {
        fun handle(): Boolean
    }
}

// Stand-in for a library's request registry.
package registry

import startup.Request

class RequestRegistry {
    @JvmField
    val requests = ArrayList<Request>()
}

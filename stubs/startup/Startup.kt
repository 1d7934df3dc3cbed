// Stand-in for AndroidX start-up's owner, state, continuation and request.
package startup

import async.Resumable

interface InitOwner

enum class InitState { PENDING, CREATING, CREATED }

class InitContinuation(@JvmField val owner: Any, @JvmField val completion: Resumable) : Resumable {
    @JvmField
    var label = 0

    @JvmField
    var result: Any? = null
}

class Request(@JvmField val keepAlive: Boolean)

// Stand-in for kotlinx.coroutines' atomic state cell.
package state

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

class StateHolder(@JvmField @Volatile var value: Any?) {
    fun compareAndSet(expect: Any?, update: Any?) = UPDATER.compareAndSet(this, expect, update)

    companion object {
        @JvmField
        val UPDATER: AtomicReferenceFieldUpdater<StateHolder, Any?> =
            AtomicReferenceFieldUpdater.newUpdater(StateHolder::class.java, Any::class.java, "value")
    }
}

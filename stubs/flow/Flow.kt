// Stand-in for kotlinx.coroutines' state cells and result checks.
package flow

import state.StateHolder

object StateCells {
    fun of(value: Any?) = StateHolder(value)
}

object ResultChecks {
    fun check(result: Any?) {
        if (result is Throwable) throw result
    }
}

// Stand-in for a future's completion listener.
package futures

interface CompletionListener {
    fun onSuccess(result: Any?)

    fun onError(error: Throwable)
}

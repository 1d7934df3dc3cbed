// Stand-in for a coroutine continuation.
package async

interface Resumable

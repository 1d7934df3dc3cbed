// Stand-in for a library's pending job.
package jobs

class PendingJob(private val job: Runnable) {
    fun run() = job.run()
}

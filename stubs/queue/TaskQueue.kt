// Stand-in for Flutter's task queue.
package queue

import java.util.concurrent.Executor

class TaskQueue(@JvmField val executor: Executor)

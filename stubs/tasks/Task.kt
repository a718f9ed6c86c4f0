// Stand-ins for the chat vendor SDK's queued tasks (outside code that can't be had): a task carries the request it
// belongs to, and the task manager runs each on the background runner.
package tasks

import concurrency.TaskRunner

abstract class Task {
    private var request = 0L

    val requestId: Long get() = request

    fun setRequestId(requestId: Long) { request = requestId }

    abstract fun execute()
}

class TaskManager private constructor() {
    fun execute(task: Task) = TaskRunner.execute { task.execute() }

    companion object {
        private val instance = TaskManager()

        @JvmStatic
        fun getInstance() = instance
    }
}

// Stand-in for the chat vendor SDK's logout job (outside code that can't be had).
package jobs

class LogoutJob(private val job: () -> Unit) {
    fun execute() = job()
}

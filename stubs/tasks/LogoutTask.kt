// Stand-in for the chat vendor SDK's logout step (outside code that can't be had).
package tasks

class LogoutTask(private val step: () -> Unit) {
    fun run() = step()
}

// Stand-ins for the chat vendor SDK's session set-up tasks (outside code that can't be had): the seven steps that
// app.commands.InitAmsSessionChain runs in turn. Each step is recorded on the controller once the account has a
// connection (its domain look-up answered); without one, the step fails and reports its kind.
package sessiontasks

import com.evdedex.messaging.SocketTaskType
import sdk.ChatController

interface TaskCallback {
    fun onTaskSuccess()
    fun onTaskFailed(errorType: SocketTaskType, e: Throwable)
}

abstract class SessionTask(private val controller: ChatController, private val type: SocketTaskType) {
    private var accountId: String? = null
    private var callback: TaskCallback? = null

    fun setAccountId(accountId: String?) { this.accountId = accountId }

    fun setCallback(callback: TaskCallback) { this.callback = callback }

    fun execute() {
        if (controller.accounts.getConnectionUrl(accountId ?: "") == null) {
            callback?.onTaskFailed(type, IllegalStateException("No connection for account $accountId"))
        } else {
            controller.sessionSteps.add(type)
            callback?.onTaskSuccess()
        }
    }
}

class FirstInitTask(controller: ChatController) : SessionTask(controller, SocketTaskType.CSDS)
class SecondInitTask(controller: ChatController) : SessionTask(controller, SocketTaskType.IDP)
class ThirdInitTask(controller: ChatController) : SessionTask(controller, SocketTaskType.VERSION_CHECK)
class FourthInitTask(controller: ChatController) : SessionTask(controller, SocketTaskType.CONNECTION)
class FifthInitTask(controller: ChatController) : SessionTask(controller, SocketTaskType.USER_PROFILE)
class SixthInitTask(controller: ChatController) : SessionTask(controller, SocketTaskType.CONVERSATIONS)
class SeventhInitTask(controller: ChatController) : SessionTask(controller, SocketTaskType.DIALOGS)

// Stand-ins for the chat vendor SDK's messaging-core lifecycle callbacks (outside code that can't be had).
package lifecycle

import jobs.LogoutJob
import sdkinit.InitConfiguration
import sdkinit.InitLogoutCallback
import tasks.LogoutTask

interface InitCallback {
    fun getConfiguration(): InitConfiguration?
    fun onInit()
}

interface LogoutCallback {
    fun getLogoutCallback(): InitLogoutCallback?
    fun onInitForLogout()
    fun onClearNotifications()
    fun handleTask(task: LogoutTask)
    fun handleJob(job: LogoutJob)
}

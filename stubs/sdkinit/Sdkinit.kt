// Stand-ins for the chat vendor SDK's init and logout contracts (outside code that can't be had).
package sdkinit

import callbacks.InitCallback

/** What the messaging core needs to initialise; it reports the outcome to the init callback. */
interface InitConfiguration {
    val initCallback: InitCallback?
}

interface InitLogoutCallback {
    fun onSuccess()
    fun onFailure(exception: Exception)
}

// Stand-in for the chat vendor SDK's socket to the messaging server (a server connection that can't be had, not
// rebuilt): it keeps each request it is handed, in order, for whoever reads the outgoing queue.
package socket

import requests.SocketRequest

class SocketManager private constructor() {
    private val outgoing = ArrayList<SocketRequest>()

    @Synchronized
    fun send(request: SocketRequest) { outgoing.add(request) }

    @Synchronized
    fun sent(): List<SocketRequest> = outgoing.toList()

    companion object {
        private val instance = SocketManager()

        @JvmStatic
        fun getInstance() = instance
    }
}

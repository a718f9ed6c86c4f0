// Stand-in for the chat vendor SDK's HTTP request queue (outside code that can't be had): sends each request on the
// background runner and hands its response, or its failure, to the request's callbacks.
package network

import concurrency.TaskRunner
import java.net.HttpURLConnection
import java.net.URL
import requests.SyncRequest

class NetworkRequestManager private constructor() {

    fun sendRequest(request: SyncRequest) = TaskRunner.execute {
        val body = try {
            (URL(request.url).openConnection() as HttpURLConnection).run {
                connectTimeout = 10_000
                readTimeout = 10_000
                if (responseCode in 200..299) inputStream.bufferedReader().use { it.readText() } else null
            }
        } catch (e: Exception) {
            null
        }
        if (body == null) request.fail() else request.succeed(body)
    }

    companion object {
        private val instance = NetworkRequestManager()

        @JvmStatic
        fun getInstance() = instance
    }
}

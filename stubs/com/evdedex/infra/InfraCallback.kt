// Stand-in for the chat vendor SDK's completion callback (outside code that can't be had).
package com.evdedex.infra

interface InfraCallback {
    fun onSuccess()
    fun onError(error: Throwable)
}

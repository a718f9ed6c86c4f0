// Stand-in for the chat vendor SDK's message-command callback (outside code that can't be had; the vendor's
// shortened name): told when a command's message is stored and when it is handed to the socket.
package com.evdedex.infra.utils

interface A_2 {
    fun onMessageSaved(eventId: String?) {}
    fun onMessageSent(eventId: String?) {}
}

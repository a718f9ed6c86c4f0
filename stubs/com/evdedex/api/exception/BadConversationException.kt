// Stand-in for the chat vendor SDK's exception for a conversation record it cannot read (outside code).
package com.evdedex.api.exception

class BadConversationException(message: String) : Exception(message)

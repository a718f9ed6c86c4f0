// Stand-in for the chat vendor SDK's chat states (outside code that can't be had).
package com.evdedex.infra.model.types

enum class ChatState { ACTIVE, INACTIVE, GONE, COMPOSING, PAUSE }

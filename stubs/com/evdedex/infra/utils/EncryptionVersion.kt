// Stand-in for the chat vendor SDK's encryption version tag (outside code that can't be had).
package com.evdedex.infra.utils

enum class EncryptionVersion { NONE, VERSION_1 }

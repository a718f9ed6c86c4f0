// Stand-in for the chat vendor SDK's API version tag (outside code that can't be had).
package com.evdedex.infra.analytics

enum class LPAPIVersion { VERSION_2, VERSION_3 }

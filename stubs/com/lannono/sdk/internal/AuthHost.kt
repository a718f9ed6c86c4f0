package com.lannono.sdk.internal

/**
 * Stand-in for the Callsign SDK's authentication host (vendor code that can't be had): its session, which the
 * data-collection callback closes once the collection has ended.
 */
class AuthHost {
    val session = HostSession()

    class HostSession {
        var closed = false
            private set

        fun close() {
            closed = true
        }
    }
}

package com.lannono.sdk.internal

import android.app.Activity

/**
 * Stand-in for the Callsign SDK's authentication session (vendor code that can't be had): what its
 * session view model starts and its screen releases.
 */
interface Session {
    fun start(activity: Activity)

    /** Ends the session once its screen stops. */
    fun release() {}
}

/** The name the session screen gives the same session. */
typealias ChannelBinding = Session

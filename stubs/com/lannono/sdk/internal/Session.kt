package com.lannono.sdk.internal

import android.app.Activity

/**
 * Stand-in for the Callsign SDK's authentication session (vendor code that can't be had): what its
 * session view model starts.
 */
interface Session {
    fun start(activity: Activity)
}

/*
 * Holds a window and two mutable flags, and is built only through the companion, which always
 * starts with debug logging off.
 */
package com.lannono.sdk.internal

import android.content.pm.ApplicationInfo
import android.view.Window

internal class addToCallsignBundle private constructor (
    val window: Window,
    var isDebugLogging: Boolean,
    var isReleaseBuild: Boolean
) {
    companion object getAuthenticatorChallengeData {
        fun create(window: Window, appInfo: ApplicationInfo): addToCallsignBundle {
            // Release means the debuggable bit is clear in the application flags, so a debuggable
            // app gets false here.
            val isReleaseBuild = appInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE == 0
            return addToCallsignBundle(window, false, isReleaseBuild)
        }

        /** The hub's (buttonsToHide's) name for [create]. */
        fun getDisplayValue(window: Window, appInfo: ApplicationInfo): addToCallsignBundle = create(window, appInfo)
    }
}

// Stand-in for the chat vendor SDK's client description (outside code that can't be had): only the member this app calls.
package com.evdedex.messaging.controller

import android.content.Context
import android.os.Build

object ClientProperties {
    @JvmStatic
    fun describe(context: Context, title: String, appId: String?): String =
        "$title: app=${context.packageName} appId=$appId os=${Build.VERSION.SDK_INT} device=${Build.MANUFACTURER},${Build.MODEL}"
}

// Stand-in for the chat vendor SDK's in-app broadcaster (outside code that can't be had): sends
// the SDK's events as local broadcasts.
package com.evdedex.infra.utils

import android.content.Intent
import android.os.Bundle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import settings.Configuration

object LocalBroadcaster {
    const val AUTHENTICATION_ERROR = "com.evdedex.messaging.AUTHENTICATION_ERROR"
    const val EXTRA_REASON = "reason"

    @JvmStatic
    fun send(action: String, extras: Bundle?) {
        val context = Configuration.context ?: return
        LocalBroadcastManager.getInstance(context).sendBroadcast(Intent(action).apply { extras?.let { putExtras(it) } })
    }
}

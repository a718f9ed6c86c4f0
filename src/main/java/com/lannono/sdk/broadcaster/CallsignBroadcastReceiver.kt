/*
 * Pulls a RequestCompletionBroadcast out of an incoming intent's "data" extra and passes it to the
 * subclass through onBroadcastReceived. A missing extra, or an extra of any other type, is logged
 * as unexpected and dropped.
 */
package com.lannono.sdk.broadcaster

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.lannono.sdk.internal.BiometricLogger
import com.lannono.sdk.internal.DisplayProvider
import java.util.Objects

abstract class CallsignBroadcastReceiver : BroadcastReceiver() {

    private val logger: BiometricLogger = DisplayProvider.getInstance().getLogger()

    /**
     * Subclasses implement this; onReceive calls it only once the extra is a Success or an Error.
     */
    abstract fun onBroadcastReceived(
        context: Context,
        requestCompletionBroadcast: RequestCompletionBroadcast
    )

    override fun onReceive(
        context: Context,
        intent: Intent
    ) {
        val data = intent.extras?.get("data")
        if (data != null && data is RequestCompletionBroadcast) {
            onBroadcastReceived(context, data)
        } else {
            Objects.toString(data)
            BiometricLogger.logUnexpectedData()
        }
    }
}

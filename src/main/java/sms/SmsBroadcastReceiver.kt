package sms

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

/**
 * Registers a receiver for the SMS User Consent broadcast: on a message it hands on the consent
 * screen's intent, and null when the wait failed or timed out. The caller unregisters it.
 */
fun registrarBroadcastReceiver(context: Context, onConsentIntent: (Intent?) -> Unit): BroadcastReceiver {
    val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action != SmsRetriever.SMS_RETRIEVED_ACTION) return
            @Suppress("DEPRECATION")
            val status = intent.extras?.get(SmsRetriever.EXTRA_STATUS) as? Status
            @Suppress("DEPRECATION")
            onConsentIntent(
                if (status?.statusCode == CommonStatusCodes.SUCCESS) intent.getParcelableExtra(SmsRetriever.EXTRA_CONSENT_INTENT) else null
            )
        }
    }
    ContextCompat.registerReceiver(
        context, receiver, IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION), SmsRetriever.SEND_PERMISSION, null,
        ContextCompat.RECEIVER_EXPORTED
    )
    return receiver
}

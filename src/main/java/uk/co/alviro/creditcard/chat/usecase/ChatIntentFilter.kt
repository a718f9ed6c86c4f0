package uk.co.alviro.creditcard.chat.usecase

import android.content.Intent
import com.evdedex.infra.model.types.AuthFailureReason
import com.evdedex.infra.utils.LocalBroadcaster

/**
 * Tells the chat SDK's authentication errors that a fresh token mends (an expired token or user)
 * from the others.
 */
class ChatIntentFilter {
    fun isAuthFailureIntent(intent: Intent): Boolean {
        if (intent.action != LocalBroadcaster.AUTHENTICATION_ERROR) return false
        val reason = intent.getStringExtra(LocalBroadcaster.EXTRA_REASON)
        return reason == AuthFailureReason.TOKEN_EXPIRED.name || reason == AuthFailureReason.USER_EXPIRED.name
    }
}

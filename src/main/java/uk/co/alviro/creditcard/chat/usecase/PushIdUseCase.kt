package uk.co.alviro.creditcard.chat.usecase

import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Reads this install's push token, which the chat SDK registers for chat pushes.
 */
class PushIdUseCase {
    suspend fun getPushId(): String = suspendCancellableCoroutine { cont ->
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (task.isSuccessful) cont.resume(task.result) else cont.resumeWithException(task.exception ?: IllegalStateException("No push token"))
        }
    }
}

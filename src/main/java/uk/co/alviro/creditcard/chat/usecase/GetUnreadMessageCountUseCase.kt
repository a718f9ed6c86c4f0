package uk.co.alviro.creditcard.chat.usecase

import com.evdedex.infra.ResultCallback
import com.evdedex.messaging.sdk.api.SdkFacade

/**
 * Asks the chat SDK how many messages of the chat account are unread; an error counts as none.
 */
class GetUnreadMessageCountUseCase {
    fun getUnreadMessageCount(brandId: String, onCount: (Int) -> Unit) {
        SdkFacade.getUnreadMessageCount(brandId, object : ResultCallback {
            override fun onSuccess(result: Any?) = onCount(result as? Int ?: 0)

            override fun onError(exception: Exception) = onCount(0)
        })
    }
}

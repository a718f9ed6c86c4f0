// Stand-ins for the chat vendor SDK's socket requests (outside code that can't be had): each names its kind and
// brand, and may carry the callback its answer goes to.
package requests

import com.evdedex.infra.d_2

open class SocketRequest(val type: String, val brandId: String?) {
    var responseCallback: d_2<Any, Exception>? = null
}

class NewConversationRequest(brandId: String, val requestId: Long) : SocketRequest("cm.ConsumerRequestConversation", brandId)

/** A message published into a dialog. */
class ChatEvent(val controller: Any?, val body: String?, val sdkUid: String?, val dialogId: String?, brandId: String?, val eventId: String?) :
    SocketRequest("ms.PublishEvent", brandId) {
    var message: String? = body
}

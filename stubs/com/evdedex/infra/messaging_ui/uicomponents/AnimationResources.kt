// Stand-in for the chat vendor SDK's push parser (outside code that can't be had): reads a chat push
// from its "payload" JSON (conversationId and message); anything else is no chat push (null).
package com.evdedex.infra.messaging_ui.uicomponents

import android.content.Context
import com.evdedex.infra.model.PushMessage
import org.json.JSONObject

object AnimationResources {
    @JvmStatic
    fun parsePushMessage(brandId: String, context: Context, data: Map<*, *>?): PushMessage? {
        val payload = data?.get("payload") as? String ?: return null
        return try {
            val json = JSONObject(payload)
            if (!json.has("conversationId")) null
            else PushMessage(brandId, json.getString("conversationId"), data["message"] as? String ?: json.optString("message", null))
        } catch (e: Exception) {
            null
        }
    }
}

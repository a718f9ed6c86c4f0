// Stand-in for the chat vendor SDK's own usage analytics (an analytics service, not rebuilt): it keeps
// the name and error of each tracked call in memory and sends nothing.
package com.evdedex.infra.analytics.support

import android.content.Context
import com.evdedex.infra.PushType
import com.evdedex.infra.PushUnregisterType
import com.evdedex.infra.analytics.LPAPIVersion
import com.evdedex.infra.auth.LPAuthenticationParams
import com.evdedex.infra.model.PushMessage

class LPAnalyticsFacadeWrapper private constructor() {

    val events = mutableListOf<Pair<String, String?>>()

    private fun track(name: String, error: String?) {
        synchronized(events) { events.add(name to error) }
    }

    fun trackConversationScreen(version: LPAPIVersion, authParams: LPAuthenticationParams?, hasCampaign: Boolean, isFragment: Boolean, error: String?) =
        track("conversationScreen", error)

    fun trackGetSdkVersion(accountId: String?, version: String) = track("getSdkVersion", null)

    fun trackUnreadMessageCount(version: LPAPIVersion, accountId: String?, hasBrandId: Boolean, authParams: LPAuthenticationParams?, isV3: Boolean, error: String?) =
        track("unreadMessageCount", error)

    fun trackHandlePushMessage(version: LPAPIVersion, context: Context?, brandId: String?, showNotification: Boolean, pushMessage: PushMessage?, error: String?) =
        track("handlePushMessage", error)

    fun trackInit(version: LPAPIVersion, startTime: Long, error: String?) = track("init", error)

    fun trackLogout(version: LPAPIVersion, accountId: String?, startTime: Long, hasPushToken: Boolean, isTemporary: Boolean, type: PushUnregisterType?, error: String?) =
        track("logout", error)

    fun trackReconnect(version: LPAPIVersion, accountId: String?, authParams: LPAuthenticationParams?, error: String?) = track("reconnect", error)

    fun trackRegisterPush(version: LPAPIVersion, brandId: String?, pushType: PushType?, authParams: LPAuthenticationParams?, hasToken: Boolean, error: String?) =
        track("registerPush", error)

    fun trackSetUserProfile(version: LPAPIVersion, accountId: String?, hideMapsKey: Boolean, hasFirstName: Boolean, hasLastName: Boolean, hasPhone: Boolean, error: String?) =
        track("setUserProfile", error)

    companion object {
        private val instance = LPAnalyticsFacadeWrapper()
        fun getInstance() = instance
    }
}

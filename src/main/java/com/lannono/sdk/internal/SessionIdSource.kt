package com.lannono.sdk.internal

import com.lannono.arocontroller.model.policy.requirements.RequirementType
import j8.t_2

internal class SessionIdSource(
    linking: LinkingConfig,
    type: RequirementType
) : BaseAuthProvider(linking, type) {

    /**
     * Fixed at -1 and never changed, so this source reports no real session.
     */
    private val sessionId = -1

    override fun currentSessionId(): Int {
        return sessionId
    }

    /**
     * Wraps the given token as is, including null. The tenant is not used.
     */
    override fun createObservable(tenant: TenantId, token: String?): t_2<String> {
        return t_2.t(token)
    }
}

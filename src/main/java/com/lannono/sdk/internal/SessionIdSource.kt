package com.lannono.sdk.internal

import com.lannono.arocontroller.model.policy.requirements.RequirementType
import io.reactivex.Single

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
     * Wraps the given token as is; a null token is delivered as an error. The tenant is not used.
     */
    override fun createObservable(tenant: TenantContext, token: String?): Single<String> {
        return token?.let { Single.just(it) } ?: Single.error(NullPointerException("token is null"))
    }
}

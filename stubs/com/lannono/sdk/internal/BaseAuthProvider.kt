package com.lannono.sdk.internal

import com.lannono.arocontroller.model.policy.requirements.RequirementType
import io.reactivex.Single

/**
 * Stand-in for the Callsign SDK's base of a requirement's session source (vendor code that can't be had): built for a
 * linking configuration and a requirement type, it reports its session and wraps a token for a tenant, as
 * SessionIdSource implements it.
 */
abstract class BaseAuthProvider(val linking: LinkingConfig, val type: RequirementType) {
    abstract fun currentSessionId(): Int

    abstract fun createObservable(tenant: TenantContext, token: String?): Single<String>
}

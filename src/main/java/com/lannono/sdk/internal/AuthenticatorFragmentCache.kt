/*
 * Resolves the authenticator for a request in two stages. First, if a factory is set, it builds an
 * external authenticator and memoizes the last one built. Otherwise, or if the factory returns
 * null, it falls back to authenticators registered by mechanism type and key. Registered
 * authenticators are held weakly, so collected ones count as missing. The memoized entry is
 * dropped when onEntryRemoved is called with that same instance.
 */
package com.lannono.sdk.internal

import com.lannono.arocontroller.authentication.model.MechanismMode
import com.lannono.arocontroller.authentication.model.MechanismType
import com.lannono.sdk.authentication.ExternalAuthenticatorFactory
import com.lannono.sdk.internal.cache.ChallengeHolderBase
import java.lang.ref.WeakReference
import java.util.HashMap
import java.util.Objects

internal class AuthenticatorFragmentCache : ChallengeHolderBase() {

    @JvmField
    var factory: ExternalAuthenticatorFactory? = null

    private val provider = AuthenticatorProvider.getInstance()
    /**
     * The outer key is the mechanism type name and the inner key is the query key. An inner entry
     * under a null key acts as the fallback for any class name.
     */
    private val cache = HashMap<String, HashMap<String?, WeakReference<AuthenticatorHandle>>>()

    private val holder = provider.createHolder()

    private var lastEntry: CachedAuthenticator? = null

    override fun onEntryRemoved(value: ChallengeEntry) {
        (value as AuthenticatorHandle).let {
            // Clears the memo only when the removed entry equals the memoized instance, so
            // removing other entries keeps it.
            if (it is CachedAuthenticator && it == lastEntry) {
                lastEntry = null
            }
        }
    }

    /**
     * Throws when the query has no mechanism type. Registering again with the same type and key
     * replaces the earlier reference.
     */
    fun register(authenticatorQuery: AuthenticatorQuery, authenticator: AuthenticatorHandle) {
        val mechanismType = authenticatorQuery.mechanismType
            ?: throw IllegalArgumentException("The passed authenticatorQuery is empty. You should specify at least MechanismType")
        val type = mechanismType.name
        val className = authenticatorQuery.key
        cache[type] = (cache[type] ?: HashMap()).also {
            it[className] = WeakReference(authenticator)
        }
    }

    fun findAuthenticator(request: AuthenticatorRequest): AuthenticatorHandle? {
        val authConfig = request.authenticator()
        val mechnism = authConfig?.mechanism
        // Requests lacking a config, a mechanism or a mechanism type resolve to null, even when a
        // factory is set.
        if (authConfig == null || mechnism == null || mechnism.authMechanismType == null)
            return null
        val requirementType = request.requirementType()
        factory?.let {
            val className = authConfig.className
            AuthenticatorTypes()
            val mechanismType = MechanismType.valueOf(mechnism.authMechanismType.name)
            AuthenticatorTypes()
            val mode = MechanismMode.valueOf(mechnism.mode.name)
            // Reuse the last external authenticator only if it was created for the same request
            if (lastEntry?.meta?.identity?.let { identity ->
                    Objects.equals(identity.className, className) &&
                            Objects.equals(identity.mechanismType, mechanismType) &&
                            Objects.equals(identity.mode, mode) &&
                            Objects.equals(lastEntry?.holder, requirementType)
                } != true) {
                // Any mismatch in class name, type, mode or requirement type rebuilds the memo. A
                // null result from the factory leaves it null, so lookup falls through to the
                // registered cache.
                lastEntry =
                        it.create(className, mechanismType, mode)?.let { instance ->
                            CachedAuthenticator(holder, it, className, instance, requirementType)
                        }
            }
            lastEntry?.let {
                return it
            }
        }
        val type = mechnism.authMechanismType.name
        val entries = cache[type] ?: return null

        var entry = entries[authConfig.className]
        // Falls back to the null-key registration when the class-specific reference is absent or
        // its referent was collected. For example, with keys "X" and null under one type, a
        // request for "X" whose referent was collected gets the null-key authenticator.
        if (entry?.get() == null && authConfig.className != null) {
            entry = entries[null]
        }
        if (entry == null) {
            return null
        }
        // Can still be null if the fallback referent has been collected.
        return entry.get()
    }
}

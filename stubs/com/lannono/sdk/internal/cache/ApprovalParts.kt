package com.lannono.sdk.internal.cache

import com.lannono.sdk.internal.ChallengeEntry

/*
 * Stand-in for the Callsign SDK's base of an authenticator cache (vendor code that can't be had). It shares its name
 * with the built challenge holder (com.lannono.sdk.internal.ChallengeHolderBase, which holds one challenge and
 * releases it) but is another class: AuthenticatorFragmentCache extends it without type arguments and overrides its
 * onEntryRemoved, so it stands here, under the name that cache imports.
 */

/** A stand-in for the SDK's missing cache base, which AuthenticatorFragmentCache extends: it is told of each entry removed. */
internal abstract class ChallengeHolderBase {
    /** An entry left the cache; a subclass forgets what it kept of it. Nothing to do by default. */
    protected open fun onEntryRemoved(value: ChallengeEntry) {}
}

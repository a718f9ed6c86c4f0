package com.lannono.sdk.internal

import java.lang.ref.WeakReference
import java.util.HashMap

/**
 * Holds a weak reference to the current [ChallengeDataBase].
 *
 * Internal use only, SDK consumers should not get access to this.
 */
internal abstract class ChallengeHolderBase<T : ChallengeDataBase<*, *>, M> {

    /**
     * Weakly referenced entries, grouped by two string keys.
     */
    @JvmField
    val challengeMap = HashMap<String, MutableMap<String, WeakReference<T>>>()

    /**
     * Weak reference to the current challenge data, cleared by [release].
     */
    internal var challengeRef = WeakReference<T>(null)

    /**
     * onReleased sees the data before clearSensitive runs. If the referent was already collected,
     * neither runs and only the reference is reset.
     */
    fun release() {
        challengeRef.get()?.let { challengeData ->
            onReleased(challengeData)
            challengeData.clearSensitive()
        }
        challengeRef = WeakReference(null)
    }

    /**
     * No-op by default; subclasses hook release here.
     */
    protected open fun onReleased(challenge: T) { }

}

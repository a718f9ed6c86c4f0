/*
 * Builds a pair of boolean requirements and hands them to the given config as a transaction
 * handler. Each flag is first read from a shared authenticator status. Only when that reads false
 * is its source asked, on the dispatcher, which defaults to the IO dispatcher. handle resolves the
 * first flag before the second, because Kotlin evaluates arguments left to right. It returns an
 * already completed deferred holding the same config.
 */
package com.lannono.sdk.internal

import android.app.Activity
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CompletableDeferred

internal class getRequirementsCombination private constructor(
    private val primarySource: ResponseOptionsSource,
    private val secondarySource: ResponseOptionsSource,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : TransactionHandler() {

    constructor(primarySource: ResponseOptionsSource, secondarySource: ResponseOptionsSource) :
        this(primarySource, secondarySource, Dispatchers.IO)

    val buttons: SdkServices = SdkServices.getDisplayValue()
    /**
     * Fetched once at construction; both resolvers read and write this same status object.
     */
    private val status: AuthenticatorStatus = buttons.getAdditionalContext()

    override fun cancel() { buttons.setAdditionalMetadata() }

    override fun clear() { buttons.setAdditionalMetadata() }

    /**
     * A true status.enabled returns at once without touching the source; otherwise the primary
     * source's answer is returned, so status false and source true gives true.
     */
    private suspend fun resolveFirstFlag(): Boolean {
        var flag = status.enabled
        if (!flag) {
            withContext(dispatcher) {
                val result = primarySource.getId()
                // The status keeps the value the flag had before the query
                status.enabled = flag
                flag = result
            }
        }
        return flag
    }

    private suspend fun resolveSecondFlag(): Boolean {
        var flag = status.visible
        if (!flag) {
            withContext(dispatcher) {
                val result = secondarySource.getId()
                // The status keeps the value the flag had before the query
                status.visible = flag
                flag = result
            }
        }
        return flag
    }

    private suspend fun firstValue(): BooleanValue = BooleanValue.ofValue(resolveFirstFlag())
    private suspend fun secondValue(): BooleanValue = BooleanValue.ofValue(resolveSecondFlag())

    override suspend fun handle(activity: Activity?, config: DecryptConfig) = run {
        config.getAuthenticatorChallengeData(RequirementType(firstValue(), secondValue()))
        // The deferred is complete on creation, so awaiting it never suspends.
        CompletableDeferred(config)
    }
}

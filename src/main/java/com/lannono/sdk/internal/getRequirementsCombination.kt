package com.lannono.sdk.internal

import android.app.Activity
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.T_2
import kotlinx.coroutines.withContext
import kotlinx.coroutines.x_2

internal class getRequirementsCombination private constructor(
    private val primarySource: ResponseOptionsSource,
    private val secondarySource: ResponseOptionsSource,
    private val dispatcher: CoroutineDispatcher = T_2.b(),
) : getTransactionId() {

    constructor(primarySource: ResponseOptionsSource, secondarySource: ResponseOptionsSource) :
        this(primarySource, secondarySource, T_2.b())

    val buttons: buttonsToHide = buttonsToHide.getDisplayValue()
    private val status: AuthenticatorStatus = buttons.getAdditionalContext()

    override fun getId() { buttons.setAdditionalMetadata() }

    override fun getDisplayValue() { buttons.setAdditionalMetadata() }

    private suspend fun resolveFirstFlag(): Boolean {
        // A true status flag is returned without a query; a false one sends the query to the
        // dispatcher.
        var flag = status.getId
        if (!flag) {
            withContext(dispatcher) {
                // The flag is false here, so status stays false and every later call queries
                // again.
                val result = primarySource.getId()
                // The status keeps the value the flag had before the query
                status.getId = flag
                flag = result
            }
        }
        return flag
    }

    private suspend fun resolveSecondFlag(): Boolean {
        // Same rule as the first flag, using the secondary source.
        var flag = status.getDisplayValue
        if (!flag) {
            withContext(dispatcher) {
                val result = secondarySource.getId()
                // The status keeps the value the flag had before the query
                status.getDisplayValue = flag
                flag = result
            }
        }
        return flag
    }

    private suspend fun firstValue(): BooleanValue = BooleanValue.getDisplayValue(resolveFirstFlag())
    private suspend fun secondValue(): BooleanValue = BooleanValue.getDisplayValue(resolveSecondFlag())

    override suspend fun getAuthenticatorChallengeData(activity: Activity?, config: decryptDataScienceConfig) = run {
        // Primary is resolved before secondary, one after the other, so the two queries never
        // overlap.
        config.getAuthenticatorChallengeData(RequirementType(firstValue(), secondValue()))
        x_2.a(config)
    }
}

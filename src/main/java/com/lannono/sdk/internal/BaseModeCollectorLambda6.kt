/*
 * Callback that takes a TransactionType and discards it; invoke calls the empty onType and returns
 * Unit.
 */
package com.lannono.sdk.internal

import kotlin.jvm.internal.Lambda

internal object BaseModeCollectorLambda6 : Lambda<Unit>(1), Function1<TransactionType, Unit> {
    fun onType(type: TransactionType) {}
    override fun invoke(p1: TransactionType): Unit {
        onType(p1)
        return Unit
    }
}

/*
 * Callback that takes a nullable string and ignores it; invoke always returns Unit.
 */
package com.lannono.sdk.internal

import kotlin.jvm.internal.Lambda

internal object BaseModeCollectorLambda15 : Lambda<Unit>(1), Function1<String?, Unit> {

    fun onValue(s: String?) { }

    override fun invoke(p1: String?): Unit {
        onValue(p1)
        return Unit
    }
}

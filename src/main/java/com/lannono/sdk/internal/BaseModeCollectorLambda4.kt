/*
 * Callback that unwraps a nullable Boolean; a null argument throws NullPointerException.
 */
package com.lannono.sdk.internal

import kotlin.jvm.internal.Lambda

internal object BaseModeCollectorLambda4 : Lambda<Boolean>(1), Function1<Boolean?, Boolean> {

    fun unwrap(b: Boolean?): Boolean = b!!

    override fun invoke(p1: Boolean?): Boolean = unwrap(p1)
}
